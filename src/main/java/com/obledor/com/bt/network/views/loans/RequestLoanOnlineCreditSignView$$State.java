/*
 * Queues and forwards the outcome of signing an online loan request to attached views through
 * Moxy's view state. Each interface method wraps its argument in a command, queues it, calls the
 * same method on every attached view, and then removes the command from the queue. When no view is
 * attached, the command stays queued under OneExecutionStateStrategy and is replayed once through
 * apply when a view attaches. Sign results come in three shapes: a success response, a failure
 * message, and a response passed through the no-response callback.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.LoanRequestSignResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditSignView$$State extends MvpViewState<RequestLoanOnlineCreditSignView> implements RequestLoanOnlineCreditSignView {
    @Override
    public void onSignSuccess(LoanRequestSignResponse loanRequestSignResponse) {
        OnSignSuccessCommand onSignSuccessCommand = new OnSignSuccessCommand(loanRequestSignResponse);
        // The command must be queued before the view check, because the early return skips
        // delivery and leaves this queued command as the only record of the signing result.
        viewCommands.beforeApply(onSignSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditSignView view : views) {
            view.onSignSuccess(loanRequestSignResponse);
        }

        viewCommands.afterApply(onSignSuccessCommand);
    }

    @Override
    public void onSignFail(String message) {
        OnSignFailCommand onSignFailCommand = new OnSignFailCommand(message);
        viewCommands.beforeApply(onSignFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditSignView view : views) {
            view.onSignFail(message);
        }

        viewCommands.afterApply(onSignFailCommand);
    }

    /**
     * The no-response case carries a full response object, like the success case. The
     * one-execution strategy never replaces earlier commands, so if success and no-response both
     * arrive while detached, both are replayed in call order.
     */
    @Override
    public void onSignNoResponse(LoanRequestSignResponse loanRequestSignResponse) {
        OnSignNoResponseCommand onSignNoResponseCommand = new OnSignNoResponseCommand(loanRequestSignResponse);
        viewCommands.beforeApply(onSignNoResponseCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditSignView view : views) {
            view.onSignNoResponse(loanRequestSignResponse);
        }

        // Removing the delivered command here keeps a view that attaches later from handling the
        // same sign result a second time.
        viewCommands.afterApply(onSignNoResponseCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditSignView view : views) {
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

        for (RequestLoanOnlineCreditSignView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnSignSuccessCommand extends ViewCommand<RequestLoanOnlineCreditSignView> {
        public final LoanRequestSignResponse arg0;
        OnSignSuccessCommand(LoanRequestSignResponse arg0) {
            super("onSignSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditSignView view) {
            view.onSignSuccess(arg0);
        }
    }

    public class OnSignFailCommand extends ViewCommand<RequestLoanOnlineCreditSignView> {
        public final String arg0;
        OnSignFailCommand(String arg0) {
            super("onSignFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditSignView view) {
            view.onSignFail(arg0);
        }
    }

    public class OnSignNoResponseCommand extends ViewCommand<RequestLoanOnlineCreditSignView> {
        /**
         * Stored by reference for replay; apply passes this same object to the view.
         */
        public final LoanRequestSignResponse arg0;
        OnSignNoResponseCommand(LoanRequestSignResponse arg0) {
            super("onSignNoResponse", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditSignView view) {
            view.onSignNoResponse(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditSignView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditSignView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditSignView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditSignView view) {
            view.hideLoading();
        }
    }

}
