/*
 * Lets a presenter report the outcome of an account transaction types request, plus loading on and
 * off, to AccountTransactionTypesView instances through Moxy's view state. Each call becomes a
 * command: beforeApply queues it, the call is forwarded to every attached view, and afterApply
 * then clears it. With OneExecutionStateStrategy, a call made with no view attached is held and
 * played once to the next view.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.AccountTransactionTypesResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AccountTransactionTypesView$$State extends MvpViewState<AccountTransactionTypesView> implements AccountTransactionTypesView {

    @Override
    public void onGetAccountTransactionTypesSuccess(AccountTransactionTypesResponse response) {
        // Built before the view check so the response is retained even when the screen is detached
        // at the moment the request completes.
        OnGetAccountTransactionTypesSuccessCommand onGetAccountTransactionTypesSuccessCommand = new OnGetAccountTransactionTypesSuccessCommand(response);
        viewCommands.beforeApply(onGetAccountTransactionTypesSuccessCommand);


        if (hasNotView()) {
            return;
        }

        for (AccountTransactionTypesView v : views) {
            v.onGetAccountTransactionTypesSuccess(response);
        }

        viewCommands.afterApply(onGetAccountTransactionTypesSuccessCommand);
    }

    @Override
    public void onGetAccountTransactionTypesFailed(String resultMessage, ErrorObj error) {
        // Both the message and the ErrorObj go into one command, so a replay passes them together
        // in the same order as the original call.
        OnGetAccountTransactionTypesFailedCommand onGetAccountTransactionTypesFailedCommand = new OnGetAccountTransactionTypesFailedCommand(resultMessage, error);
        viewCommands.beforeApply(onGetAccountTransactionTypesFailedCommand);


        // With no view attached, the method ends with the failure still queued by beforeApply.
        if (hasNotView()) {
            return;
        }

        for (AccountTransactionTypesView v : views) {
            v.onGetAccountTransactionTypesFailed(resultMessage, error);
        }

        viewCommands.afterApply(onGetAccountTransactionTypesFailedCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading each queue their own command, so if neither is delivered,
        // both wait and are replayed in the order they were called.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AccountTransactionTypesView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AccountTransactionTypesView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetAccountTransactionTypesSuccessCommand extends ViewCommand<AccountTransactionTypesView> {

        public final AccountTransactionTypesResponse response;

        OnGetAccountTransactionTypesSuccessCommand(AccountTransactionTypesResponse response) {
            super("onGetAccountTransactionTypesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AccountTransactionTypesView v) {
            v.onGetAccountTransactionTypesSuccess(response);
        }
    }

    public class OnGetAccountTransactionTypesFailedCommand extends ViewCommand<AccountTransactionTypesView> {

        /**
         * Kept alongside error so apply can rebuild the two-argument failure call exactly.
         */
        public final String resultMessage;
        public final ErrorObj error;

        OnGetAccountTransactionTypesFailedCommand(String resultMessage, ErrorObj error) {
            super("onGetAccountTransactionTypesFailed", OneExecutionStateStrategy.class);
            this.resultMessage = resultMessage;
            this.error = error;
        }

        /**
         * Replays to one view at a time; the loop in the outer method is what reaches all attached
         * views at once.
         */
        @Override
        public void apply(AccountTransactionTypesView v) {
            v.onGetAccountTransactionTypesFailed(resultMessage, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AccountTransactionTypesView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountTransactionTypesView v) {
            v.showLoading();
        }
    }

    /**
     * Has no fields because hideLoading takes no arguments; the command instance alone is enough
     * to replay it.
     */
    public class HideLoadingCommand extends ViewCommand<AccountTransactionTypesView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountTransactionTypesView v) {
            v.hideLoading();
        }
    }
}
