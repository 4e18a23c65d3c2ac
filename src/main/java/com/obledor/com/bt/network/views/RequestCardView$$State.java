/*
 * Forwards RequestCardView calls to the attached views, and buffers them in Moxy's command queue
 * when none is attached. Every method keeps the same order: build a command holding the arguments,
 * pass it to viewCommands.beforeApply, return early if hasNotView, and otherwise call each view
 * and then afterApply. Each command uses OneExecutionStateStrategy, so a queued result or loading
 * change is kept only until it has been delivered once, either here or later through its apply
 * method.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestCardView$$State extends MvpViewState<com.obledor.com.bt.network.views.RequestCardView> implements com.obledor.com.bt.network.views.RequestCardView {
    @Override
    public void onRequestCardSuccess(GenericTransactionResponse response) {
        OnRequestCardSuccessCommand onRequestCardSuccessCommand = new OnRequestCardSuccessCommand(response);
        viewCommands.beforeApply(onRequestCardSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (RequestCardView view : views) {
            view.onRequestCardSuccess(response);
        }
        viewCommands.afterApply(onRequestCardSuccessCommand);
    }

    @Override
    public void onRequestCardFailed(String error, ErrorObj errorObj) {
        OnRequestCardFailedCommand onRequestCardFailedCommand = new OnRequestCardFailedCommand(error, errorObj);
        viewCommands.beforeApply(onRequestCardFailedCommand);
        // Returning here skips afterApply, which keeps the command waiting for the next view.
        if (hasNotView()) {
            return;
        }
        for (RequestCardView view : views) {
            view.onRequestCardFailed(error, errorObj);
        }
        // Clearing the delivered failure stops it from reaching a view that attaches later.
        viewCommands.afterApply(onRequestCardFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (RequestCardView view : views) {
            view.showLoading();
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
        for (RequestCardView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnRequestCardSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardView> {
        public final GenericTransactionResponse arg0;

        OnRequestCardSuccessCommand(GenericTransactionResponse arg0) {
            super("onRequestCardSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestCardView mvpView) {
            mvpView.onRequestCardSuccess(arg0);
        }

    }

    /**
     * arg0 and arg1 keep the failure arguments in call order, matching how apply passes them back.
     */
    public class OnRequestCardFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnRequestCardFailedCommand(String arg0, ErrorObj arg1) {
            super("onRequestCardFailed", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
            this.arg1 = arg1;
        }

        @Override
        public void apply(RequestCardView mvpView) {
            mvpView.onRequestCardFailed(arg0, arg1);
        }

    }

    /**
     * Loading commands carry no arguments, and queued show and hide commands replay in the order
     * they were issued.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestCardView mvpView) {
            mvpView.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestCardView mvpView) {
            mvpView.hideLoading();
        }

    }
}
