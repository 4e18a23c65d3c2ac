/*
 * Passes the presenter's calls on to any number of attached CustomLoansAccountTransactionsView
 * screens, and holds calls that arrive while no screen is attached. Each of the four methods first
 * wraps its arguments in a ViewCommand and passes it to viewCommands.beforeApply. Under Moxy's
 * OneExecutionStateStrategy, that step puts the command in the queue. If no view is attached, the
 * method stops there, so the queued command is replayed when a view attaches. Otherwise the call
 * goes straight to every attached view, and afterApply then removes the command, so it is not
 * replayed on a later attach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the same interface as the screen, so a presenter can call it without knowing whether
 * any screen is currently attached.
 */
public class CustomLoansAccountTransactionsView$$State extends MvpViewState<CustomLoansAccountTransactionsView> implements CustomLoansAccountTransactionsView {

    @Override
    public void onLoansAccountTransactionsSuccess(ResponseGenericTransactions transactions) {
        OnLoansAccountTransactionsSuccessCommand onLoansAccountTransactionsSuccessCommand = new OnLoansAccountTransactionsSuccessCommand(transactions);
        // The command is queued before the view check, so a result that arrives with no view
        // attached is kept rather than dropped.
        this.viewCommands.beforeApply(onLoansAccountTransactionsSuccessCommand);

        if(this.hasNotView()) {
            return;
        }
        // Every attached view receives the same transactions reference, in the iteration order of
        // the views collection.
        Iterator<CustomLoansAccountTransactionsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomLoansAccountTransactionsView view = iterator.next();
            view.onLoansAccountTransactionsSuccess(transactions);
        }

        // This line is reached only when at least one view was called, so the command can leave
        // the queue and will not be delivered a second time.
        this.viewCommands.afterApply(onLoansAccountTransactionsSuccessCommand);
    }

    @Override
    public void onLoansAccountTransactionsFailed(String message, ErrorObj e) {
        OnLoansAccountTransactionsFailedCommand onLoansAccountTransactionsFailedCommand = new OnLoansAccountTransactionsFailedCommand(message, e);
        // The message and the ErrorObj are stored and passed on unchanged, with no null check, so
        // each view must handle null values itself.
        this.viewCommands.beforeApply(onLoansAccountTransactionsFailedCommand);

        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomLoansAccountTransactionsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomLoansAccountTransactionsView view = iterator.next();
            view.onLoansAccountTransactionsFailed(message, e);
        }

        this.viewCommands.afterApply(onLoansAccountTransactionsFailedCommand);
    }

    @Override
    public void showLoading() {
        CustomLoansAccountTransactionsView$$State.ShowLoadingCommand showLoadingCommand = new CustomLoansAccountTransactionsView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        // If showLoading and then hideLoading arrive with no view attached, both commands stay
        // queued and are replayed in that order on attach.
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomLoansAccountTransactionsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomLoansAccountTransactionsView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        CustomLoansAccountTransactionsView$$State.HideLoadingCommand hideLoadingCommand = new CustomLoansAccountTransactionsView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<CustomLoansAccountTransactionsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CustomLoansAccountTransactionsView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Has no payload; its tag and strategy class are all that beforeApply and afterApply use to
     * place it in the queue.
     */
    public class HideLoadingCommand extends ViewCommand<CustomLoansAccountTransactionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomLoansAccountTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomLoansAccountTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomLoansAccountTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Keeps the response reference, so a replay after attach hands the view the same object the
     * presenter passed.
     */
    public class OnLoansAccountTransactionsSuccessCommand extends ViewCommand<CustomLoansAccountTransactionsView> {
        public final ResponseGenericTransactions arg0;

        OnLoansAccountTransactionsSuccessCommand(ResponseGenericTransactions transactions) {
            super("onLoansAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.arg0 = transactions;
        }

        @Override
        public void apply(CustomLoansAccountTransactionsView mvpView) {
            mvpView.onLoansAccountTransactionsSuccess(this.arg0);
        }
    }

    /**
     * arg0 holds the message and arg1 holds the ErrorObj, in the order of the view method's
     * parameters.
     */
    public class OnLoansAccountTransactionsFailedCommand extends ViewCommand<CustomLoansAccountTransactionsView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnLoansAccountTransactionsFailedCommand(String message, ErrorObj error) {
            super("onLoansAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(CustomLoansAccountTransactionsView mvpView) {
            mvpView.onLoansAccountTransactionsFailed(this.arg0, this.arg1);
        }
    }
}
