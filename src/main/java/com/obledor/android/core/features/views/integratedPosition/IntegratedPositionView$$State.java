/*
 * Records each call on the integrated-position view as a Moxy command object and routes it through
 * the view-state command queue before it reaches the attached views. Each of the four calls
 * follows the same order: build the command, let its strategy place it in the queue, return early
 * if no view is attached, call the view method on every attached view, then let the strategy react
 * to the delivery. All commands use the one-execution strategy. A call made while no view is
 * attached is held and replayed once on attach, and a call delivered live is dropped from the
 * queue afterwards.
 */
package com.obledor.android.core.features.views.integratedPosition;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Has no fields of its own; the command queue and the set of attached views come from
 * MvpViewState.
 */
public class IntegratedPositionView$$State extends MvpViewState<IntegratedPositionView> implements IntegratedPositionView {
    @Override
    public void hideLoading() {
        // The command is created even when no view is attached, because it is what the queue keeps
        // for later replay.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued and reaches the next view
        // that attaches.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call directly here; the command's apply is only used for
        // replay.
        for (IntegratedPositionView view : views) {
            view.hideLoading();
        }

        // With the one-execution strategy this removes the command after live delivery, so it is
        // not replayed on a later attach.
        viewCommands.afterApply(command);
    }

    /**
     * Queued form of hideLoading; the string given to super is the tag the strategy uses, and
     * apply replays the call onto a view that attaches later.
     */
    public class HideLoadingCommand extends ViewCommand<IntegratedPositionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetIntegratedPositionFailed(String errorMessage, ErrorObj errorObj) {
        IntegratedPositionView$$State.OnGetIntegratedPositionFailedCommand command = new IntegratedPositionView$$State.OnGetIntegratedPositionFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (IntegratedPositionView view : views) {
            view.onGetIntegratedPositionFailed(errorMessage,errorObj);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the error message and error object so that a failure reported while no view is
     * attached can still be applied on the next attach; both are stored as given, null included.
     */
    public class OnGetIntegratedPositionFailedCommand extends ViewCommand<IntegratedPositionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetIntegratedPositionFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetIntegratedPositionFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.onGetIntegratedPositionFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onGetIntegratedPositionSuccess(IntegratedPositionObject integratedPositionObject) {
        IntegratedPositionView$$State.OnGetIntegratedPositionSuccessCommand command = new IntegratedPositionView$$State.OnGetIntegratedPositionSuccessCommand(integratedPositionObject);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (IntegratedPositionView view : views) {
            view.onGetIntegratedPositionSuccess(integratedPositionObject);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the result object by reference, so a replay delivers the same instance that was passed
     * to onGetIntegratedPositionSuccess.
     */
    public class OnGetIntegratedPositionSuccessCommand extends ViewCommand<IntegratedPositionView> {
        public final IntegratedPositionObject integratedPositionObject;

        OnGetIntegratedPositionSuccessCommand(IntegratedPositionObject integratedPositionObject) {
            super("onGetIntegratedPositionSuccess", OneExecutionStateStrategy.class);
            this.integratedPositionObject = integratedPositionObject;
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.onGetIntegratedPositionSuccess(integratedPositionObject);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (IntegratedPositionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }


    public class ShowLoadingCommand extends ViewCommand<IntegratedPositionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.showLoading();
        }
    }


}
