/*
 * Queues loan-repayment screen results and forwards them to the attached LoanRepaymentInputView
 * instances. There are three requests, the repayment reasons, the loan account and the fee
 * calculation, and each has a success callback and a failure callback. There are also showLoading
 * and hideLoading. Every method creates a ViewCommand, queues it with beforeApply, returns early
 * if no view is attached, and otherwise calls every attached view and then afterApply. With
 * OneExecutionStateStrategy, each queued command is applied once to the next view that attaches
 * and then dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentAccountResponse;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * All eight methods share the inherited views set and viewCommands queue. Results that arrive
 * while no view is attached are replayed in the order they were received.
 */
public class LoanRepaymentInputView$$State extends MvpViewState<LoanRepaymentInputView> implements LoanRepaymentInputView {
    @Override
    public void onGetReasonRepaymentSuccess(List<SpinnerDictionary> repaymentReasonArray) {
        OnGetReasonRepaymentSuccessCommand onGetReasonRepaymentSuccessCommand = new OnGetReasonRepaymentSuccessCommand(repaymentReasonArray);
        // The command is queued before the view check, so a reasons list that arrives without a
        // screen attached is kept for later delivery.
        viewCommands.beforeApply(onGetReasonRepaymentSuccessCommand);

        // No attached view means the method returns here, and the command stays in the queue until
        // apply runs on a view that attaches.
        if (hasNotView()) {
            return;
        }

        for (LoanRepaymentInputView view : views) {
            view.onGetReasonRepaymentSuccess(repaymentReasonArray);
        }

        // This removes the command after every attached view has received the reasons, so a later
        // attach does not repeat them.
        viewCommands.afterApply(onGetReasonRepaymentSuccessCommand);
    }

    @Override
    public void onGetReasonRepaymentFailed(String error, ErrorObj errorObj) {
        OnGetReasonRepaymentFailedCommand onGetReasonRepaymentFailedCommand = new OnGetReasonRepaymentFailedCommand(error, errorObj);
        viewCommands.beforeApply(onGetReasonRepaymentFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (LoanRepaymentInputView view : views) {
            view.onGetReasonRepaymentFailed(error, errorObj);
        }

        viewCommands.afterApply(onGetReasonRepaymentFailedCommand);
    }

    @Override
    public void onGetLoanAccountSuccess(LoanRepaymentAccountResponse response) {
        OnGetLoanAccountSuccessCommand onGetLoanAccountSuccessCommand = new OnGetLoanAccountSuccessCommand(response);
        viewCommands.beforeApply(onGetLoanAccountSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (LoanRepaymentInputView view : views) {
            view.onGetLoanAccountSuccess(response);
        }

        viewCommands.afterApply(onGetLoanAccountSuccessCommand);
    }

    @Override
    public void onGetLoanAccountFailed(String error, ErrorObj errorObj) {
        OnGetLoanAccountFailedCommand onGetLoanAccountFailedCommand = new OnGetLoanAccountFailedCommand(error, errorObj);
        viewCommands.beforeApply(onGetLoanAccountFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (LoanRepaymentInputView view : views) {
            view.onGetLoanAccountFailed(error, errorObj);
        }

        viewCommands.afterApply(onGetLoanAccountFailedCommand);
    }

    @Override
    public void onCalculateFeeSuccess(BigDecimal fee) {
        OnCalculateFeeSuccessCommand onCalculateFeeSuccessCommand = new OnCalculateFeeSuccessCommand(fee);
        // The fee is queued like the other results. If no view is attached, the fee is shown when
        // the screen next attaches.
        viewCommands.beforeApply(onCalculateFeeSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (LoanRepaymentInputView view : views) {
            view.onCalculateFeeSuccess(fee);
        }

        viewCommands.afterApply(onCalculateFeeSuccessCommand);
    }

    @Override
    public void onCalculateFeeFailed(String error) {
        // Unlike the other failure commands, this one carries only the error text and no ErrorObj.
        OnCalculateFeeFailedCommand onCalculateFeeFailedCommand = new OnCalculateFeeFailedCommand(error);
        viewCommands.beforeApply(onCalculateFeeFailedCommand);

        // Returning here skips both the calls to the views and afterApply, so the fee error waits
        // in the queue.
        if (hasNotView()) {
            return;
        }

        for (LoanRepaymentInputView view : views) {
            view.onCalculateFeeFailed(error);
        }

        viewCommands.afterApply(onCalculateFeeFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (LoanRepaymentInputView view : views) {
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

        for (LoanRepaymentInputView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the incoming repaymentReasonArray as reasons and passes that same list to the view on
     * replay.
     */
    public class OnGetReasonRepaymentSuccessCommand extends ViewCommand<LoanRepaymentInputView> {

        public final List<SpinnerDictionary> reasons;

        OnGetReasonRepaymentSuccessCommand(List<SpinnerDictionary> reasons) {
            super("onGetReasonRepaymentSuccess", OneExecutionStateStrategy.class);
            this.reasons = reasons;
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.onGetReasonRepaymentSuccess(reasons);
        }
    }

    public class OnGetReasonRepaymentFailedCommand extends ViewCommand<LoanRepaymentInputView> {

        public final String message;
        public final ErrorObj errorObj;

        OnGetReasonRepaymentFailedCommand(String message, ErrorObj errorObj) {
            super("onGetReasonRepaymentFailed", OneExecutionStateStrategy.class);

            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.onGetReasonRepaymentFailed(message, errorObj);
        }
    }

    /**
     * Keeps the loan account response for a view that attaches after the account request finished.
     */
    public class OnGetLoanAccountSuccessCommand extends ViewCommand<LoanRepaymentInputView> {

        public final LoanRepaymentAccountResponse response;

        OnGetLoanAccountSuccessCommand(LoanRepaymentAccountResponse response) {
            super("onGetLoanAccountSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.onGetLoanAccountSuccess(response);
        }
    }

    public class OnGetLoanAccountFailedCommand extends ViewCommand<LoanRepaymentInputView> {

        public final String message;
        public final ErrorObj errorObj;

        OnGetLoanAccountFailedCommand(String message, ErrorObj errorObj) {
            super("onGetLoanAccountFailed", OneExecutionStateStrategy.class);

            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.onGetLoanAccountFailed(message, errorObj);
        }
    }

    public class OnCalculateFeeSuccessCommand extends ViewCommand<LoanRepaymentInputView> {

        public final BigDecimal fee;

        OnCalculateFeeSuccessCommand(BigDecimal fee) {
            super("onCalculateFeeSuccess", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.onCalculateFeeSuccess(fee);
        }
    }

    /**
     * Replays a fee-calculation failure. Only a message is kept, to match the single-argument
     * interface method.
     */
    public class OnCalculateFeeFailedCommand extends ViewCommand<LoanRepaymentInputView> {

        public final String message;

        OnCalculateFeeFailedCommand(String message) {
            super("onCalculateFeeFailed", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.onCalculateFeeFailed(message);
        }
    }

    /**
     * Carries no data. If showLoading and then hideLoading are queued while no view is attached,
     * both are replayed in that order and the indicator ends up hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<LoanRepaymentInputView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.showLoading();
        }
    }

    /**
     * The counterpart of ShowLoadingCommand. It is also applied only once to the next view that
     * attaches.
     */
    public class HideLoadingCommand extends ViewCommand<LoanRepaymentInputView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanRepaymentInputView view) {
            view.hideLoading();
        }
    }
}
