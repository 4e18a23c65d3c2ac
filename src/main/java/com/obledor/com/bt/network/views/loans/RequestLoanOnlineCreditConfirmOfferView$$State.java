/*
 * Records each call on the loan offer-confirmation view as a command object and forwards it to
 * every attached view. Each public method wraps its arguments in a command and hands it to the
 * shared viewCommands queue before delivery. It then calls the same method on each view in views
 * and reports the delivery back, so the queue can drop the command. All four commands use
 * OneExecutionStateStrategy, so a call made while no view is attached waits in the queue and is
 * replayed once on the next attach instead of being lost.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditConfirmOfferView$$State extends MvpViewState<RequestLoanOnlineCreditConfirmOfferView> implements RequestLoanOnlineCreditConfirmOfferView {

    @Override
    public void onCreditConfirmOfferSuccess(LoanRequestHolder loanRequestHolder) {
        OnCreditConfirmOfferSuccessCommand command = new OnCreditConfirmOfferSuccessCommand(loanRequestHolder);
        // Queueing happens before the view check so that, with no view attached, the early return
        // below leaves the command stored for replay.
        viewCommands.beforeApply(command);

        // True when no view is attached; returning here skips afterApply, which is what keeps the
        // command queued.
        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmOfferView view : views) {
            view.onCreditConfirmOfferSuccess(loanRequestHolder);
        }

        // Under the one-execution strategy this removes the command, so a view that attaches later
        // does not receive it a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void onCreditConfirmOfferFail(String errorMessage) {
        OnCreditConfirmOfferFailCommand command = new OnCreditConfirmOfferFailCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmOfferView view : views) {
            view.onCreditConfirmOfferFail(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmOfferView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmOfferView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the loan data so the success call can be replayed to a view that attaches after it
     * happened; apply repeats the call the live loop makes.
     */
    public class OnCreditConfirmOfferSuccessCommand extends ViewCommand<RequestLoanOnlineCreditConfirmOfferView> {
        public final LoanRequestHolder loanRequestHolder;

        OnCreditConfirmOfferSuccessCommand(LoanRequestHolder loanRequestHolder) {
            // The name string tags the command in the queue and the strategy class decides how
            // long it is kept there.
            super("onCreditConfirmOfferSuccess", OneExecutionStateStrategy.class);
            this.loanRequestHolder = loanRequestHolder;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmOfferView mvpView) {
            mvpView.onCreditConfirmOfferSuccess(loanRequestHolder);
        }
    }

    public class OnCreditConfirmOfferFailCommand extends ViewCommand<RequestLoanOnlineCreditConfirmOfferView> {
        public final String errorMessage;

        OnCreditConfirmOfferFailCommand(String errorMessage) {
            super("onCreditConfirmOfferFail", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmOfferView mvpView) {
            mvpView.onCreditConfirmOfferFail(errorMessage);
        }
    }

    /**
     * Carries no data, so replaying it only repeats showLoading on a view that missed the live
     * call.
     */
    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditConfirmOfferView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmOfferView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditConfirmOfferView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmOfferView mvpView) {
            mvpView.hideLoading();
        }
    }
}
