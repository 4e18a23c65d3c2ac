/*
 * Forwards contract signing status results from a presenter to attached views and holds them for a
 * view that attaches later. Each method packs its arguments into a command and gives it to the
 * inherited viewCommands. It stops there when no view is attached; otherwise it calls the same
 * method on every attached view and then marks the command applied. Because every command here
 * uses OneExecutionStateStrategy, a result delivered while detached is replayed once on the next
 * attach and removed afterwards. Success and no response both carry a
 * SignContractAgreementResponse, so the view, not this class, decides what each outcome means.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.SignContractAgreementResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter talks to this object as if it were the view; the list of attached views may be
 * empty.
 */
public class RequestLoanOnlineCreditCheckStatusSignView$$State extends MvpViewState<RequestLoanOnlineCreditCheckStatusSignView> implements RequestLoanOnlineCreditCheckStatusSignView {
    @Override
    public void onSignSuccess(SignContractAgreementResponse response) {
        OnSignSuccessCommand onSignSuccessCommand
                = new OnSignSuccessCommand(response);
        // Queued ahead of the view check, which is how the response reaches a screen attached
        // after the call.
        this.viewCommands.beforeApply(onSignSuccessCommand);

        // Early return keeps the command pending; it is removed only by afterApply below.
        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusSignView moxyViewAction : views) {
            moxyViewAction.onSignSuccess(response);
        }

        // Delivery done; the one-execution strategy takes the command off the queue here.
        this.viewCommands.afterApply(onSignSuccessCommand);
    }

    @Override
    public void onSignFail(java.lang.String errorMessage) {
        OnSignFailCommand onSignFailCommand
                = new OnSignFailCommand(errorMessage);
        this.viewCommands.beforeApply(onSignFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusSignView moxyViewAction : views) {
            moxyViewAction.onSignFail(errorMessage);
        }

        this.viewCommands.afterApply(onSignFailCommand);
    }

    @Override
    public void onSignNoResponse(SignContractAgreementResponse response) {
        // Same payload type as onSignSuccess, but queued under its own command so the view gets
        // onSignNoResponse on replay.
        OnSignNoResponseCommand onSignNoResponseCommand
                = new OnSignNoResponseCommand(response);
        this.viewCommands.beforeApply(onSignNoResponseCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusSignView moxyViewAction : views) {
            moxyViewAction.onSignNoResponse(response);
        }

        this.viewCommands.afterApply(onSignNoResponseCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditCheckStatusSignView moxyViewAction : views) {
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

        for (RequestLoanOnlineCreditCheckStatusSignView moxyViewAction : views) {
            moxyViewAction.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnSignSuccessCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusSignView> {
        public final SignContractAgreementResponse arg0;

        OnSignSuccessCommand(SignContractAgreementResponse arg0) {
            super("onSignSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusSignView mvpView) {
            mvpView.onSignSuccess(arg0);
        }
    }

    public class OnSignFailCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusSignView> {
        /**
         * The error message is stored as given, including null, and passed unchanged on replay.
         */
        public final String arg0;

        OnSignFailCommand(String arg0) {
            super("onSignFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusSignView mvpView) {
            mvpView.onSignFail(arg0);
        }
    }

    public class OnSignNoResponseCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusSignView> {
        /**
         * Holds the response from onSignNoResponse for a later replay.
         */
        public final SignContractAgreementResponse arg0;

        OnSignNoResponseCommand(SignContractAgreementResponse arg0) {
            super("onSignNoResponse", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusSignView mvpView) {
            mvpView.onSignNoResponse(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusSignView> {
        ShowLoadingCommand() {
            // The tag and strategy class passed to the base command tell the queue how to keep it.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusSignView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditCheckStatusSignView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditCheckStatusSignView mvpView) {
            mvpView.hideLoading();
        }
    }
}
