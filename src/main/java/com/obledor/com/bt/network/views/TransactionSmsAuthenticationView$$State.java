/*
 * Relays presenter calls to TransactionSmsAuthenticationView screens through Moxy. Every method
 * builds a command from its arguments, queues it with beforeApply, calls each attached view and
 * finishes with afterApply. All four commands are one-execution, so a result produced while no
 * view is attached is replayed once on the next attach. A result delivered live is removed so it
 * is not shown again.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TransactionSmsAuthenticationView$$State extends MvpViewState<com.obledor.com.bt.network.views.TransactionSmsAuthenticationView> implements com.obledor.com.bt.network.views.TransactionSmsAuthenticationView {

    public class OnSendSmsTokenSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionSmsAuthenticationView> {
        /**
         * Message text given on success, passed to the view unchanged, null included.
         */
        public final String message;


        OnSendSmsTokenSuccessCommand(String message) {
            super("onSendSmsTokenSuccess", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionSmsAuthenticationView mvpView) {
            mvpView.onSendSmsTokenSuccess(message);
        }
    }

    @Override
    public void onSendSmsTokenSuccess(String message) {
        OnSendSmsTokenSuccessCommand onSendSmsTokenSuccessCommand = new OnSendSmsTokenSuccessCommand(message);
        // Queuing before the view check keeps a send result that finished while the screen was
        // detached.
        viewCommands.beforeApply(onSendSmsTokenSuccessCommand);

        // Skipping afterApply here is what leaves the command queued for the next attach.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TransactionSmsAuthenticationView view : views) {
            view.onSendSmsTokenSuccess(message);
        }

        // Reached after every attached view got the call; the strategy then drops the command, so
        // a reattach does not show the success twice.
        viewCommands.afterApply(onSendSmsTokenSuccessCommand);
    }

    public class OnSendSmsTokenFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionSmsAuthenticationView> {
        public final String errorMessage;
        /**
         * Error details beside the message, forwarded as is.
         */
        public final ErrorObj e;


        OnSendSmsTokenFailedCommand(String errorMessage, ErrorObj e) {
            super("onSendSmsTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.e = e;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionSmsAuthenticationView mvpView) {
            mvpView.onSendSmsTokenFailed(errorMessage, e);
        }
    }

    @Override
    public void onSendSmsTokenFailed(String errorMessage, ErrorObj e) {
        OnSendSmsTokenFailedCommand onSendSmsTokenFailedCommand = new OnSendSmsTokenFailedCommand(errorMessage, e);
        // A failure with no view attached stays queued and reaches the screen once on attach. If a
        // view throws during delivery, afterApply below is not reached and the command remains
        // queued.
        viewCommands.beforeApply(onSendSmsTokenFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TransactionSmsAuthenticationView view : views) {
            view.onSendSmsTokenFailed(errorMessage, e);
        }

        viewCommands.afterApply(onSendSmsTokenFailedCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionSmsAuthenticationView> {


        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionSmsAuthenticationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queued even while detached, so the loading state is restored on attach ahead of any
        // later hideLoading.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TransactionSmsAuthenticationView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionSmsAuthenticationView> {


        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionSmsAuthenticationView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TransactionSmsAuthenticationView view : views) {
            view.hideLoading();
        }

        // Removes the hide command once every attached view has run it.
        viewCommands.afterApply(hideLoadingCommand);
    }

}
