/*
 * Buffers and forwards presenter calls to the pending-operations screens, which, unlike the
 * own-pending-operations view, also receive the result of executing an authorization. Each method
 * builds a command holding its arguments, registers it with viewCommands, calls the same method on
 * every attached view, and then reports completion with afterApply. All ten commands use
 * OneExecutionStateStrategy, so a call made while no view is attached waits in the queue and is
 * applied once on the next attach, whereas a delivered call is removed straight away. The views
 * collection and the viewCommands queue, both from MvpViewState, are shared by every method here.
 */
package com.obledor.android.core.features.views.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.pendingOperations.PendingOperationsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PendingOperationsView$$State extends MvpViewState<PendingOperationsView> implements PendingOperationsView {
    /**
     * beforeApply comes first so the strategy can queue the hide request even if the view check
     * below returns early.
     */
    @Override
    public void hideLoading() {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.HideLoadingCommand hideLoadingCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        // An empty views collection ends the call here without afterApply; the queued command is
        // then the only record of the call until a view attaches.
        if (hasNotView())
            return;

        // With two attached views, for example, both get hideLoading before the command is
        // released below.
        for(PendingOperationsView view : views) {
            view.hideLoading();
        }

        // Removes the command under the one-shot strategy, so no later attach replays it.
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The message and errorObj are stored in the command's fields before delivery, so a replay
     * after detachment passes the same values.
     */
    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnCancelOperationFailedCommand onCancelOperationFailedCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnCancelOperationFailedCommand(message, errorObj);
        viewCommands.beforeApply(onCancelOperationFailedCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onCancelOperationFailed(message, errorObj);
        }

        viewCommands.afterApply(onCancelOperationFailedCommand);
    }

    /**
     * Stores the cancel response in its command first; the response then reaches either the views
     * attached now or the first view to attach later, not both.
     */
    @Override
    public void onCancelOperationSuccess(ResponseGeneric response) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnCancelOperationSuccessCommand onCancelOperationSuccessCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnCancelOperationSuccessCommand(response);
        viewCommands.beforeApply(onCancelOperationSuccessCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onCancelOperationSuccess(response);
        }

        viewCommands.afterApply(onCancelOperationSuccessCommand);
    }

    /**
     * Authorization execution failures go through the same sequence; with zero views the command
     * waits, with one or more it is delivered and dropped.
     */
    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj errorObj) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnExecuteAuthorizationFailedCommand onExecuteAuthorizationFailedCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnExecuteAuthorizationFailedCommand(message, errorObj);
        viewCommands.beforeApply(onExecuteAuthorizationFailedCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onExecuteAuthorizationFailed(message, errorObj);
        }

        viewCommands.afterApply(onExecuteAuthorizationFailedCommand);
    }

    /**
     * The execution output is kept in the command until afterApply, so output produced while
     * detached is not lost before a view attaches.
     */
    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput output) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnExecuteAuthorizationSuccessCommand onExecuteAuthorizationSuccessCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnExecuteAuthorizationSuccessCommand(output);
        viewCommands.beforeApply(onExecuteAuthorizationSuccessCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onExecuteAuthorizationSuccess(output);
        }

        viewCommands.afterApply(onExecuteAuthorizationSuccessCommand);
    }

    /**
     * Same path as the other failure callbacks, here for a failed authorize-detail request.
     */
    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetOperationAuthorizeDetailFailedCommand onGetOperationAuthorizeDetailFailedCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetOperationAuthorizeDetailFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetOperationAuthorizeDetailFailedCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onGetOperationAuthorizeDetailFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetOperationAuthorizeDetailFailedCommand);
    }

    /**
     * Queues the detail response, delivers it to every attached view, and releases it, in that
     * order.
     */
    @Override
    public void onGetOperationAuthorizeDetailSuccess(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetOperationAuthorizeDetailSuccessCommand onGetOperationAuthorizeDetailSuccessCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetOperationAuthorizeDetailSuccessCommand(responseOperationAuthorizeDetail);
        viewCommands.beforeApply(onGetOperationAuthorizeDetailSuccessCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onGetOperationAuthorizeDetailSuccess(responseOperationAuthorizeDetail);
        }

        viewCommands.afterApply(onGetOperationAuthorizeDetailSuccessCommand);
    }

    /**
     * A list-loading failure queued while detached is shown once on attach and then removed by the
     * strategy after it is applied.
     */
    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetPendingOperationsFailedCommand onGetPendingOperationsFailedCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetPendingOperationsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetPendingOperationsFailedCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onGetPendingOperationsFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetPendingOperationsFailedCommand);
    }

    /**
     * The list output reaches attached views directly; the command instance exists so the call can
     * be replayed when no view is attached.
     */
    @Override
    public void onGetPendingOperationsSuccess(PendingOperationsOutput output) {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetPendingOperationsSuccessCommand onGetPendingOperationsSuccessCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.OnGetPendingOperationsSuccessCommand(output);
        viewCommands.beforeApply(onGetPendingOperationsSuccessCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.onGetPendingOperationsSuccess(output);
        }

        viewCommands.afterApply(onGetPendingOperationsSuccessCommand);
    }

    /**
     * Queued in the same one-shot way as hideLoading; if both are called while detached, each is
     * replayed in call order on attach.
     */
    @Override
    public void showLoading() {
        com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.ShowLoadingCommand showLoadingCommand = new com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView())
            return;

        for(PendingOperationsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Has no fields to store; apply simply repeats hideLoading on the view passed in.
     */
    public class HideLoadingCommand extends ViewCommand<PendingOperationsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * errorMessage holds the constructor's message argument; apply sends it back as the first
     * parameter.
     */
    public class OnCancelOperationFailedCommand extends ViewCommand<PendingOperationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCancelOperationFailedCommand(String message, ErrorObj errorObj) {
            super("onCancelOperationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onCancelOperationFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries the cancel ResponseGeneric for replay.
     */
    public class OnCancelOperationSuccessCommand extends ViewCommand<PendingOperationsView> {
        public final ResponseGeneric response;

        OnCancelOperationSuccessCommand(ResponseGeneric response) {
            super("onCancelOperationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onCancelOperationSuccess(response);
        }
    }

    /**
     * Failure counterpart of OnExecuteAuthorizationSuccessCommand, storing the message and
     * errorObj passed to onExecuteAuthorizationFailed.
     */
    public class OnExecuteAuthorizationFailedCommand extends ViewCommand<PendingOperationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnExecuteAuthorizationFailedCommand(String message, ErrorObj errorObj) {
            super("onExecuteAuthorizationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onExecuteAuthorizationFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the ExecuteAuthorizationOutput in a public final field, read back by apply for
     * onExecuteAuthorizationSuccess.
     */
    public class OnExecuteAuthorizationSuccessCommand extends ViewCommand<PendingOperationsView> {
        public final ExecuteAuthorizationOutput output;

        OnExecuteAuthorizationSuccessCommand(ExecuteAuthorizationOutput output) {
            super("onExecuteAuthorizationSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onExecuteAuthorizationSuccess(output);
        }
    }

    /**
     * Replays a detail-loading failure with the stored message and errorObj, tagged with the
     * interface method name.
     */
    public class OnGetOperationAuthorizeDetailFailedCommand extends ViewCommand<PendingOperationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetOperationAuthorizeDetailFailedCommand(String message, ErrorObj errorObj) {
            super("onGetOperationAuthorizeDetailFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onGetOperationAuthorizeDetailFailed(errorMessage, errorObj);
        }
    }

    /**
     * The field response refers to the object passed as responseOperationAuthorizeDetail; apply
     * hands it back unchanged.
     */
    public class OnGetOperationAuthorizeDetailSuccessCommand extends ViewCommand<PendingOperationsView> {
        public final ResponseOperationAuthorizeDetail response;

        OnGetOperationAuthorizeDetailSuccessCommand(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
            super("onGetOperationAuthorizeDetailSuccess", OneExecutionStateStrategy.class);
            this.response = responseOperationAuthorizeDetail;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onGetOperationAuthorizeDetailSuccess(response);
        }
    }

    /**
     * Same two-value layout as the other failure commands, replayed through
     * onGetPendingOperationsFailed.
     */
    public class OnGetPendingOperationsFailedCommand extends ViewCommand<PendingOperationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetPendingOperationsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPendingOperationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onGetPendingOperationsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Stores a PendingOperationsOutput, not the OwnPendingOperationsOutput used by the other
     * view's command of the same name.
     */
    public class OnGetPendingOperationsSuccessCommand extends ViewCommand<PendingOperationsView> {
        public final PendingOperationsOutput pendingOperationsOutput;

        OnGetPendingOperationsSuccessCommand(PendingOperationsOutput output) {
            super("onGetPendingOperationsSuccess", OneExecutionStateStrategy.class);
            this.pendingOperationsOutput = output;
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.onGetPendingOperationsSuccess(pendingOperationsOutput);
        }
    }

    /**
     * Tagged showLoading with the one-shot strategy; apply repeats the call on whichever view is
     * being restored.
     */
    public class ShowLoadingCommand extends ViewCommand<PendingOperationsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsView mvpView) {
            mvpView.showLoading();
        }
    }
}
