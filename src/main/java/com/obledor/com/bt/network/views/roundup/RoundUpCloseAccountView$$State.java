/*
 * Passes round-up account closing results and loading state to every attached
 * RoundUpCloseAccountView, queuing each call as a ViewCommand. A call first goes through
 * viewCommands.beforeApply, then to the views if any exist, then through afterApply, which drops
 * it from the queue. When no view is attached, the early return keeps the command queued so it
 * replays once on the next attach.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RoundUpCloseAccountView$$State extends MvpViewState<RoundUpCloseAccountView> implements RoundUpCloseAccountView {

    @Override
    public void onRoundUpCloseAccountSuccess(GenericTransactionResponse transactionResponse) {
        // The close response is stored in the command so it can be replayed to a view that
        // attaches after the request finished.
        OnRoundUpCloseAccountSuccessCommand command = new OnRoundUpCloseAccountSuccessCommand(transactionResponse);
        viewCommands.beforeApply(command);

        // Returning before afterApply keeps the command pending, and a later view then receives it
        // through apply.
        if (hasNotView()) {
            return;
        }

        for (RoundUpCloseAccountView view : views) {
            view.onRoundUpCloseAccountSuccess(transactionResponse);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onRoundUpCloseFail(String error) {
        // Failures use the same sequence, so a close error reported while no view is attached is
        // still shown once later.
        OnRoundUpCloseFailCommand command = new OnRoundUpCloseFailCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpCloseAccountView view : views) {
            view.onRoundUpCloseFail(error);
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

        for (RoundUpCloseAccountView view : views) {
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

        for (RoundUpCloseAccountView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class OnRoundUpCloseAccountSuccessCommand extends ViewCommand<RoundUpCloseAccountView> {

        /**
         * This response is handed to onRoundUpCloseAccountSuccess when the command replays. The
         * field is final, so the replay sees the same reference.
         */
        public final GenericTransactionResponse response;

        OnRoundUpCloseAccountSuccessCommand(GenericTransactionResponse response) {
            super("onRoundUpCloseAccountSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RoundUpCloseAccountView view) {
            view.onRoundUpCloseAccountSuccess(response);
        }

    }

    public class OnRoundUpCloseFailCommand extends ViewCommand<RoundUpCloseAccountView> {

        public final String message;

        OnRoundUpCloseFailCommand(String message) {
            super("onRoundUpCloseFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RoundUpCloseAccountView view) {
            view.onRoundUpCloseFail(message);
        }

    }

    public class ShowLoadingCommand extends ViewCommand<RoundUpCloseAccountView> {

        ShowLoadingCommand() {
            // Each loading command is delivered once. A queued show followed by a queued hide
            // replays in that order.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpCloseAccountView view) {
            view.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<RoundUpCloseAccountView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpCloseAccountView view) {
            view.hideLoading();
        }

    }

}
