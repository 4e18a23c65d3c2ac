/*
 * Relays each call on the insurance-step view to all attached views and keeps it as a command in
 * viewCommands until delivered. Each method wraps its arguments, queues the command, stops if no
 * view is attached, otherwise calls every view and then completes the command. All four commands
 * use OneExecutionStateStrategy. As a result, a success, failure or loading call made with no view
 * attached is applied exactly once to the next view that attaches.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditInsuranceView$$State extends MvpViewState<RequestLoanOnlineCreditInsuranceView> implements RequestLoanOnlineCreditInsuranceView {

    @Override
    public void onInsuranceSuccess(LoanRequestHolder holder) {
        OnInsuranceSuccessCommand command = new OnInsuranceSuccessCommand(holder);
        // The strategy runs here first; for a one-execution command this stores it until
        // afterApply removes it.
        viewCommands.beforeApply(command);

        // An early return leaves the stored command in place, so the call is replayed rather than
        // lost.
        if (hasNotView()) return;

        for (RequestLoanOnlineCreditInsuranceView view : views) {
            view.onInsuranceSuccess(holder);
        }

        // Removing the command here stops a later attach from receiving an outcome that was
        // already shown live.
        viewCommands.afterApply(command);
    }

    @Override
    public void onInsuranceFail(String errorMessage) {
        OnInsuranceFailCommand command = new OnInsuranceFailCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditInsuranceView view : views) {
            view.onInsuranceFail(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditInsuranceView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditInsuranceView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the holder so that a view attaching later gets the same insurance result through
     * apply.
     */
    public class OnInsuranceSuccessCommand extends ViewCommand<RequestLoanOnlineCreditInsuranceView> {
        public final LoanRequestHolder holder;

        OnInsuranceSuccessCommand(LoanRequestHolder holder) {
            super("onInsuranceSuccess", OneExecutionStateStrategy.class);
            this.holder = holder;
        }

        @Override
        public void apply(RequestLoanOnlineCreditInsuranceView mvpView) {
            mvpView.onInsuranceSuccess(holder);
        }
    }

    /**
     * The message is kept as passed, null included, and replayed through onInsuranceFail.
     */
    public class OnInsuranceFailCommand extends ViewCommand<RequestLoanOnlineCreditInsuranceView> {
        public final String errorMessage;

        OnInsuranceFailCommand(String errorMessage) {
            super("onInsuranceFail", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(RequestLoanOnlineCreditInsuranceView mvpView) {
            mvpView.onInsuranceFail(errorMessage);
        }
    }

    /**
     * Has no payload; the show and hide commands together restore the loading state in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditInsuranceView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditInsuranceView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditInsuranceView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditInsuranceView mvpView) {
            mvpView.hideLoading();
        }
    }
}
