/*
 * Relays the results of a utility payment to views that implement UtilityPaymentsView. The state
 * class keeps each call as a queued command. Each method queues its command in viewCommands,
 * returns early if no view is attached, otherwise calls every view in views, then marks the
 * command applied. With OneExecutionStateStrategy, a payment result that arrives while no view is
 * attached is replayed once, through the command's apply, when a view attaches. Afterwards it is
 * discarded.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UtilityPaymentsView$$State extends MvpViewState<UtilityPaymentsView> implements UtilityPaymentsView {

    @Override
    public void onUtilityPaymentsSuccess(GenericTransactionResponse result) {
        OnUtilityPaymentsSuccessCommand onUtilityPaymentsSuccessCommand = new OnUtilityPaymentsSuccessCommand(result);
        // Queued before the attach check, so a payment result is not lost if the view is detached
        // when the response arrives.
        this.viewCommands.beforeApply(onUtilityPaymentsSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        // Each attached view gets the same response object; the command stores that reference, not
        // a copy.
        for (UtilityPaymentsView view : views) {
            view.onUtilityPaymentsSuccess(result);
        }

        // Dropping the applied command stops a reattached view from handling the same payment
        // result a second time.
        this.viewCommands.afterApply(onUtilityPaymentsSuccessCommand);
    }

    @Override
    public void onUtilityPaymentsFailed(String message, ErrorObj error) {
        // The message and the ErrorObj are stored together, so a replay gives the view the same
        // pair.
        OnUtilityPaymentsFailedCommand onUtilityPaymentsFailedCommand = new OnUtilityPaymentsFailedCommand(message, error);
        this.viewCommands.beforeApply(onUtilityPaymentsFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilityPaymentsView view : views) {
            view.onUtilityPaymentsFailed(message, error);
        }

        this.viewCommands.afterApply(onUtilityPaymentsFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading commands are queued independently of the payment results.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilityPaymentsView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilityPaymentsView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * arg0 is the payment response, and apply passes it unchanged to onUtilityPaymentsSuccess.
     */
    public class OnUtilityPaymentsSuccessCommand extends ViewCommand<UtilityPaymentsView> {
        public final GenericTransactionResponse arg0;

        OnUtilityPaymentsSuccessCommand(GenericTransactionResponse response) {
            super("onUtilityPaymentsSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onUtilityPaymentsSuccess(arg0);
        }
    }

    /**
     * arg0 holds the message and arg1 the error, in the same order as the view method's
     * parameters.
     */
    public class OnUtilityPaymentsFailedCommand extends ViewCommand<UtilityPaymentsView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnUtilityPaymentsFailedCommand(String message, ErrorObj error) {
            super("onUtilityPaymentsFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onUtilityPaymentsFailed(arg0, arg1);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UtilityPaymentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<UtilityPaymentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
