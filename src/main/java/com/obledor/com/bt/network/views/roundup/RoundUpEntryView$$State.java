/*
 * Routes RoundUpEntryView calls for fetching the round-up account, and for the loading indicator,
 * to every attached view through a ViewCommand queue. Each method queues a command with
 * beforeApply and returns early when hasNotView is true. Otherwise it calls each view and removes
 * the command with afterApply. A command left in the queue is applied once to the next view that
 * attaches and then dropped.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RoundUpEntryView$$State extends MvpViewState<RoundUpEntryView> implements RoundUpEntryView {

    @Override
    public void onGetAccountSuccess(RoundUpGetAccountResponse getAccountResponse) {
        // The account response is kept inside the command so it can be replayed to a view attached
        // after this call.
        OnGetAccountSuccessCommand command = new OnGetAccountSuccessCommand(getAccountResponse);
        viewCommands.beforeApply(command);

        // Skipping afterApply on this path leaves the command queued for the next view.
        if (hasNotView()) {
            return;
        }

        for (RoundUpEntryView view : views) {
            view.onGetAccountSuccess(getAccountResponse);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetAccountFail(String error) {
        // Failures follow the same order, and the error string is held in the command's message
        // field.
        OnGetAccountFailCommand command = new OnGetAccountFailCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpEntryView view : views) {
            view.onGetAccountFail(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpEntryView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpEntryView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays onGetAccountSuccess on one view, using the stored response.
     */
    public class OnGetAccountSuccessCommand extends ViewCommand<RoundUpEntryView> {

        public final RoundUpGetAccountResponse response;

        OnGetAccountSuccessCommand(RoundUpGetAccountResponse response) {
            super("onGetAccountSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RoundUpEntryView view) {
            view.onGetAccountSuccess(response);
        }

    }

    public class OnGetAccountFailCommand extends ViewCommand<RoundUpEntryView> {
        /**
         * Holds the failure text that apply passes back to onGetAccountFail.
         */
        public final  String message;
         OnGetAccountFailCommand(String message) {
            super("onGetAccountFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RoundUpEntryView view) {
            view.onGetAccountFail(message);
        }

    }

    public class ShowLoadingCommand extends ViewCommand<RoundUpEntryView> {

        ShowLoadingCommand() {
            // Show and hide commands are delivered once each. If they are queued while no view is
            // attached, they replay in call order.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpEntryView view) {
            view.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<RoundUpEntryView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpEntryView view) {
            view.hideLoading();
        }

    }

}
