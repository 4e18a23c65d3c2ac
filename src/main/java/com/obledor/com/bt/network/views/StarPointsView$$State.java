/*
 * Relays presenter calls to StarPointsView screens through Moxy's view state. Each method wraps
 * its arguments in a command, hands it to viewCommands, forwards the call to every attached view
 * and then reports the command as applied. All four commands use OneExecutionStateStrategy. A call
 * made while no view is attached waits in the queue and is replayed once when a view attaches, and
 * a call delivered live is not repeated. showLoading and hideLoading come from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StarPointsView$$State extends MvpViewState<com.obledor.com.bt.network.views.StarPointsView> implements com.obledor.com.bt.network.views.StarPointsView {

    /**
     * Records one onTransferSuccess call so the view state can replay it; the tag is the method
     * name, and the strategy class governs how the queue keeps the command.
     */
    public class OnTransferSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.StarPointsView> {
        /**
         * Stored by reference, so a replay passes the very response object the presenter supplied.
         */
        public final GenericTransactionResponse response;


        OnTransferSuccessCommand(GenericTransactionResponse response) {
            super("onTransferSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StarPointsView mvpView) {
            mvpView.onTransferSuccess(response);
        }
    }

    @Override
    public void onTransferSuccess(GenericTransactionResponse response) {
        OnTransferSuccessCommand onTransferSuccessCommand = new OnTransferSuccessCommand(response);
        // Queued before the attached-view check, so the call is kept even when no view can receive
        // it yet.
        viewCommands.beforeApply(onTransferSuccessCommand);

        // Returning here skips afterApply and leaves the command queued, so a transfer that
        // succeeds while the screen is detached is shown once when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StarPointsView view : views) {
            view.onTransferSuccess(response);
        }

        // Reached only after every attached view got the call; the one-execution strategy then
        // removes the command, so reattaching does not show the success twice. If a view throws,
        // this line is not reached and the command stays queued.
        viewCommands.afterApply(onTransferSuccessCommand);
    }

    public class OnTransferFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.StarPointsView> {
        public final String errorMessage;
        public final ErrorObj e;


        OnTransferFailedCommand(String errorMessage, ErrorObj e) {
            super("onTransferFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.e = e;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StarPointsView mvpView) {
            mvpView.onTransferFailed(errorMessage, e);
        }
    }

    @Override
    public void onTransferFailed(String errorMessage, ErrorObj e) {
        OnTransferFailedCommand onTransferFailedCommand = new OnTransferFailedCommand(errorMessage, e);
        viewCommands.beforeApply(onTransferFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StarPointsView view : views) {
            view.onTransferFailed(errorMessage, e);
        }

        viewCommands.afterApply(onTransferFailedCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.StarPointsView> {


        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StarPointsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StarPointsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.StarPointsView> {


        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.StarPointsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.StarPointsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

}
