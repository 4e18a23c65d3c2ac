/*
 * Relays every TalviraInsightsView call a presenter makes to the attached views and keeps
 * undelivered calls for views that attach later. Each method wraps its arguments in a matching
 * command and passes it to viewCommands.beforeApply, then returns early if no view is attached.
 * Otherwise it calls the same method on every view in views and passes the command to afterApply.
 * All commands use OneExecutionStateStrategy, so a command sits in the queue only between those
 * two calls or, after an early return, until a newly attached view has it replayed once through
 * apply().
 */
package com.obledor.com.bt.network.views;

import com.talvira.module.Talvira;

import java.util.HashMap;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.json.JSONObject;

public class TalviraInsightsView$$State extends MvpViewState<TalviraInsightsView> implements TalviraInsightsView {


    @Override
    public void onGetTalviraInsightsSuccess(String response, Talvira talviraPlugin) {
        // The plugin instance travels with the response in the command, so a view that attaches
        // later receives the same Talvira object the presenter passed in.
        OnGetTalviraInsightsSuccessCommand command = new OnGetTalviraInsightsSuccessCommand(response,talviraPlugin);
        viewCommands.beforeApply(command);

        // With no view attached, the command stays queued and afterApply is skipped, which is what
        // lets the insights reach a view that attaches later.
        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onGetTalviraInsightsSuccess(response,talviraPlugin);
        }

        // Removing the command here means a view that reattaches after a successful delivery does
        // not get the insights a second time.
        viewCommands.afterApply(command);

    }

    @Override
    public void onGetTalviraInsightsFailed(String errorMessage, Talvira talviraPlugin) {
        // Failures are queued just like successes, so an error raised while the screen is detached
        // is still delivered once it returns.
        OnGetTalviraInsightsFailedCommand command = new OnGetTalviraInsightsFailedCommand(errorMessage,talviraPlugin);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onGetTalviraInsightsFailed(errorMessage,talviraPlugin);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void onGetTalviraStoryRatingFail(String storyId, Talvira talviraPlugin) {
        // Only the story id and the plugin are kept; a replay calls onGetTalviraStoryRatingFail
        // with those two values.
        OnGetTalviraStoryRatingFailCommand command = new OnGetTalviraStoryRatingFailCommand(storyId, talviraPlugin);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onGetTalviraStoryRatingFail(storyId, talviraPlugin);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void onGotoStory(HashMap<String, Object> extras) {
        // The command stores the caller's map reference, so any entries changed after this call
        // and before a replay are what the later view sees.
        OnGotoStoryCommand command = new OnGotoStoryCommand(extras);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onGotoStory(extras);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateTo(JSONObject json) {
        // The JSONObject is stored by reference in the same way; a detached screen receives
        // navigateTo once on reattach with this object.
        NavigateToCommand command = new NavigateToCommand(json);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.navigateTo(json);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSessionEnd(String data) {
        // A session end that arrives while detached is queued and delivered once; two such calls
        // before reattach are both kept and replayed in call order.
        OnSessionEndCommand command = new OnSessionEndCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onSessionEnd(data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetTalviraStateSuccess(boolean isBottomLayout, boolean isEnabled, boolean isPersonalButtonEnabled) {
        // All three flags are captured together, so a replay applies them as one set, not one at a
        // time.
        OnGetTalviraStateSuccessCommand command = new OnGetTalviraStateSuccessCommand(isBottomLayout, isEnabled, isPersonalButtonEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onGetTalviraStateSuccess(isBottomLayout, isEnabled, isPersonalButtonEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetTalviraStateFailed(String errorMessage) {
        // Reading the state and changing it fail through separate commands, each tracked as its
        // own queue entry.
        OnGetTalviraStateFailedCommand command = new OnGetTalviraStateFailedCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onGetTalviraStateFailed(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onChangeTalviraStateSuccess() {
        // This command carries no data but is still queued, so a view that attaches later learns
        // that the state change succeeded.
        OnChangeTalviraStateSuccessCommand command = new OnChangeTalviraStateSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onChangeTalviraStateSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onChangeTalviraStateFailed(String errorMessage) {
        // A failed state change is queued the same way, and the error text is held exactly as
        // given, including null.
        OnChangeTalviraStateFailedCommand command = new OnChangeTalviraStateFailedCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.onChangeTalviraStateFailed(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void talviraEvent(JSONObject json) {
        // Events are not merged: each call creates its own command, so several events raised while
        // detached are replayed one by one in order.
        TalviraEventCommand command = new TalviraEventCommand(json);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.talviraEvent(json);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Example: with no view attached, calling showLoading then hideLoading queues both; the
        // next view replays show then hide and ends with loading hidden.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TalviraInsightsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class OnGetTalviraInsightsSuccessCommand extends ViewCommand<TalviraInsightsView> {
        public final String response;
        public final Talvira talviraPlugin;

        OnGetTalviraInsightsSuccessCommand(String response,Talvira talviraPlugin) {
            // The tag names the view method, and OneExecutionStateStrategy drops the command after
            // one delivery.
            super("onGetTalviraInsightsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
            this.talviraPlugin=talviraPlugin;
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.onGetTalviraInsightsSuccess(response,talviraPlugin);
        }
    }

    public class OnGetTalviraInsightsFailedCommand extends ViewCommand<TalviraInsightsView> {
        public final String errorMessage;
        public final Talvira talviraPlugin;

        OnGetTalviraInsightsFailedCommand(String errorMessage,Talvira talviraPlugin) {
            super("onGetTalviraInsightsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.talviraPlugin=talviraPlugin;
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            // Passes back both the error text and the plugin that were given when the failure was
            // reported.
            mvpView.onGetTalviraInsightsFailed(errorMessage,talviraPlugin);
        }
    }

    public class OnGetTalviraStoryRatingFailCommand extends ViewCommand<TalviraInsightsView> {
        public final String storyId;
        public final Talvira talviraPlugin;

        OnGetTalviraStoryRatingFailCommand(String storyId, Talvira talviraPlugin) {
            super("onGetTalviraStoryRatingFail", OneExecutionStateStrategy.class);
            this.storyId = storyId;
            this.talviraPlugin=talviraPlugin;
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            // The replay uses the stored story id and plugin, not current values, so a late view
            // gets them exactly as they were at call time.
            mvpView.onGetTalviraStoryRatingFail(storyId,talviraPlugin);
        }
    }

    public class OnGotoStoryCommand extends ViewCommand<TalviraInsightsView> {
        /**
         * The field is final, but the map it points to can still be changed.
         */
        public final HashMap<String, Object> extras;

        OnGotoStoryCommand(HashMap<String, Object> extras) {
            super("onGotoStory", OneExecutionStateStrategy.class);
            this.extras = extras;
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            // Delivers the map captured at call time, so the view receives the same reference.
            mvpView.onGotoStory(extras);
        }
    }

    public class NavigateToCommand extends ViewCommand<TalviraInsightsView> {
        public final JSONObject json;

        NavigateToCommand(JSONObject json) {
            super("navigateTo", OneExecutionStateStrategy.class);
            this.json = json;
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            // The replay uses the JSONObject captured when navigateTo was called.
            mvpView.navigateTo(json);
        }
    }

    public class OnSessionEndCommand extends ViewCommand<TalviraInsightsView> {
        public final String data;

        OnSessionEndCommand(String data) {
            super("onSessionEnd", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.onSessionEnd(data);
        }
    }

    public class OnGetTalviraStateSuccessCommand extends ViewCommand<TalviraInsightsView> {
        /**
         * The flags are stored in the order the view method takes them, and apply() passes them
         * back in that order.
         */
        public final boolean isBottomLayout;
        public final boolean isEnabled;
        public final boolean isPersonalButtonEnabled;

        OnGetTalviraStateSuccessCommand(boolean isBottomLayout, boolean isEnabled, boolean isPersonalButtonEnabled) {
            super("onGetTalviraStateSuccess", OneExecutionStateStrategy.class);
            this.isBottomLayout = isBottomLayout;
            this.isEnabled = isEnabled;
            this.isPersonalButtonEnabled = isPersonalButtonEnabled;

        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.onGetTalviraStateSuccess(isBottomLayout, isEnabled, isPersonalButtonEnabled);
        }
    }

    public class OnGetTalviraStateFailedCommand extends ViewCommand<TalviraInsightsView> {
        public final String errorMessage;

        OnGetTalviraStateFailedCommand(String errorMessage) {
            super("onGetTalviraStateFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;

        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.onGetTalviraStateFailed(errorMessage);
        }
    }

    public class OnChangeTalviraStateSuccessCommand extends ViewCommand<TalviraInsightsView> {

        /**
         * Each call builds a fresh command, so each queued entry is a separate instance.
         */
        OnChangeTalviraStateSuccessCommand() {
            super("onChangeTalviraStateSuccess", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            // Calls the no-argument callback; there is no payload to restore on replay.
            mvpView.onChangeTalviraStateSuccess();
        }
    }

    public class OnChangeTalviraStateFailedCommand extends ViewCommand<TalviraInsightsView> {
        public final String errorMessage;

        OnChangeTalviraStateFailedCommand(String errorMessage) {
            super("onChangeTalviraStateFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;

        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.onChangeTalviraStateFailed(errorMessage);
        }
    }

    public class TalviraEventCommand extends ViewCommand<TalviraInsightsView> {
        public final JSONObject json;

        TalviraEventCommand(JSONObject json) {
            // apply() forwards the stored JSONObject to the view unchanged.
            super("talviraEvent", OneExecutionStateStrategy.class);
            this.json=json;

        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.talviraEvent(json);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TalviraInsightsView> {

        ShowLoadingCommand() {
            // This command has a tag and no payload, so each queued instance replays the same way.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<TalviraInsightsView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TalviraInsightsView mvpView) {
            mvpView.hideLoading();
        }
    }

}
