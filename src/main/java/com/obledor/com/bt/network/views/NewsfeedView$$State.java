/*
 * Relays news feed results to attached screens: a success with the feed response, a failure with
 * no details, and loading show and hide. Each method builds a command, records it in viewCommands,
 * applies it to every attached view and then releases it. Under OneExecutionStateStrategy, a
 * result arriving while no view is attached is kept and played once to the next view that
 * attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.NewsfeedResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NewsfeedView$$State extends MvpViewState<NewsfeedView> implements NewsfeedView {

    @Override
    public void onGetNewsSuccess(NewsfeedResponse newsfeedResponse) {
        OnGetNewsSuccessCommand onGetNewsSuccessCommand
                = new OnGetNewsSuccessCommand(newsfeedResponse);
        // Queued before the attach check so that a feed loaded while detached is not lost.
        viewCommands.beforeApply(onGetNewsSuccessCommand);

        if (hasNotView()) {
            // Leaving the command queued here is what lets a later attach receive it.
            return;
        }

        for (NewsfeedView view : views) {
            view.onGetNewsSuccess(newsfeedResponse);
        }

        // Released only after every attached view has the feed, so it is not replayed on a later
        // reattach.
        viewCommands.afterApply(onGetNewsSuccessCommand);
    }

    @Override
    public void onGetNewsFailed() {
        // The failure command carries no data, yet it queues like the success, so a detached
        // failure is reported once on attach.
        OnGetNewsFailedCommand onGetNewsFailedCommand
                = new OnGetNewsFailedCommand();
        viewCommands.beforeApply(onGetNewsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsfeedView view : views) {
            view.onGetNewsFailed();
        }

        viewCommands.afterApply(onGetNewsFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        // Two showLoading calls while detached queue two commands, and both are applied on attach.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsfeedView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsfeedView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetNewsSuccessCommand extends ViewCommand<NewsfeedView> {
        public final NewsfeedResponse response;

        OnGetNewsSuccessCommand(NewsfeedResponse response) {
            super("onGetNewsSuccess", OneExecutionStateStrategy.class);
            // The response reference, possibly null, is kept unchanged for replay.
            this.response = response;
        }

        @Override
        public void apply(NewsfeedView mvpView) {
            mvpView.onGetNewsSuccess(response);
        }
    }

    public class OnGetNewsFailedCommand extends ViewCommand<NewsfeedView> {
        OnGetNewsFailedCommand() {
            super("onGetNewsFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewsfeedView mvpView) {
            mvpView.onGetNewsFailed();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<NewsfeedView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewsfeedView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<NewsfeedView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewsfeedView mvpView) {
            mvpView.hideLoading();
        }
    }
}
