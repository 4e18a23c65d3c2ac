/*
 * Implements CardlessWithdrawalView as a Moxy view state that sits between a presenter and its
 * attached views. Each view method wraps its arguments in a ViewCommand, passes it to
 * viewCommands.beforeApply, calls the same method on every attached view, then calls afterApply.
 * All four commands use OneExecutionStateStrategy, so a command is queued in beforeApply and
 * dropped in afterApply. When no view is attached the method returns early and the command stays
 * queued, to be replayed once to the next view that attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardlessWithdrawalView$$State extends MvpViewState<CardlessWithdrawalView> implements CardlessWithdrawalView {

    @Override
    public void onGetCardlessWithdrawalSuccess(GenericTransactionResponse response) {
        CardlessWithdrawalView$$State.OnGetCardlessWithdrawalSuccessCommand onGetCardlessWithdrawalSuccessCommand = new CardlessWithdrawalView$$State.OnGetCardlessWithdrawalSuccessCommand(response);
        // The command is recorded before the view check so that a result arriving while the screen
        // is detached can still reach it later.
        viewCommands.beforeApply(onGetCardlessWithdrawalSuccessCommand);

        // With no view attached, afterApply is skipped on purpose so the queued command survives
        // until a view attaches.
        if (hasNotView()) {
            return;
        }

        for(CardlessWithdrawalView view : views) {
            view.onGetCardlessWithdrawalSuccess(response);
        }

        // This is reached only after live delivery, and under the one-execution strategy it
        // removes the command so the next attach does not replay it.
        viewCommands.afterApply(onGetCardlessWithdrawalSuccessCommand);
    }

    public class OnGetCardlessWithdrawalSuccessCommand extends ViewCommand<CardlessWithdrawalView> {
        /**
         * The response is kept so that apply can repeat the call with the same object when the
         * command is replayed.
         */
        public final GenericTransactionResponse response;

        OnGetCardlessWithdrawalSuccessCommand(GenericTransactionResponse response) {
            // The name string ties the command to its view method, and the strategy class decides
            // how the command queue holds it.
            super("onGetCardlessWithdrawalSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CardlessWithdrawalView mvpView) {
            mvpView.onGetCardlessWithdrawalSuccess(response);
        }
    }

    @Override
    public void onGetCardlessWithdrawalFailed(String message) {
        // The failure path follows the same record, deliver, release order as success and carries
        // only the message text.
        CardlessWithdrawalView$$State.OnGetCardlessWithdrawalFailedCommand onGetCardlessWithdrawalFailedCommand = new CardlessWithdrawalView$$State.OnGetCardlessWithdrawalFailedCommand(message);
        viewCommands.beforeApply(onGetCardlessWithdrawalFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(CardlessWithdrawalView view : views) {
            view.onGetCardlessWithdrawalFailed(message);
        }

        viewCommands.afterApply(onGetCardlessWithdrawalFailedCommand);
    }

    public class OnGetCardlessWithdrawalFailedCommand extends ViewCommand<CardlessWithdrawalView> {
        public final String message;

        OnGetCardlessWithdrawalFailedCommand(String message) {
            super("onGetCardlessWithdrawalFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardlessWithdrawalView mvpView) {
            mvpView.onGetCardlessWithdrawalFailed(message);
        }
    }

    @Override
    public void showLoading() {
        // A new command is built on every call, so repeated calls while detached are queued as
        // separate entries.
        CardlessWithdrawalView$$State.ShowLoadingCommand showLoadingCommand = new CardlessWithdrawalView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(CardlessWithdrawalView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<CardlessWithdrawalView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardlessWithdrawalView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        CardlessWithdrawalView$$State.HideLoadingCommand hideLoadingCommand = new CardlessWithdrawalView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(CardlessWithdrawalView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<CardlessWithdrawalView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardlessWithdrawalView mvpView) {
            mvpView.hideLoading();
        }
    }
}
