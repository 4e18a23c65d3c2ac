/*
 * Queues each of the ten calls on the pending-operations view as a command and forwards it to
 * every attached view. Four request flows each have a success and a failure command: listing
 * pending operations, cancelling one, fetching authorization detail and executing an
 * authorization. Two further commands cover loading. Every method follows the same order: create
 * the command, hand it to the queue through beforeApply, stop if no view is attached, deliver to
 * each view, then call afterApply. Every command uses the one-execution strategy, so an outcome
 * that arrives while no view is attached is kept and replayed once on attach.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Holds no fields of its own; each interface method here only routes through the inherited command
 * queue and view set.
 */
public class PendingOperationsManagementView$$State extends MvpViewState<PendingOperationsManagementView> implements PendingOperationsManagementView {
    @Override
    public void hideLoading() {
        // A fresh command is created on each call, so every hide is queued as its own entry.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, so the hide stays queued
        // until a view attaches.
        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.hideLoading();
        }

        // Runs only after delivery to the attached views, releasing the command under its
        // strategy.
        viewCommands.afterApply(command);
    }

    /**
     * Tag hideLoading identifies this command to the strategy; apply replays hideLoading on a view
     * being restored from the queue.
     */
    public class HideLoadingCommand extends ViewCommand<PendingOperationsManagementView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onExecuteAuthorizationFailed(String errorMessage, ErrorObj errorObj) {
        // The failure command captures errorMessage and errorObj before the attach check, so both
        // stay in the queue if no view is present.
        PendingOperationsManagementView$$State.OnExecuteAuthorizationFailedCommand command = new PendingOperationsManagementView$$State.OnExecuteAuthorizationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        // Same early return as the other methods: the command remains queued and afterApply is not
        // called.
        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onExecuteAuthorizationFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput) {
        // The execution result is wrapped as given; the command keeps a reference to it rather
        // than a copy.
        PendingOperationsManagementView$$State.OnExecuteAuthorizationSuccessCommand command = new PendingOperationsManagementView$$State.OnExecuteAuthorizationSuccessCommand(executeAuthorizationOutput);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onExecuteAuthorizationSuccess(executeAuthorizationOutput);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onCancelOperationFailed(String errorMessage, ErrorObj errorObj) {
        // Cancel failure follows the same queue-then-deliver path; for example, with two views
        // attached both receive the call, then afterApply acts on the single queued entry.
        PendingOperationsManagementView$$State.OnCancelOperationFailedCommand command = new PendingOperationsManagementView$$State.OnCancelOperationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onCancelOperationFailed(errorMessage,errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric responseGeneric) {
        // Cancel success passes the ResponseGeneric through untouched, so the view gets the same
        // instance whether it is delivered live or replayed.
        PendingOperationsManagementView$$State.OnCancelOperationSuccessCommand command = new PendingOperationsManagementView$$State.OnCancelOperationSuccessCommand(responseGeneric);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onCancelOperationSuccess(responseGeneric);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String errorMessage, ErrorObj errorObj) {
        // Both arguments are stored in the command in the same order the view method takes them.
        PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailFailedCommand command = new PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onGetOperationAuthorizeDetailFailed(errorMessage,errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
        // Queued before delivery so that, with no view attached, the detail output is still
        // applied once a view attaches.
        PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailSuccessCommand command = new PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailSuccessCommand(operationAuthorizeDetailOutput);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onGetOperationAuthorizeDetailSuccess(operationAuthorizeDetailOutput);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetPendingOperationsFailed(String errorMessage, ErrorObj errorObj) {
        // List failure uses the same two-argument error shape as the other failure callbacks.
        PendingOperationsManagementView$$State.OnGetPendingOperationsFailedCommand command = new PendingOperationsManagementView$$State.OnGetPendingOperationsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onGetPendingOperationsFailed(errorMessage,errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput getPendingOperationsOutput) {
        // The output is delivered to each attached view in the order views iterates them.
        PendingOperationsManagementView$$State.OnGetPendingOperationsSuccessCommand command = new PendingOperationsManagementView$$State.OnGetPendingOperationsSuccessCommand(getPendingOperationsOutput);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.onGetPendingOperationsSuccess(getPendingOperationsOutput);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the execute-authorization failure arguments in public final fields; apply replays
     * them in the order errorMessage, then errorObj.
     */
    public class OnExecuteAuthorizationFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnExecuteAuthorizationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onExecuteAuthorizationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onExecuteAuthorizationFailed(errorMessage,errorObj);
        }
    }

    /**
     * The field name output differs from the interface parameter name, but apply passes it
     * straight to onExecuteAuthorizationSuccess.
     */
    public class OnExecuteAuthorizationSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final ExecuteAuthorizationOutput output;

        OnExecuteAuthorizationSuccessCommand(ExecuteAuthorizationOutput output) {
            super("onExecuteAuthorizationSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onExecuteAuthorizationSuccess(output);
        }
    }

    /**
     * Replay form of a cancel failure; its tag matches the interface method name, which is how the
     * strategy tells it apart from the other commands.
     */
    public class OnCancelOperationFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCancelOperationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCancelOperationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationFailed(errorMessage,errorObj);
        }
    }

    /**
     * Holds the cancel response under the field name response for replay through apply.
     */
    public class OnCancelOperationSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final ResponseGeneric response;

        OnCancelOperationSuccessCommand(ResponseGeneric response) {
            super("onCancelOperationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationSuccess(response);
        }
    }

    /**
     * Replay form of an authorization-detail failure, storing both error arguments unchanged, null
     * included.
     */
    public class OnGetOperationAuthorizeDetailFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetOperationAuthorizeDetailFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationAuthorizeDetailFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetOperationAuthorizeDetailFailed(errorMessage,errorObj);
        }
    }

    /**
     * Holds the detail output as response; apply hands it to onGetOperationAuthorizeDetailSuccess.
     */
    public class OnGetOperationAuthorizeDetailSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final OperationAuthorizeDetailOutput response;

        OnGetOperationAuthorizeDetailSuccessCommand(OperationAuthorizeDetailOutput response) {
            super("onGetOperationAuthorizeDetailSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetOperationAuthorizeDetailSuccess(response);
        }
    }

    /**
     * Replay form of a pending-list failure, with the same two stored fields as the other failure
     * commands.
     */
    public class OnGetPendingOperationsFailedCommand extends ViewCommand<PendingOperationsManagementView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetPendingOperationsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetPendingOperationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsFailed(errorMessage,errorObj);
        }
    }

    /**
     * Holds the pending list output so that a queued success can be applied to a view attached
     * later.
     */
    public class OnGetPendingOperationsSuccessCommand extends ViewCommand<PendingOperationsManagementView> {
        public final GetPendingOperationsOutput pendingOperationsOutput;

        OnGetPendingOperationsSuccessCommand(GetPendingOperationsOutput pendingOperationsOutput) {
            super("onGetPendingOperationsSuccess", OneExecutionStateStrategy.class);
            this.pendingOperationsOutput = pendingOperationsOutput;
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsSuccess(pendingOperationsOutput);
        }
    }

    @Override
    public void showLoading() {
        // If showLoading is called while no view is attached, the queued show is replayed once on
        // attach and then removed.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (PendingOperationsManagementView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Tag showLoading; apply calls showLoading on the view being restored.
     */
    public class ShowLoadingCommand extends ViewCommand<PendingOperationsManagementView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PendingOperationsManagementView mvpView) {
            mvpView.showLoading();
        }
    }


}
