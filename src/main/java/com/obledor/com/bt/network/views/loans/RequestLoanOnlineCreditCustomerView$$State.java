/*
 * Turns every call on the customer-step view into a command, queues it in viewCommands, delivers
 * it to each attached view and then marks it done. The four commands use
 * OneExecutionStateStrategy. When no view is attached, the method returns right after queueing, so
 * the command stays and is run once on the next view that attaches, then removed. Callers
 * therefore do not need to check whether a view is present before reporting results.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditCustomerView$$State extends MvpViewState<RequestLoanOnlineCreditCustomerView> implements RequestLoanOnlineCreditCustomerView {

    @Override
    public void onCustomerSuccess(LoanRequestHolder loanRequestHolder) {
        OnCustomerSuccessCommand command = new OnCustomerSuccessCommand(loanRequestHolder);
        // This must come before the view check; moving it after the return would drop calls made
        // while no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditCustomerView view : views) {
            // The holder object itself is passed, so all attached views receive one shared
            // instance.
            view.onCustomerSuccess(loanRequestHolder);
        }

        // Skipped on the early-return path, which is how an undelivered command stays pending.
        viewCommands.afterApply(command);
    }

    @Override
    public void onCustomerFail(String errorMessage) {
        OnCustomerFailCommand command = new OnCustomerFailCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditCustomerView view : views) {
            view.onCustomerFail(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditCustomerView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditCustomerView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the holder for delayed delivery; apply makes the same call that the live loop makes.
     */
    public class OnCustomerSuccessCommand extends ViewCommand<RequestLoanOnlineCreditCustomerView> {
        public final LoanRequestHolder loanRequestHolder;

        OnCustomerSuccessCommand(LoanRequestHolder loanRequestHolder) {
            super("onCustomerSuccess", OneExecutionStateStrategy.class);
            this.loanRequestHolder = loanRequestHolder;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCustomerView mvpView) {
            mvpView.onCustomerSuccess(loanRequestHolder);
        }
    }

    /**
     * The message is held as given, null included, and handed to onCustomerFail on replay.
     */
    public class OnCustomerFailCommand extends ViewCommand<RequestLoanOnlineCreditCustomerView> {
        public final String errorMessage;

        OnCustomerFailCommand(String errorMessage) {
            super("onCustomerFail", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCustomerView mvpView) {
            mvpView.onCustomerFail(errorMessage);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditCustomerView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditCustomerView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Payload-free counterpart of ShowLoadingCommand; a queued show and hide are replayed in the
     * order in which they were made.
     */
    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditCustomerView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditCustomerView mvpView) {
            mvpView.hideLoading();
        }
    }
}
