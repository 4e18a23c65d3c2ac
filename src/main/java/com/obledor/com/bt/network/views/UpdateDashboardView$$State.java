/*
 * Holds and relays the dashboard update result and loading callbacks for views that implement
 * UpdateDashboardView. Each method builds a command, queues it in viewCommands, stops if no view
 * is attached, calls every view in views, then marks the command applied. Under
 * OneExecutionStateStrategy, a call made while no view is attached is replayed once to the next
 * view that attaches. After that replay, or after direct delivery, it is dropped.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UpdateDashboardView$$State extends MvpViewState<UpdateDashboardView> implements UpdateDashboardView {

    @Override
    public void onUpdateDashboardSuccess() {
        OnUpdateDashboardSuccessCommand onUpdateDashboardSuccessCommand = new OnUpdateDashboardSuccessCommand();
        // Queuing must happen before the attach check, or a result that arrives while detached
        // would be lost.
        this.viewCommands.beforeApply(onUpdateDashboardSuccessCommand);

        // When detached, the method returns before afterApply, so the command waits for a view.
        if (this.hasNotView()) {
            return;
        }

        for (UpdateDashboardView view : views) {
            view.onUpdateDashboardSuccess();
        }

        // Removes the command after delivery, so the success is not shown again when a view
        // reattaches.
        this.viewCommands.afterApply(onUpdateDashboardSuccessCommand);
    }

    @Override
    public void onUpdateDashboardFailed(String message) {
        // The message is the only payload, and the command keeps it for replay.
        OnUpdateDashboardFailedCommand onUpdateDashboardFailedCommand = new OnUpdateDashboardFailedCommand(message);
        this.viewCommands.beforeApply(onUpdateDashboardFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UpdateDashboardView view : views) {
            view.onUpdateDashboardFailed(message);
        }

        this.viewCommands.afterApply(onUpdateDashboardFailedCommand);
    }

    @Override
    public void showLoading() {
        // Uses the same queue, check, deliver and dequeue order as the result callbacks.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UpdateDashboardView view : views) {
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

        for (UpdateDashboardView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Has no fields because the success callback carries no data. Its tag lets the queue tell it
     * apart from the other commands.
     */
    public class OnUpdateDashboardSuccessCommand extends ViewCommand<UpdateDashboardView> {
        OnUpdateDashboardSuccessCommand() {
            super("onUpdateDashboardSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateDashboardView mvpView) {
            mvpView.onUpdateDashboardSuccess();
        }
    }

    /**
     * arg0 holds the failure message, and apply passes it back on replay.
     */
    public class OnUpdateDashboardFailedCommand extends ViewCommand<UpdateDashboardView> {
        public final String arg0;

        OnUpdateDashboardFailedCommand(String message) {
            super("onUpdateDashboardFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(UpdateDashboardView mvpView) {
            mvpView.onUpdateDashboardFailed(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UpdateDashboardView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateDashboardView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<UpdateDashboardView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateDashboardView mvpView) {
            mvpView.hideLoading();
        }
    }
}
