/*
 * Relays integrated-position results and loading toggles from a presenter to the attached
 * IntegratedPositionView instances, and keeps calls that have not been delivered. Every override
 * follows one order: create the matching command, register it with viewCommands.beforeApply,
 * invoke the method on each view in the views set if any exist, then call afterApply. Because
 * every command uses OneExecutionStateStrategy, a call stays queued only until it has run once.
 * The nested command classes carry the arguments so the queue can replay them through apply.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IntegratedPositionView$$State extends MvpViewState<IntegratedPositionView> implements IntegratedPositionView {

    @Override
    public void onGetIntegratedPositionSuccess(IntegratedPositionObject integratedPosition) {
        OnGetIntegratedPositionSuccessCommand command = new OnGetIntegratedPositionSuccessCommand(integratedPosition);
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<IntegratedPositionView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IntegratedPositionView view = iterator.next();
                view.onGetIntegratedPositionSuccess(integratedPosition);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetIntegratedPositionFailed(String message, ErrorObj errorObj) {
        // Both the message and the ErrorObj are captured, so a replayed failure shows the same
        // text and error details as a live one. Nothing here checks either for null; they are
        // passed on as received.
        OnGetIntegratedPositionFailedCommand command = new OnGetIntegratedPositionFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // With no view attached, the loop and afterApply are both skipped, which leaves the
        // command queued for the next attach.
        if(!this.hasNotView()) {
            Iterator<IntegratedPositionView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IntegratedPositionView view = iterator.next();
                view.onGetIntegratedPositionFailed(message, errorObj);
            }

            // Removes the command only after every attached view has handled it. If it were
            // removed before the loop, a view throwing midway would still lose nothing it already
            // had, but the order would no longer match the other methods.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are queued the same way. If both are called while detached,
        // both stay in the queue and run in call order when a view attaches, so the indicator ends
        // hidden if hideLoading came last.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<IntegratedPositionView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IntegratedPositionView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<IntegratedPositionView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IntegratedPositionView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<IntegratedPositionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.hideLoading();
        }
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

    /**
     * Holds both failure arguments as public final fields, and apply passes them back in the order
     * the interface declares them.
     */
    public class OnGetIntegratedPositionFailedCommand extends ViewCommand<IntegratedPositionView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetIntegratedPositionFailedCommand(String message, ErrorObj errorObj) {
            super("onGetIntegratedPositionFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.onGetIntegratedPositionFailed(this.message, this.errorObj);
        }
    }

    /**
     * The position object is stored by reference, so a replay delivers the same instance the
     * presenter passed in.
     */
    public class OnGetIntegratedPositionSuccessCommand extends ViewCommand<IntegratedPositionView> {
        public final IntegratedPositionObject integratedPosition;

        OnGetIntegratedPositionSuccessCommand(IntegratedPositionObject integratedPosition) {
            super("onGetIntegratedPositionSuccess", OneExecutionStateStrategy.class);
            this.integratedPosition = integratedPosition;
        }

        @Override
        public void apply(IntegratedPositionView mvpView) {
            mvpView.onGetIntegratedPositionSuccess(this.integratedPosition);
        }
    }
}
