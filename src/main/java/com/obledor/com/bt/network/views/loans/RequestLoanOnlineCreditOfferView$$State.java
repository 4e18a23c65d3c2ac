/*
 * Buffers the results of the credit-offer and pay-day confirmation steps of an online loan request
 * and forwards them to whichever views are attached, using Moxy's view-state mechanism. A
 * presenter calls the interface methods here. Each call wraps its argument in a matching command,
 * queues it, calls the same method on every attached view, and then lets the queue drop it.
 * Because every command uses OneExecutionStateStrategy, a call made while no view is attached
 * stays queued. It is replayed once through the command's apply when a view attaches, and then
 * removed.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditOfferView$$State extends MvpViewState<RequestLoanOnlineCreditOfferView> implements RequestLoanOnlineCreditOfferView {
    @Override
    public void onCreditOfferSuccess(LoanRequestHolder loanRequestHolder) {
        OnCreditOfferSuccessCommand onCreditOfferSuccessCommand = new OnCreditOfferSuccessCommand(loanRequestHolder);
        // The command is queued before the view check on purpose: when no view is attached the
        // early return below leaves it pending, so the result still reaches the next view to
        // attach.
        viewCommands.beforeApply(onCreditOfferSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view is called directly here, not through apply; with two views attached
        // both receive the same holder instance.
        for (RequestLoanOnlineCreditOfferView view : views) {
            view.onCreditOfferSuccess(loanRequestHolder);
        }

        // Under the one-execution strategy this removes the delivered command from the queue, so a
        // view attaching later does not see this result again.
        viewCommands.afterApply(onCreditOfferSuccessCommand);
    }

    @Override
    public void onCreditOfferFail(String message) {
        // Failure messages follow the same queue-then-deliver path; the message is stored and
        // passed on unchanged, null included.
        OnCreditOfferFailCommand onCreditOfferFailCommand = new OnCreditOfferFailCommand(message);
        viewCommands.beforeApply(onCreditOfferFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditOfferView view : views) {
            view.onCreditOfferFail(message);
        }

        viewCommands.afterApply(onCreditOfferFailCommand);
    }

    @Override
    public void onConfirmPayDaySuccess(LoanRequestHolder loanRequestHolder) {
        OnConfirmPayDaySuccessCommand onConfirmPayDaySuccessCommand = new OnConfirmPayDaySuccessCommand(loanRequestHolder);
        viewCommands.beforeApply(onConfirmPayDaySuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditOfferView view : views) {
            view.onConfirmPayDaySuccess(loanRequestHolder);
        }

        viewCommands.afterApply(onConfirmPayDaySuccessCommand);
    }

    @Override
    public void onConfirmPayDayFail(String message) {
        OnConfirmPayDayFailCommand onConfirmPayDayFailCommand = new OnConfirmPayDayFailCommand(message);
        viewCommands.beforeApply(onConfirmPayDayFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditOfferView view : views) {
            view.onConfirmPayDayFail(message);
        }

        viewCommands.afterApply(onConfirmPayDayFailCommand);
    }

    /**
     * showLoading and hideLoading are not declared in the view interface itself, so these
     * overrides satisfy methods inherited through BaseView. If both are queued while detached,
     * replay runs them in call order, leaving the loader hidden.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditOfferView view : views) {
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

        for (RequestLoanOnlineCreditOfferView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }


    /**
     * Holds the offer result so that apply can replay it to a view that attaches after the call.
     * The tag passed to super is the method name, and the strategy class decides how the queue
     * treats the command.
     */
    public class OnCreditOfferSuccessCommand extends ViewCommand<RequestLoanOnlineCreditOfferView> {
        /**
         * Kept by reference, so changes made to the holder after the call are visible when the
         * command is replayed.
         */
        public final LoanRequestHolder arg0;
        OnCreditOfferSuccessCommand(LoanRequestHolder arg0) {
            super("onCreditOfferSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditOfferView view) {
            view.onCreditOfferSuccess(arg0);
        }
    }

    public class OnCreditOfferFailCommand extends ViewCommand<RequestLoanOnlineCreditOfferView> {
        public final String arg0;
        OnCreditOfferFailCommand(String arg0) {
            super("onCreditOfferFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditOfferView view) {
            view.onCreditOfferFail(arg0);
        }
    }

    public class OnConfirmPayDaySuccessCommand extends ViewCommand<RequestLoanOnlineCreditOfferView> {
        public final LoanRequestHolder arg0;
        OnConfirmPayDaySuccessCommand(LoanRequestHolder arg0) {
            super("onConfirmPayDaySuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditOfferView view) {
            view.onConfirmPayDaySuccess(arg0);
        }
    }

    public class OnConfirmPayDayFailCommand extends ViewCommand<RequestLoanOnlineCreditOfferView> {
        public final String arg0;
        OnConfirmPayDayFailCommand(String arg0) {
            super("onConfirmPayDayFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditOfferView view) {
            view.onConfirmPayDayFail(arg0);
        }
    }

    /**
     * A command with no argument, yet each call still creates a new one, so two showLoading calls
     * made while detached are replayed twice.
     */
    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditOfferView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditOfferView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditOfferView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditOfferView view) {
            view.hideLoading();
        }
    }

}
