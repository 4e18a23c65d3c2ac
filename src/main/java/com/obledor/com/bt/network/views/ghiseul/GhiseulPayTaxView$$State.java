/*
 * Sits between a presenter and any attached pay-tax screens, forwarding each view call and keeping
 * it queued while no screen is attached. Each public method wraps its arguments in a command
 * object and hands it to the inherited viewCommands queue before delivery. It then calls the same
 * method on each attached view and tells the queue that delivery is done. Under
 * OneExecutionStateStrategy, a command queued while no view is attached is replayed on the next
 * attach and removed once it has run. A payment result reaching a detached screen is therefore
 * shown once rather than lost or repeated.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import retrofit2.Response;

/**
 * Presenters call these methods instead of the real view; the inherited views collection holds the
 * attached views, which may be empty.
 */
public class GhiseulPayTaxView$$State extends MvpViewState<GhiseulPayTaxView> implements GhiseulPayTaxView {
    @Override
    public void onPaySuccess(Response<GenericTransactionResponse> response) {
        OnPaySuccessCommand onPaySuccessCommand
                = new OnPaySuccessCommand(response);
        // Queuing before the attach check is what lets a result produced while the screen is
        // detached be replayed later.
        this.viewCommands.beforeApply(onPaySuccessCommand);

        // With no view attached the command stays queued and afterApply is skipped, so it is not
        // removed.
        if (hasNotView()) {
            return;
        }

        for (GhiseulPayTaxView moxyViewAction : views) {
            moxyViewAction.onPaySuccess(response);
        }

        // Marks the command as delivered; under the one-execution strategy this drops it from the
        // queue so a later attach does not show it again.
        this.viewCommands.afterApply(onPaySuccessCommand);
    }

    @Override
    public void onPayFail(java.lang.String errorMessage, com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj) {
        OnPayFailCommand onPayFailCommand
                = new OnPayFailCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onPayFailCommand);

        if (hasNotView()) {
            return;
        }

        for (GhiseulPayTaxView moxyViewAction : views) {
            moxyViewAction.onPayFail(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onPayFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (GhiseulPayTaxView moxyViewAction : views) {
            moxyViewAction.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (GhiseulPayTaxView moxyViewAction : views) {
            moxyViewAction.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnPaySuccessCommand extends ViewCommand<GhiseulPayTaxView> {
        public final Response<GenericTransactionResponse> arg0;

        OnPaySuccessCommand(Response<GenericTransactionResponse> arg0) {
            // The tag and strategy class passed to the base command tell the queue how to keep
            // this command.
            super("onPaySuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(GhiseulPayTaxView mvpView) {
            mvpView.onPaySuccess(arg0);
        }
    }

    public class OnPayFailCommand extends ViewCommand<GhiseulPayTaxView> {
        /**
         * Both arguments are stored so a replay calls onPayFail with the same message and error
         * object as the original call.
         */
        public final String arg0;
        public final ErrorObj arg1;

        OnPayFailCommand(String arg0, ErrorObj arg1) {
            super("onPayFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
            this.arg1 = arg1;
        }

        @Override
        public void apply(GhiseulPayTaxView mvpView) {
            mvpView.onPayFail(arg0, arg1);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GhiseulPayTaxView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulPayTaxView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GhiseulPayTaxView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulPayTaxView mvpView) {
            mvpView.hideLoading();
        }
    }
}
