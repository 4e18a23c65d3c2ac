/*
 * Relays a presenter's results for the loan request back step to attached views, and keeps each
 * one queued for a view that is not attached yet. Each method builds a command holding its
 * arguments and registers it with the inherited viewCommands before checking for views. It then
 * calls the matching method on every attached view and reports the command as applied. Under
 * OneExecutionStateStrategy a queued command runs once on the next attach and is then discarded,
 * so a back success or failure is neither lost while the screen is away nor shown twice.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the view from the presenter's side; every view attached through MvpViewState is in
 * views.
 */
public class RequestLoanOnlineCreditBackView$$State extends MvpViewState<RequestLoanOnlineCreditBackView> implements RequestLoanOnlineCreditBackView {
    @Override
    public void onBackSuccess(LoanRequestHolder holder) {
        OnBackSuccessCommand onBackSuccessCommand
                = new OnBackSuccessCommand(holder);
        // Registered first so the holder survives in the queue even when no view receives it now.
        this.viewCommands.beforeApply(onBackSuccessCommand);

        // Returning here leaves the command queued, because afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // With several attached views, each one receives the same holder reference, in the
        // iteration order of views.
        for (RequestLoanOnlineCreditBackView moxyViewAction : views) {
            moxyViewAction.onBackSuccess(holder);
        }

        // Only reached after delivery, so the queue can drop this one-shot command.
        this.viewCommands.afterApply(onBackSuccessCommand);
    }

    @Override
    public void onBackFail(java.lang.String errorMessage) {
        OnBackFailCommand onBackFailCommand
                = new OnBackFailCommand(errorMessage);
        this.viewCommands.beforeApply(onBackFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditBackView moxyViewAction : views) {
            moxyViewAction.onBackFail(errorMessage);
        }

        this.viewCommands.afterApply(onBackFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditBackView moxyViewAction : views) {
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

        for (RequestLoanOnlineCreditBackView moxyViewAction : views) {
            moxyViewAction.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnBackSuccessCommand extends ViewCommand<RequestLoanOnlineCreditBackView> {
        /**
         * Kept so a replay passes the exact holder given to onBackSuccess.
         */
        public final LoanRequestHolder arg0;

        OnBackSuccessCommand(LoanRequestHolder arg0) {
            super("onBackSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditBackView mvpView) {
            mvpView.onBackSuccess(arg0);
        }
    }

    public class OnBackFailCommand extends ViewCommand<RequestLoanOnlineCreditBackView> {
        public final String arg0;

        OnBackFailCommand(String arg0) {
            super("onBackFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditBackView mvpView) {
            mvpView.onBackFail(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditBackView> {
        ShowLoadingCommand() {
            // Loading commands use the same one-shot strategy, so a showLoading issued while
            // detached is replayed once on attach.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditBackView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditBackView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditBackView mvpView) {
            mvpView.hideLoading();
        }
    }
}
