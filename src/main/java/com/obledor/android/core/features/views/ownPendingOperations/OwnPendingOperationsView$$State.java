/*
 * Stands between a presenter and the screens attached for the own-pending-operations view. Each
 * interface call is wrapped in a command object, registered with the viewCommands queue, forwarded
 * to every attached view, and then released. Every command here uses OneExecutionStateStrategy, so
 * a call made while no view is attached stays queued and is replayed once when a view attaches. A
 * call that reaches a live view is dropped from the queue right after it runs. The nested command
 * classes hold each call's arguments so a replay can rebuild the exact call later.
 */
package com.obledor.android.core.features.views.ownPendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.ownPendingOperations.OwnPendingOperationsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OwnPendingOperationsView$$State extends MvpViewState<OwnPendingOperationsView> implements OwnPendingOperationsView {
    /**
     * Creates the command and passes it to beforeApply ahead of the view check, so the strategy
     * records it even when nothing is attached; that recorded command is what a view attaching
     * later receives.
     */
    @Override
    public void hideLoading() {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.HideLoadingCommand hideLoadingCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        // Returning here skips afterApply, so the command stays queued; for example, with zero
        // views attached a hideLoading call is held and then applied once to the first view that
        // attaches.
        if (hasNotView())
            return;

        // Each attached view receives the call directly, in the iteration order of the views
        // collection, rather than through the command's apply.
        for(OwnPendingOperationsView view : views) {
            view.hideLoading();
        }

        // Runs only after every view has been called; for this strategy it drops the command from
        // the queue, so a view attaching afterwards does not see hideLoading again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Follows the same queue, check, deliver, release order as hideLoading; the command captures
     * message and errorObj so a replay repeats both values unchanged.
     */
    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnCancelOperationFailedCommand onCancelOperationFailedCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnCancelOperationFailedCommand(message, errorObj);
        viewCommands.beforeApply(onCancelOperationFailedCommand);


        if (hasNotView())
            return;

        for(OwnPendingOperationsView view : views) {
            view.onCancelOperationFailed(message, errorObj);
        }

        viewCommands.afterApply(onCancelOperationFailedCommand);
    }

    /**
     * The command holds the response reference until afterApply removes it, so a cancel result
     * produced with no view attached is still delivered on the next attach.
     */
    @Override
    public void onCancelOperationSuccess(ResponseGeneric response) {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnCancelOperationSuccessCommand onCancelOperationSuccessCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnCancelOperationSuccessCommand(response);
        viewCommands.beforeApply(onCancelOperationSuccessCommand);


        if (hasNotView())
            return;

        for(OwnPendingOperationsView view : views) {
            view.onCancelOperationSuccess(response);
        }

        viewCommands.afterApply(onCancelOperationSuccessCommand);
    }

    /**
     * Detail-loading failures take the same path; if no view is attached, the message and errorObj
     * wait in the queued command.
     */
    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetOperationAuthorizeDetailFailedCommand onGetOperationAuthorizeDetailFailedCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetOperationAuthorizeDetailFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetOperationAuthorizeDetailFailedCommand);


        if (hasNotView())
            return;

        for(OwnPendingOperationsView view : views) {
            view.onGetOperationAuthorizeDetailFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetOperationAuthorizeDetailFailedCommand);
    }

    /**
     * Wraps the detail response in its command before the view check, keeping it for replay when
     * no view is attached.
     */
    @Override
    public void onGetOperationAuthorizeDetailSuccess(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetOperationAuthorizeDetailSuccessCommand onGetOperationAuthorizeDetailSuccessCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetOperationAuthorizeDetailSuccessCommand(responseOperationAuthorizeDetail);
        viewCommands.beforeApply(onGetOperationAuthorizeDetailSuccessCommand);


        if (hasNotView())
            return;

        for(OwnPendingOperationsView view : views) {
            view.onGetOperationAuthorizeDetailSuccess(responseOperationAuthorizeDetail);
        }

        viewCommands.afterApply(onGetOperationAuthorizeDetailSuccessCommand);
    }

    /**
     * A list-loading failure follows the same sequence; a failed call made while detached reaches
     * the next attached view exactly once.
     */
    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetPendingOperationsFailedCommand onGetPendingOperationsFailedCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetPendingOperationsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetPendingOperationsFailedCommand);


        if (hasNotView())
            return;

        for(OwnPendingOperationsView view : views) {
            view.onGetPendingOperationsFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetPendingOperationsFailedCommand);
    }

    /**
     * Queues the list output for one delivery; once the attached views have received it,
     * afterApply removes it, so views attaching later do not get the list again.
     */
    @Override
    public void onGetPendingOperationsSuccess(OwnPendingOperationsOutput output) {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetPendingOperationsSuccessCommand onGetPendingOperationsSuccessCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.OnGetPendingOperationsSuccessCommand(output);
        viewCommands.beforeApply(onGetPendingOperationsSuccessCommand);


        if (hasNotView())
            return;

        for(OwnPendingOperationsView view : views) {
            view.onGetPendingOperationsSuccess(output);
        }

        viewCommands.afterApply(onGetPendingOperationsSuccessCommand);
    }

    /**
     * showLoading is queued in the same one-shot way, so a loader request made while detached is
     * shown on attach and not repeated on a later attach.
     */
    @Override
    public void showLoading() {
        com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.ShowLoadingCommand showLoadingCommand = new com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView())
            return;

        for(OwnPendingOperationsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Takes no arguments; the tag matches the interface method name, and OneExecutionStateStrategy
     * makes the queue keep the command only until it has been applied.
     */
    public class HideLoadingCommand extends ViewCommand<OwnPendingOperationsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message under the name errorMessage; apply passes it back first and errorObj
     * second, matching the interface's parameter order.
     */
    public class OnCancelOperationFailedCommand extends ViewCommand<OwnPendingOperationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCancelOperationFailedCommand(String message, ErrorObj errorObj) {
            super("onCancelOperationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.onCancelOperationFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays onCancelOperationSuccess with the response captured at construction.
     */
    public class OnCancelOperationSuccessCommand extends ViewCommand<OwnPendingOperationsView> {
        public final ResponseGeneric response;

        OnCancelOperationSuccessCommand(ResponseGeneric response) {
            super("onCancelOperationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.onCancelOperationSuccess(response);
        }
    }

    /**
     * Holds the same two failure values as the cancel failure command, but replays them through
     * onGetOperationAuthorizeDetailFailed.
     */
    public class OnGetOperationAuthorizeDetailFailedCommand extends ViewCommand<OwnPendingOperationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetOperationAuthorizeDetailFailedCommand(String message, ErrorObj errorObj) {
            super("onGetOperationAuthorizeDetailFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.onGetOperationAuthorizeDetailFailed(errorMessage, errorObj);
        }
    }

    /**
     * The field is named response while the constructor parameter is
     * responseOperationAuthorizeDetail; both refer to the same object, which apply passes
     * unchanged.
     */
    public class OnGetOperationAuthorizeDetailSuccessCommand extends ViewCommand<OwnPendingOperationsView> {
        public final ResponseOperationAuthorizeDetail response;

        OnGetOperationAuthorizeDetailSuccessCommand(ResponseOperationAuthorizeDetail responseOperationAuthorizeDetail) {
            super("onGetOperationAuthorizeDetailSuccess", OneExecutionStateStrategy.class);
            this.response = responseOperationAuthorizeDetail;
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.onGetOperationAuthorizeDetailSuccess(response);
        }
    }

    /**
     * Replays a list-loading failure with the stored message and errorObj.
     */
    public class OnGetPendingOperationsFailedCommand extends ViewCommand<OwnPendingOperationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetPendingOperationsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPendingOperationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.onGetPendingOperationsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the list output in pendingOperationsOutput for a replayed
     * onGetPendingOperationsSuccess call.
     */
    public class OnGetPendingOperationsSuccessCommand extends ViewCommand<OwnPendingOperationsView> {
        public final OwnPendingOperationsOutput pendingOperationsOutput;

        OnGetPendingOperationsSuccessCommand(OwnPendingOperationsOutput output) {
            super("onGetPendingOperationsSuccess", OneExecutionStateStrategy.class);
            this.pendingOperationsOutput = output;
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.onGetPendingOperationsSuccess(pendingOperationsOutput);
        }
    }

    /**
     * Argument-free like HideLoadingCommand; both carry OneExecutionStateStrategy, so a show and a
     * hide queued while detached are replayed in the order they were called.
     */
    public class ShowLoadingCommand extends ViewCommand<OwnPendingOperationsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OwnPendingOperationsView mvpView) {
            mvpView.showLoading();
        }
    }
}
