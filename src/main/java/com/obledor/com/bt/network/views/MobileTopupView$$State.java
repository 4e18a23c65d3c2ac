/*
 * Stands between a presenter and the top-up screens attached to it. Each call becomes a command
 * object, is recorded in the shared viewCommands queue, is forwarded to every attached view, and
 * is then released. All four commands use OneExecutionStateStrategy, so a call made while no view
 * is attached stays queued and is played once to the next view that attaches, in the order the
 * calls were made. For example, showLoading then hideLoading with no view attached leaves both
 * queued, and a view that attaches later receives show and then hide, ending hidden.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MobileTopupView$$State extends MvpViewState<MobileTopupView> implements MobileTopupView {

    @Override
    public void onTopUpSuccess(GenericTransactionResponse middlewareTransactionResponse) {
        OnTopUpSuccessCommand onTopUpSuccessCommand
                = new OnTopUpSuccessCommand(middlewareTransactionResponse);
        // beforeApply must run before the view check so the command is queued even when nothing is
        // attached; without it, a result arriving while detached would never reach a view that
        // attaches later.
        viewCommands.beforeApply(onTopUpSuccessCommand);

        if (hasNotView()) {
            // The command stays queued because afterApply is not reached, so it is replayed on the
            // next attach.
            return;
        }

        for (MobileTopupView view : views) {
            view.onTopUpSuccess(middlewareTransactionResponse);
        }

        // Once the command has reached the live views, afterApply lets the one-execution strategy
        // drop it, so a reattaching view does not receive it again.
        viewCommands.afterApply(onTopUpSuccessCommand);
    }

    @Override
    public void onTopUpFailed(String message, ErrorObj error) {
        OnTopUpFailedCommand onTopUpFailedCommand
                = new OnTopUpFailedCommand(message, error);
        // A failure queues exactly like a success, so a detached failure followed by a detached
        // success is replayed as failure first, then success.
        viewCommands.beforeApply(onTopUpFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MobileTopupView view : views) {
            view.onTopUpFailed(message, error);
        }

        viewCommands.afterApply(onTopUpFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MobileTopupView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MobileTopupView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnTopUpSuccessCommand extends ViewCommand<MobileTopupView> {
        /**
         * Holds the same reference the caller passed, null included, so replay delivers that exact
         * object.
         */
        public final GenericTransactionResponse response;

        OnTopUpSuccessCommand(GenericTransactionResponse response) {
            super("onTopUpSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MobileTopupView mvpView) {
            mvpView.onTopUpSuccess(response);
        }
    }

    public class OnTopUpFailedCommand extends ViewCommand<MobileTopupView> {
        public final String message;
        public final ErrorObj error;

        OnTopUpFailedCommand(String message, ErrorObj error) {
            super("onTopUpFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(MobileTopupView mvpView) {
            mvpView.onTopUpFailed(message, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MobileTopupView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MobileTopupView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MobileTopupView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MobileTopupView mvpView) {
            mvpView.hideLoading();
        }
    }

}
