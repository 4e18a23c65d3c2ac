/*
 * Forwards RoundUpAccountTransactionsView calls to the attached views through a Moxy view state,
 * so the result of a transactions request survives a moment with no view attached. Each override
 * builds a ViewCommand and queues it with beforeApply. It returns early if no view is present;
 * otherwise it calls every view and dequeues the command with afterApply. A queued command is
 * replayed when a view next attaches and is then discarded, because OneExecutionStateStrategy
 * allows one delivery per command.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RoundUpAccountTransactionsView$$State extends MvpViewState<RoundUpAccountTransactionsView> implements RoundUpAccountTransactionsView {

    @Override
    public void onGetRoundUpAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions) {
        OnGetRoundUpAccountTransactionsSuccessCommand command = new OnGetRoundUpAccountTransactionsSuccessCommand(responseGenericTransactions);
        // Queuing happens first, so a transactions result that arrives while no view is attached
        // is kept for the next view.
        viewCommands.beforeApply(command);

        // When no view is attached, afterApply is skipped, and that leaves the command in the
        // queue.
        if (hasNotView()) {
            return;
        }

        // Views present now get the call directly; the command object is used only for later
        // replay.
        for (RoundUpAccountTransactionsView view : views) {
            view.onGetRoundUpAccountTransactionsSuccess(responseGenericTransactions);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetRoundUpAccountTransactionsFail(String error) {
        OnGetRoundUpAccountTransactionsFailCommand command = new OnGetRoundUpAccountTransactionsFailCommand(error);
        // The failure path follows the same order, and the error text is stored in the command's
        // message field.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpAccountTransactionsView view : views) {
            view.onGetRoundUpAccountTransactionsFail(error);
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

        for (RoundUpAccountTransactionsView view : views) {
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

        for (RoundUpAccountTransactionsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the transactions response so apply can hand it to a view that attaches after the
     * original call.
     */
    public class OnGetRoundUpAccountTransactionsSuccessCommand extends ViewCommand<RoundUpAccountTransactionsView> {

        public final ResponseGenericTransactions transactions;

        OnGetRoundUpAccountTransactionsSuccessCommand(ResponseGenericTransactions transactions) {
            super("onGetRoundUpAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.transactions = transactions;
        }

        @Override
        public void apply(RoundUpAccountTransactionsView view) {
            view.onGetRoundUpAccountTransactionsSuccess(transactions);
        }

    }

    public class OnGetRoundUpAccountTransactionsFailCommand extends ViewCommand<RoundUpAccountTransactionsView> {

        /**
         * This field is named message while the interface parameter is named error; both carry the
         * same failure text.
         */
        public final String message;

        OnGetRoundUpAccountTransactionsFailCommand(String message) {
            super("onGetRoundUpAccountTransactionsFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RoundUpAccountTransactionsView view) {
            view.onGetRoundUpAccountTransactionsFail(message);
        }

    }

    /**
     * The show and hide loading commands have no payload. If they are issued while no view is
     * attached, they replay in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<RoundUpAccountTransactionsView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpAccountTransactionsView view) {
            view.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<RoundUpAccountTransactionsView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpAccountTransactionsView view) {
            view.hideLoading();
        }

    }

}
