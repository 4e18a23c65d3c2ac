/*
 * Sits between a presenter and the screen that fetches the fee for a new online request. Calls are
 * wrapped as commands, queued, sent to every attached view, and then released. With no view
 * attached, a command waits and is replayed once to the next view that attaches. The loading
 * indicator goes through the same queue as the fee results.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestFeeResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Acts as the view for the presenter; attached screens are in the inherited views set.
 */
public class CIPOnlineNewRequestView$$State extends MvpViewState<CIPOnlineNewRequestView> implements CIPOnlineNewRequestView {
    @Override
    public void onCIPOnlineNewRequestGetFeeSuccess(CIPOnlineNewRequestFeeResponse cipOnlineNewRequestFeeResponse) {
        // Wraps the fee response so it can be replayed if no view is attached now.
        OnCIPOnlineNewRequestGetFeeSuccessCommand onCIPOnlineNewRequestGetFeeSuccessCommand = new OnCIPOnlineNewRequestGetFeeSuccessCommand(cipOnlineNewRequestFeeResponse);
        this.viewCommands.beforeApply(onCIPOnlineNewRequestGetFeeSuccessCommand);
        // With no attached view, the command waits in the queue and afterApply does not run.
        if (this.hasNotView()) {
            return;
        }
        // The loop calls each attached view in turn with the same fee response.
        for (CIPOnlineNewRequestView view : views) {
            view.onCIPOnlineNewRequestGetFeeSuccess(cipOnlineNewRequestFeeResponse);
        }
        // Ends the command's life in the queue once it has been delivered.
        this.viewCommands.afterApply(onCIPOnlineNewRequestGetFeeSuccessCommand);
    }

    /**
     * Failure keeps both the message and the error object in one queued command.
     */
    @Override
    public void onCIPOnlineNewRequestGetFeeFail(String message, ErrorObj error) {
        OnCIPOnlineNewRequestGetFeeFailCommand onCIPOnlineNewRequestGetFeeFailCommand = new OnCIPOnlineNewRequestGetFeeFailCommand(message, error);
        this.viewCommands.beforeApply(onCIPOnlineNewRequestGetFeeFailCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPOnlineNewRequestView view : views) {
            view.onCIPOnlineNewRequestGetFeeFail(message, error);
        }
        this.viewCommands.afterApply(onCIPOnlineNewRequestGetFeeFailCommand);
    }

    /**
     * Shows the indicator on attached views, or queues the call until one attaches.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPOnlineNewRequestView view : views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Hiding is its own command, so a queued show is not removed by a later hide; both are
     * replayed in order.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPOnlineNewRequestView view : views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    
    /**
     * Stores the fee response reference for replay by apply.
     */
    public class OnCIPOnlineNewRequestGetFeeSuccessCommand extends ViewCommand<CIPOnlineNewRequestView> {
        OnCIPOnlineNewRequestGetFeeSuccessCommand(CIPOnlineNewRequestFeeResponse cipOnlineNewRequestFeeResponse) {
            // The one-execution strategy keeps this only until the first delivery.
            super("onCIPOnlineNewRequestGetFeeSuccess", OneExecutionStateStrategy.class);
            this.arg0 = cipOnlineNewRequestFeeResponse;
        }

        public final CIPOnlineNewRequestFeeResponse arg0;

        @Override
        public void apply(CIPOnlineNewRequestView mvpView) {
            mvpView.onCIPOnlineNewRequestGetFeeSuccess(this.arg0);
        }
    }

    
    /**
     * Replays the fee failure with message first, then the error object.
     */
    public class OnCIPOnlineNewRequestGetFeeFailCommand extends ViewCommand<CIPOnlineNewRequestView> {
        OnCIPOnlineNewRequestGetFeeFailCommand(String message, ErrorObj error) {
            super("onCIPOnlineNewRequestGetFeeFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public final String arg0;
        public final ErrorObj arg1;

        @Override
        public void apply(CIPOnlineNewRequestView mvpView) {
            mvpView.onCIPOnlineNewRequestGetFeeFail(this.arg0, this.arg1);
        }
    }

    
    /**
     * A data-free command that repeats showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<CIPOnlineNewRequestView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CIPOnlineNewRequestView mvpView) {
            mvpView.showLoading();
        }
    }

    
    /**
     * A data-free command that repeats hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<CIPOnlineNewRequestView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CIPOnlineNewRequestView mvpView) {
            mvpView.hideLoading();
        }
    }
}
