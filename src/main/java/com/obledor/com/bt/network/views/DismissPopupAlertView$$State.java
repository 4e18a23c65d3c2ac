/*
 * Forwards the DismissPopupAlertView calls, the dismiss result and the loading toggles, to each
 * attached view through one-time commands. Every method builds its command, passes it to
 * viewCommands.beforeApply, delivers it directly if any view is attached, and then calls
 * afterApply. With no view attached it returns early, and the command waits in viewCommands for
 * the next view. Because all four commands use OneExecutionStateStrategy, a command delivered once
 * is not replayed afterwards.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.DismissPopupAlertResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DismissPopupAlertView$$State extends MvpViewState<DismissPopupAlertView> implements DismissPopupAlertView {
    public class OnDismissPopupAlertSuccessCommand extends ViewCommand<DismissPopupAlertView> {
        /**
         * Holds the response reference as passed in, so a delayed replay hands the view the same
         * instance the caller gave.
         */
        public final DismissPopupAlertResponse response;

        OnDismissPopupAlertSuccessCommand(DismissPopupAlertResponse response) {
            super("onDismissPopupAlertSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(DismissPopupAlertView viewInterface) {
            viewInterface.onDismissPopupAlertSuccess(response);
        }
    }

    public class OnDismissPopupAlertFailedCommand extends ViewCommand<DismissPopupAlertView> {
        public final String message;

        OnDismissPopupAlertFailedCommand(String message) {
            super("onDismissPopupAlertFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DismissPopupAlertView viewInterface) {
            viewInterface.onDismissPopupAlertFailed(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DismissPopupAlertView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DismissPopupAlertView viewInterface) {
            viewInterface.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<DismissPopupAlertView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DismissPopupAlertView viewInterface) {
            viewInterface.hideLoading();
        }
    }

    @Override
    public void onDismissPopupAlertSuccess(DismissPopupAlertResponse response) {
        OnDismissPopupAlertSuccessCommand command = new OnDismissPopupAlertSuccessCommand(response);
        // beforeApply must run first, because it is what keeps the response available if no view
        // is attached yet.
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        // Each attached view receives the response directly here, not through the command's apply.
        for (DismissPopupAlertView view : views) {
            view.onDismissPopupAlertSuccess(response);
        }

        // Only reached when at least one view was present. Dropping the command here stops a view
        // that attaches later from receiving this response again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onDismissPopupAlertFailed(String message) {
        OnDismissPopupAlertFailedCommand command = new OnDismissPopupAlertFailedCommand(message);
        viewCommands.beforeApply(command);

        // With no view, the failure message stays queued, and
        // OnDismissPopupAlertFailedCommand.apply delivers it once when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        for (DismissPopupAlertView view : views) {
            view.onDismissPopupAlertFailed(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DismissPopupAlertView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            // If showLoading and then hideLoading are both called while detached, both stay
            // queued, and a view that attaches gets them in that order, ending with loading
            // hidden.
            return;
        }

        for (DismissPopupAlertView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }
}
