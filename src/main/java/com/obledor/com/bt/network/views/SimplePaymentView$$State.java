/*
 * Passes the outcome of a simple payment, plus loading show and hide, from a presenter to any
 * attached SimplePaymentView. Each method queues a one-shot command, forwards the call to every
 * attached view, then removes the command. With no view attached, the command waits and is
 * replayed once on the next attach. Because every command uses OneExecutionStateStrategy, a
 * payment result reaches a screen once and is not repeated when a view attaches again later.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SimplePaymentView$$State extends MvpViewState<SimplePaymentView> implements SimplePaymentView {

    @Override
    public void onSimplePaymentSuccess(GenericTransactionResponse genericTransactionResponse) {
        OnSimplePaymentSuccessCommand onSimplePaymentSuccessCommand = new OnSimplePaymentSuccessCommand(genericTransactionResponse);
        // Queuing first means a payment result that arrives while the screen is detached is still
        // shown once a screen attaches.
        this.viewCommands.beforeApply(onSimplePaymentSuccessCommand);

        // Returning before afterApply keeps the command queued for that later attach.
        if (hasNotView()) {
            return;
        }

        for (SimplePaymentView view : views) {
            view.onSimplePaymentSuccess(genericTransactionResponse);
        }

        // Removing the delivered command keeps a later attach from showing the same payment result
        // twice.
        this.viewCommands.afterApply(onSimplePaymentSuccessCommand);
    }

    @Override
    public void onSimplePaymentFailed(String messageIn, ErrorObj error) {
        OnSimplePaymentFailedCommand onSimplePaymentFailedCommand = new OnSimplePaymentFailedCommand(messageIn, error);
        this.viewCommands.beforeApply(onSimplePaymentFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (SimplePaymentView view : views) {
            // Each attached view receives the same message and ErrorObj.
            view.onSimplePaymentFailed(messageIn, error);
        }

        this.viewCommands.afterApply(onSimplePaymentFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Loading calls are queued in call order with results. If hideLoading arrives while
        // detached after a queued showLoading, the replay ends with loading hidden.
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SimplePaymentView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SimplePaymentView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnSimplePaymentSuccessCommand extends
                                               ViewCommand<SimplePaymentView> {
        public final GenericTransactionResponse genericTransactionResponse;

        OnSimplePaymentSuccessCommand(GenericTransactionResponse genericTransactionResponse) {
            // Only the response reference is stored, and it is replayed as is.
            super("onSimplePaymentSuccess", OneExecutionStateStrategy.class);
            this.genericTransactionResponse = genericTransactionResponse;
        }

        @Override
        public void apply(SimplePaymentView simplePaymentView) {
            simplePaymentView.onSimplePaymentSuccess(this.genericTransactionResponse);
        }
    }

    public class OnSimplePaymentFailedCommand extends
                                              ViewCommand<SimplePaymentView> {
        /**
         * Fields are declared error first, but the constructor and apply use the interface's
         * order, message then error.
         */
        public final ErrorObj error;
        public final String message;

        OnSimplePaymentFailedCommand(String message, ErrorObj error) {
            super("onSimplePaymentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SimplePaymentView simplePaymentView) {
            // Passes message then error, matching the interface method.
            simplePaymentView.onSimplePaymentFailed(this.message, this.error);
        }
    }

    public class ShowLoadingCommand extends
                                    ViewCommand<SimplePaymentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SimplePaymentView simplePaymentView) {
            simplePaymentView.showLoading();
        }
    }

    public class HideLoadingCommand extends
                                    ViewCommand<SimplePaymentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SimplePaymentView simplePaymentView) {
            // Runs when a queued hideLoading is replayed to a newly attached view.
            simplePaymentView.hideLoading();
        }
    }
}
