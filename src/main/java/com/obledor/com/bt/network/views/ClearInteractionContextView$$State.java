/*
 * Relays the outcome of clearing an interaction context, plus loading signals, to every attached
 * ClearInteractionContextView through Moxy's view-state queue. Each interface method wraps its
 * call in a matching ViewCommand, passes it to viewCommands.beforeApply, calls the same method on
 * each attached view, then calls afterApply. Every command uses OneExecutionStateStrategy, so it
 * stays queued only until it has run once. A call made while no view is attached stays in the
 * queue and is replayed when a view attaches.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ClearInteractionContextView$$State extends MvpViewState<com.obledor.com.bt.network.views.ClearInteractionContextView>
        implements com.obledor.com.bt.network.views.ClearInteractionContextView {
    @Override
    public void onClearInteractionContextSuccess() {
        // The command is built before the view check, so a call can be queued even when no view is
        // attached.
        OnClearInteractionContextSuccessCommand onClearInteractionContextSuccessCommand =
                new OnClearInteractionContextSuccessCommand();
        // Registering the command first lets the strategy hold it for replay; it stays in the
        // queue until afterApply removes it.
        viewCommands.beforeApply(onClearInteractionContextSuccessCommand);
        // With no attached view the method returns before afterApply, so the queued command
        // survives and is delivered when a view attaches.
        if (hasNotView()) {
            return;
        }
        // Each currently attached view gets the call directly; the command object is only used for
        // queueing and replay.
        for (com.obledor.com.bt.network.views.ClearInteractionContextView view : views) {
            view.onClearInteractionContextSuccess();
        }
        // Marks the command as run, and OneExecutionStateStrategy then drops it, so a view that
        // reattaches later does not get the success again.
        viewCommands.afterApply(onClearInteractionContextSuccessCommand);
    }

    @Override
    public void onClearInteractionContextFailed(String error) {
        // The error string is stored in the command as given, null included, so a replay passes
        // the same value.
        OnClearInteractionContextFailedCommand onClearInteractionContextFailedCommand =
                new OnClearInteractionContextFailedCommand(error);
        viewCommands.beforeApply(onClearInteractionContextFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.com.bt.network.views.ClearInteractionContextView view : views) {
            view.onClearInteractionContextFailed(error);
        }
        viewCommands.afterApply(onClearInteractionContextFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading signals are queued like outcomes; for example, showLoading then hideLoading
        // while detached leaves both queued, and an attaching view receives them in that order.
        ShowLoadingCommand showLoadingCommand =
                new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.com.bt.network.views.ClearInteractionContextView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand =
                new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.com.bt.network.views.ClearInteractionContextView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replays onClearInteractionContextSuccess on one view; the tag and strategy class given to
     * the superclass decide how the queue keeps it.
     */
    public class OnClearInteractionContextSuccessCommand
            extends ViewCommand<com.obledor.com.bt.network.views.ClearInteractionContextView> {
        OnClearInteractionContextSuccessCommand() {
            super("onClearInteractionContextSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                com.obledor.com.bt.network.views.ClearInteractionContextView mvpView) {
            mvpView.onClearInteractionContextSuccess();
        }
    }

    public class OnClearInteractionContextFailedCommand
            extends ViewCommand<com.obledor.com.bt.network.views.ClearInteractionContextView> {
        /**
         * Kept so a queued failure can be replayed with its original message.
         */
        public final String error;

        OnClearInteractionContextFailedCommand(String error) {
            super("onClearInteractionContextFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(
                com.obledor.com.bt.network.views.ClearInteractionContextView mvpView) {
            mvpView.onClearInteractionContextFailed(error);
        }
    }

    public class ShowLoadingCommand
            extends ViewCommand<com.obledor.com.bt.network.views.ClearInteractionContextView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                com.obledor.com.bt.network.views.ClearInteractionContextView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand
            extends ViewCommand<com.obledor.com.bt.network.views.ClearInteractionContextView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                com.obledor.com.bt.network.views.ClearInteractionContextView mvpView) {
            mvpView.hideLoading();
        }
    }
}
