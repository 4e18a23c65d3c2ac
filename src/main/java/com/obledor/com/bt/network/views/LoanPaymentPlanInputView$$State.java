/*
 * Queues loan-payment-plan results and forwards them to the attached LoanPaymentPlanInputView
 * instances. Each method wraps its arguments in a ViewCommand, queues it with beforeApply, and
 * stops early when no view is attached. Otherwise it calls every attached view and then clears the
 * command with afterApply. OneExecutionStateStrategy means a result produced with no screen
 * attached is applied once when one attaches, and a delivered result is not replayed.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.LoanPaymentPlanResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import retrofit2.Response;

/**
 * The four methods share the inherited views set and viewCommands queue. Queued commands are
 * replayed in the order they were added.
 */
public class LoanPaymentPlanInputView$$State extends MvpViewState<LoanPaymentPlanInputView> implements LoanPaymentPlanInputView {

    @Override
    public void onGetPaymentPlanSuccess(Response<LoanPaymentPlanResponse> response) {
        OnGetPaymentPlanSuccessCommand onGetPaymentPlanSuccessCommand = new OnGetPaymentPlanSuccessCommand(response);
        // The command is queued first, so the response survives a period in which no view is
        // attached.
        viewCommands.beforeApply(onGetPaymentPlanSuccessCommand);

        // The early return skips afterApply, which leaves the command queued for the next view
        // that attaches.
        if (hasNotView()) {
            return;
        }

        for (LoanPaymentPlanInputView view : views) {
            view.onGetPaymentPlanSuccess(response);
        }

        // This drops the command once every attached view has received the response, so the
        // response is not delivered twice.
        viewCommands.afterApply(onGetPaymentPlanSuccessCommand);
    }

    @Override
    public void onGetPaymentPlanFailed(String error, ErrorObj errorObj) {
        OnGetPaymentPlanFailedCommand onGetPaymentPlanFailedCommand = new OnGetPaymentPlanFailedCommand(error, errorObj);
        viewCommands.beforeApply(onGetPaymentPlanFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (LoanPaymentPlanInputView view : views) {
            view.onGetPaymentPlanFailed(error, errorObj);
        }

        viewCommands.afterApply(onGetPaymentPlanFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (LoanPaymentPlanInputView view : views) {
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

        for (LoanPaymentPlanInputView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetPaymentPlanSuccessCommand extends ViewCommand<LoanPaymentPlanInputView> {

        /**
         * Holds the whole Retrofit Response rather than only its body, so the view receives the
         * same object the presenter passed in, including the HTTP status and headers.
         */
        public final Response<LoanPaymentPlanResponse> response;

        OnGetPaymentPlanSuccessCommand(Response<LoanPaymentPlanResponse> response) {
            super("onGetPaymentPlanSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoanPaymentPlanInputView view) {
            view.onGetPaymentPlanSuccess(response);
        }
    }

    /**
     * Stores the error text as message and the error object as errorObj, and passes them back in
     * that order when replayed.
     */
    public class OnGetPaymentPlanFailedCommand extends ViewCommand<LoanPaymentPlanInputView> {

        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentPlanFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentPlanFailed", OneExecutionStateStrategy.class);

            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoanPaymentPlanInputView view) {
            view.onGetPaymentPlanFailed(message, errorObj);
        }
    }

    /**
     * Carries no data. A queued showLoading followed by a queued hideLoading are both replayed in
     * order, so the indicator ends up hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<LoanPaymentPlanInputView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanPaymentPlanInputView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<LoanPaymentPlanInputView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanPaymentPlanInputView view) {
            view.hideLoading();
        }
    }
}
