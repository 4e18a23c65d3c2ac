/*
 * Delivers the result of connecting an account, and loading signals, to every attached
 * ConnectSmartBillView using Moxy's view-state queue. Each method wraps the call and its arguments
 * in a ViewCommand, queues it with beforeApply, invokes each attached view, and calls afterApply
 * once all views have run it. OneExecutionStateStrategy keeps a command only until it has run
 * once. A result that arrives while no view is attached is therefore held and shown once, on the
 * next attach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ConnectSmartBillView$$State extends MvpViewState<ConnectSmartBillView> implements ConnectSmartBillView {
    @Override
    public void accountConnectedSuccess() {
        // Creating the command before checking for views is what allows a result to be kept while
        // the screen is detached.
        AccountConnectedSuccessCommand accountConnectedSuccessCommand =
                new AccountConnectedSuccessCommand();
        viewCommands.beforeApply(accountConnectedSuccessCommand);
        // An early return leaves the command queued, because afterApply, which would remove it, is
        // never reached.
        if (hasNotView()) {
            return;
        }
        for (ConnectSmartBillView view : views) {
            view.accountConnectedSuccess();
        }
        // Removes the now-delivered command from the queue so a later attach does not repeat the
        // success.
        viewCommands.afterApply(accountConnectedSuccessCommand);
    }

    @Override
    public void accountConnectedFail(String errorCode, ErrorObj errorObj) {
        // Both arguments are captured unchanged, so the view sees the same code and ErrorObj
        // whether the call reaches it live or by replay.
        AccountConnectedFailCommand accountConnectedFailCommand =
                new AccountConnectedFailCommand(errorCode, errorObj);
        viewCommands.beforeApply(accountConnectedFailCommand);
        if (hasNotView()) {
            return;
        }
        for (ConnectSmartBillView view : views) {
            view.accountConnectedFail(errorCode, errorObj);
        }
        viewCommands.afterApply(accountConnectedFailCommand);
    }

    @Override
    public void showLoading() {
        // Loading commands follow the same one-shot rule, so a showLoading queued while detached
        // runs once when a view attaches.
        ShowLoadingCommand showLoadingCommand =
                new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (ConnectSmartBillView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand =
                new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (ConnectSmartBillView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class AccountConnectedSuccessCommand
            extends ViewCommand<ConnectSmartBillView> {
        AccountConnectedSuccessCommand() {
            super("accountConnectedSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                ConnectSmartBillView mvpView) {
            mvpView.accountConnectedSuccess();
        }
    }

    /**
     * Holds the failure arguments so the call can be replayed on a view that attaches later.
     */
    public class AccountConnectedFailCommand
            extends ViewCommand<ConnectSmartBillView> {
        public final String errorCode;
        /**
         * Stored as given, null included; nothing here checks or copies it.
         */
        public final ErrorObj errorObj;

        AccountConnectedFailCommand(String errorCode, ErrorObj errorObj) {
            super("accountConnectedFail", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(
                ConnectSmartBillView mvpView) {
            mvpView.accountConnectedFail(errorCode, errorObj);
        }
    }

    public class ShowLoadingCommand
            extends ViewCommand<ConnectSmartBillView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                ConnectSmartBillView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand
            extends ViewCommand<ConnectSmartBillView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                ConnectSmartBillView mvpView) {
            mvpView.hideLoading();
        }
    }
}
