/*
 * Delivers two kinds of loan request results, the status check and the pay day confirmation, from
 * a presenter to attached views. Every method builds a command with its arguments, queues it
 * through the inherited viewCommands, and returns early if no view is attached. Otherwise it calls
 * the same method on each attached view before marking the command applied. All six commands use
 * OneExecutionStateStrategy, so a call made while the screen is detached is replayed once on the
 * next attach and then dropped. Both flows share one queue, so replay follows the order the calls
 * were made in.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.RequestLoanOnlineCreditCheckStatusResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this in place of the view; the set of attached views comes from MvpViewState.
 */
public class RequestLoanOnlineCreditCheckStatusView$$State extends MvpViewState<RequestLoanOnlineCreditCheckStatusView> implements RequestLoanOnlineCreditCheckStatusView {
    @Override
    public void onCheckStatusSuccess(RequestLoanOnlineCreditCheckStatusResponse response) {
        OnCheckStatusSuccessCommand onCheckStatusSuccessCommand
                = new OnCheckStatusSuccessCommand(response);
        // The status response is queued before the attach check so it is not lost while no view is
        // attached.
        this.viewCommands.beforeApply(onCheckStatusSuccessCommand);

        // With nothing attached, the command waits in the queue for the next view.
        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusView moxyViewAction : views) {
            moxyViewAction.onCheckStatusSuccess(response);
        }

        // Reached only after every view has the response; the one-shot command is then removed.
        this.viewCommands.afterApply(onCheckStatusSuccessCommand);
    }

    @Override
    public void onCheckStatusFail(java.lang.String errorMessage) {
        OnCheckStatusFailCommand onCheckStatusFailCommand
                = new OnCheckStatusFailCommand(errorMessage);
        this.viewCommands.beforeApply(onCheckStatusFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusView moxyViewAction : views) {
            moxyViewAction.onCheckStatusFail(errorMessage);
        }

        this.viewCommands.afterApply(onCheckStatusFailCommand);
    }

    @Override
    public void onConfirmPayDaySuccess(LoanRequestHolder holder) {
        // Pay day confirmation results travel through the same queue as the status check results.
        OnConfirmPayDaySuccessCommand onConfirmPayDaySuccessCommand
                = new OnConfirmPayDaySuccessCommand(holder);
        this.viewCommands.beforeApply(onConfirmPayDaySuccessCommand);

        // Same early return as the other methods, leaving the holder queued.
        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusView moxyViewAction : views) {
            moxyViewAction.onConfirmPayDaySuccess(holder);
        }

        // Removes the command so a later attach does not call onConfirmPayDaySuccess again.
        this.viewCommands.afterApply(onConfirmPayDaySuccessCommand);
    }

    @Override
    public void onConfirmPayDayFail(java.lang.String errorMessage) {
        OnConfirmPayDayFailCommand onConfirmPayDayFailCommand
                = new OnConfirmPayDayFailCommand(errorMessage);
        this.viewCommands.beforeApply(onConfirmPayDayFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusView moxyViewAction : views) {
            moxyViewAction.onConfirmPayDayFail(errorMessage);
        }

        this.viewCommands.afterApply(onConfirmPayDayFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusView moxyViewAction : views) {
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

        for (RequestLoanOnlineCreditCheckStatusView moxyViewAction : views) {
            moxyViewAction.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnCheckStatusSuccessCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusView> {
        /**
         * The status response kept for replay into onCheckStatusSuccess.
         */
        public final RequestLoanOnlineCreditCheckStatusResponse arg0;

        OnCheckStatusSuccessCommand(RequestLoanOnlineCreditCheckStatusResponse arg0) {
            super("onCheckStatusSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusView mvpView) {
            mvpView.onCheckStatusSuccess(arg0);
        }
    }

    public class OnCheckStatusFailCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusView> {
        public final String arg0;

        OnCheckStatusFailCommand(String arg0) {
            super("onCheckStatusFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusView mvpView) {
            mvpView.onCheckStatusFail(arg0);
        }
    }

    public class OnConfirmPayDaySuccessCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusView> {
        /**
         * The holder kept for replay into onConfirmPayDaySuccess.
         */
        public final LoanRequestHolder arg0;

        OnConfirmPayDaySuccessCommand(LoanRequestHolder arg0) {
            super("onConfirmPayDaySuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusView mvpView) {
            mvpView.onConfirmPayDaySuccess(arg0);
        }
    }

    public class OnConfirmPayDayFailCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusView> {
        /**
         * Failure message kept for replay into onConfirmPayDayFail; null is stored and passed as
         * is.
         */
        public final String arg0;

        OnConfirmPayDayFailCommand(String arg0) {
            super("onConfirmPayDayFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusView mvpView) {
            mvpView.onConfirmPayDayFail(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusView> {
        HideLoadingCommand() {
            // Hide loading is queued like any result, so a view attached after both loading calls
            // receives showLoading and then hideLoading.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusView mvpView) {
            mvpView.hideLoading();
        }
    }
}
