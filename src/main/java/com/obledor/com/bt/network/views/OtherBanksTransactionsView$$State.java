/*
 * Queues and forwards the transactions screen's calls so a result produced while no view is
 * attached is not dropped. Each method wraps its arguments in a command, queues it via
 * viewCommands.beforeApply and invokes the matching method on every attached view. It then calls
 * afterApply so OneExecutionStateStrategy removes the command from the queue. Without an attached
 * view, the command stays queued and is applied once to the next view that attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.btprivate.psd2.details_and_transactions.BankTransaction;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OtherBanksTransactionsView$$State
        extends MvpViewState<OtherBanksTransactionsView>
        implements OtherBanksTransactionsView {

    @Override
    public void onGetTransactionsSuccess(List<BankTransaction> transactions) {
        // The transaction list is stored by reference, so the replayed command hands over the same
        // list object.
        OnGetTransactionsSuccessCommand command = new OnGetTransactionsSuccessCommand(transactions);
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is not reached and the transactions wait in the queue
        // for the next attach.
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksTransactionsView view : views) {
            view.onGetTransactionsSuccess(transactions);
        }

        // Removing the delivered command here keeps a reattaching view from receiving the same
        // transactions twice.
        this.viewCommands.afterApply(command);

    }

    @Override
    public void onGetTransactionsFail(String customMessage) {
        // Unlike the consent, bank and currency failure calls, this one carries only a message and
        // no ErrorObj.
        OnGetTransactionsFailCommand command = new OnGetTransactionsFailCommand(customMessage);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksTransactionsView view : views) {
            view.onGetTransactionsFail(customMessage);
        }

        this.viewCommands.afterApply(command);

    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksTransactionsView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);

    }

    @Override
    public void hideLoading() {
        // hideLoading is queued like every other call, so one issued while detached is still
        // applied, in order, when a view attaches.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksTransactionsView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);

    }

    public class OnGetTransactionsSuccessCommand extends ViewCommand<OtherBanksTransactionsView> {
        public final List<BankTransaction> transactions;

        OnGetTransactionsSuccessCommand(List<BankTransaction> transactions) {
            super("onGetTransactionsSuccess", OneExecutionStateStrategy.class);
            this.transactions = transactions;
        }

        @Override
        public void apply(OtherBanksTransactionsView mvpView) {
            mvpView.onGetTransactionsSuccess(transactions);
        }
    }

    /**
     * Queued form of onGetTransactionsFail, holding just the message string; apply repeats the
     * call on a restored view.
     */
    public class OnGetTransactionsFailCommand extends ViewCommand<OtherBanksTransactionsView> {
        public final String customMessage;

        OnGetTransactionsFailCommand(String customMessage) {
            super("onGetTransactionsFail", OneExecutionStateStrategy.class);
            this.customMessage = customMessage;
        }

        @Override
        public void apply(OtherBanksTransactionsView mvpView) {
            mvpView.onGetTransactionsFail(customMessage);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBanksTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OtherBanksTransactionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
