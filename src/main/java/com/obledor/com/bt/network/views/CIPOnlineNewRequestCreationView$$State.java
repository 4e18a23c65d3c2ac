/*
 * Buffers calls from a presenter to the screen that creates a new online request, so results reach
 * the screen even if it attaches late. Each method builds a command with the call's arguments and
 * queues it. If no view is attached it stops there; otherwise it calls every attached view and
 * then releases the command. The one-execution strategy means each call is replayed at most once,
 * to the first view that attaches after it.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestCreationResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter talks to this object as if it were the screen. The inherited views and
 * viewCommands fields keep the attached screens and the pending commands.
 */
public class CIPOnlineNewRequestCreationView$$State extends MvpViewState<CIPOnlineNewRequestCreationView> implements CIPOnlineNewRequestCreationView {
    @Override
    public void onCIPOnlineNewRequestCreationSuccess(CIPOnlineNewRequestCreationResponse response) {
        // The command is built before the view check so it can be queued even with no view
        // attached.
        OnCIPOnlineNewRequestCreationSuccessCommand onCIPOnlineNewRequestCreationSuccessCommand = new OnCIPOnlineNewRequestCreationSuccessCommand(response);
        this.viewCommands.beforeApply(onCIPOnlineNewRequestCreationSuccessCommand);
        // Returning here leaves the command queued; delivery then happens only through the
        // command's apply when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Every attached view receives the same response object.
        for (CIPOnlineNewRequestCreationView view : views) {
            view.onCIPOnlineNewRequestCreationSuccess(response);
        }
        // Releases the delivered command so it is not replayed to a view that attaches afterwards.
        this.viewCommands.afterApply(onCIPOnlineNewRequestCreationSuccessCommand);
    }

    /**
     * The message and error object are queued together, so a late view receives both in one call.
     */
    @Override
    public void onCIPOnlineNewRequestCreationFail(String message, ErrorObj error) {
        OnCIPOnlineNewRequestCreationFailCommand onCIPOnlineNewRequestCreationFailCommand = new OnCIPOnlineNewRequestCreationFailCommand(message, error);
        this.viewCommands.beforeApply(onCIPOnlineNewRequestCreationFailCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPOnlineNewRequestCreationView view : views) {
            view.onCIPOnlineNewRequestCreationFail(message, error);
        }
        this.viewCommands.afterApply(onCIPOnlineNewRequestCreationFailCommand);
    }

    /**
     * Loading commands are queued like the results; show and hide each remain until delivered, and
     * replay keeps their call order.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPOnlineNewRequestCreationView view : views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPOnlineNewRequestCreationView view : views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    
    /**
     * Keeps the creation response so apply can repeat the success call for a view that was not
     * attached at the time.
     */
    public class OnCIPOnlineNewRequestCreationSuccessCommand extends ViewCommand<CIPOnlineNewRequestCreationView> {
        OnCIPOnlineNewRequestCreationSuccessCommand(CIPOnlineNewRequestCreationResponse response) {
            // The name and the one-execution strategy tell the queue to drop this command after
            // afterApply.
            super("onCIPOnlineNewRequestCreationSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        public final CIPOnlineNewRequestCreationResponse arg0;

        @Override
        public void apply(CIPOnlineNewRequestCreationView mvpView) {
            mvpView.onCIPOnlineNewRequestCreationSuccess(this.arg0);
        }
    }

    
    /**
     * arg0 and arg1 are passed to the view in parameter order: message first, then error.
     */
    public class OnCIPOnlineNewRequestCreationFailCommand extends ViewCommand<CIPOnlineNewRequestCreationView> {
        OnCIPOnlineNewRequestCreationFailCommand(String message, ErrorObj error) {
            super("onCIPOnlineNewRequestCreationFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public final String arg0;
        public final ErrorObj arg1;

        @Override
        public void apply(CIPOnlineNewRequestCreationView mvpView) {
            mvpView.onCIPOnlineNewRequestCreationFail(this.arg0, this.arg1);
        }
    }

    
    /**
     * Has no arguments; each instance stands for one showLoading call.
     */
    public class ShowLoadingCommand extends ViewCommand<CIPOnlineNewRequestCreationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CIPOnlineNewRequestCreationView mvpView) {
            mvpView.showLoading();
        }
    }

    
    /**
     * Has no arguments; each instance stands for one hideLoading call.
     */
    public class HideLoadingCommand extends ViewCommand<CIPOnlineNewRequestCreationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CIPOnlineNewRequestCreationView mvpView) {
            mvpView.hideLoading();
        }
    }
}
