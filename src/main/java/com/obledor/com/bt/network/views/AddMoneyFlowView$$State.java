/*
 * Routes payment progress results and loading state from a presenter to AddMoneyFlowView instances
 * through a queue of commands. Every method creates its command, passes it to beforeApply, calls
 * the matching method on each attached view, then passes it to afterApply. All four commands use
 * OneExecutionStateStrategy. A call issued with no view attached is therefore kept and run once
 * when a view appears, and a call that reached the views is removed.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentProgressResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddMoneyFlowView$$State extends MvpViewState<AddMoneyFlowView> implements AddMoneyFlowView {

    @Override
    public void onGetPaymentProgressSuccess(AddMoneyGetPaymentProgressResponse response) {
        // The progress response is captured here so a view that attaches after the request
        // finishes still receives it.
        OnGetPaymentProgressSuccessCommand onGetPaymentProgressSuccessCommand = new OnGetPaymentProgressSuccessCommand(response);
        viewCommands.beforeApply(onGetPaymentProgressSuccessCommand);


        // Skips both delivery and afterApply when nothing is attached, leaving the queued command
        // for later.
        if (hasNotView()) {
            return;
        }

        for (AddMoneyFlowView v : views) {
            v.onGetPaymentProgressSuccess(response);
        }

        viewCommands.afterApply(onGetPaymentProgressSuccessCommand);
    }

    @Override
    public void onGetPaymentProgressFailed(String resultMessage, ErrorObj error) {
        // Failure arguments are stored as given; a null message or null ErrorObj is kept and
        // passed on unchanged.
        OnGetPaymentProgressFailedCommand onGetPaymentProgressFailedCommand = new OnGetPaymentProgressFailedCommand(resultMessage, error);
        viewCommands.beforeApply(onGetPaymentProgressFailedCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyFlowView v : views) {
            v.onGetPaymentProgressFailed(resultMessage, error);
        }

        viewCommands.afterApply(onGetPaymentProgressFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyFlowView v : views) {
            v.showLoading();
        }

        // If a view throws inside the loop above, this line is not reached and the command stays
        // queued.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AddMoneyFlowView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetPaymentProgressSuccessCommand extends ViewCommand<AddMoneyFlowView> {

        /**
         * Read by apply when the queued command is replayed to a view.
         */
        public final AddMoneyGetPaymentProgressResponse response;

        OnGetPaymentProgressSuccessCommand(AddMoneyGetPaymentProgressResponse response) {
            super("onGetPaymentProgressSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AddMoneyFlowView v) {
            v.onGetPaymentProgressSuccess(response);
        }
    }

    /**
     * Mirrors the two-argument failure call so a replay is indistinguishable from the live call.
     */
    public class OnGetPaymentProgressFailedCommand extends ViewCommand<AddMoneyFlowView> {

        public final String resultMessage;
        public final ErrorObj error;

        OnGetPaymentProgressFailedCommand(String resultMessage, ErrorObj error) {
            super("onGetPaymentProgressFailed", OneExecutionStateStrategy.class);
            this.resultMessage = resultMessage;
            this.error = error;
        }

        @Override
        public void apply(AddMoneyFlowView v) {
            v.onGetPaymentProgressFailed(resultMessage, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AddMoneyFlowView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyFlowView v) {
            v.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AddMoneyFlowView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyFlowView v) {
            v.hideLoading();
        }
    }
}
