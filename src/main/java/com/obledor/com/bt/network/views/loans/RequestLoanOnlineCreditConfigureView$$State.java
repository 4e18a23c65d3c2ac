/*
 * Passes a presenter's loan configuration results on to attached views, queuing them when none is
 * attached. Each method wraps its arguments in a command and registers it with the inherited
 * viewCommands. If a view is attached, it calls the same method on every attached view and then
 * marks the command applied. OneExecutionStateStrategy makes a call that happened while detached
 * run once on the next attach and then leave the queue, so a configure success or failure is not
 * lost or repeated.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Used by the presenter as its view; views holds whichever views are attached, possibly none.
 */
public class RequestLoanOnlineCreditConfigureView$$State extends MvpViewState<RequestLoanOnlineCreditConfigureView> implements RequestLoanOnlineCreditConfigureView {
    @Override
    public void onConfigureSuccess(LoanRequestHolder holder) {
        OnConfigureSuccessCommand onConfigureSuccessCommand
                = new OnConfigureSuccessCommand(holder);
        // Queued first so the holder is kept if no view can take it yet.
        this.viewCommands.beforeApply(onConfigureSuccessCommand);

        // With no view the method ends here and the command stays pending.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same holder reference.
        for (RequestLoanOnlineCreditConfigureView moxyViewAction : views) {
            moxyViewAction.onConfigureSuccess(holder);
        }

        // After delivery the one-shot command is taken off the queue.
        this.viewCommands.afterApply(onConfigureSuccessCommand);
    }

    @Override
    public void onConfigureFail(java.lang.String errorMessage) {
        OnConfigureFailCommand onConfigureFailCommand
                = new OnConfigureFailCommand(errorMessage);
        this.viewCommands.beforeApply(onConfigureFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditConfigureView moxyViewAction : views) {
            moxyViewAction.onConfigureFail(errorMessage);
        }

        this.viewCommands.afterApply(onConfigureFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditConfigureView moxyViewAction : views) {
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

        for (RequestLoanOnlineCreditConfigureView moxyViewAction : views) {
            moxyViewAction.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnConfigureSuccessCommand extends ViewCommand<RequestLoanOnlineCreditConfigureView> {
        public final LoanRequestHolder arg0;

        OnConfigureSuccessCommand(LoanRequestHolder arg0) {
            super("onConfigureSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfigureView mvpView) {
            mvpView.onConfigureSuccess(arg0);
        }
    }

    public class OnConfigureFailCommand extends ViewCommand<RequestLoanOnlineCreditConfigureView> {
        /**
         * Error text kept for a replay of onConfigureFail.
         */
        public final String arg0;

        OnConfigureFailCommand(String arg0) {
            super("onConfigureFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfigureView mvpView) {
            mvpView.onConfigureFail(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditConfigureView> {
        ShowLoadingCommand() {
            // Loading state follows the same one-shot rule as the results.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfigureView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditConfigureView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfigureView mvpView) {
            mvpView.hideLoading();
        }
    }
}
