/*
 * Sends the result of creating a classic deposit, and loading signals, to every attached
 * CreateClassicDepositView through Moxy's view-state queue. Each method wraps the call in a
 * command, queues it with beforeApply, calls each attached view, and then calls afterApply so the
 * strategy can drop it. Because every command uses OneExecutionStateStrategy, a call made while no
 * view is attached waits in the queue. It is then run exactly once when a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreateClassicDepositView$$State extends MvpViewState<CreateClassicDepositView> implements CreateClassicDepositView {
    @Override
    public void onCreateClassicDepositSuccess(GenericTransactionResponse resultObj) {
        // Building the command before the view check is what lets a result be kept across a
        // detach.
        OnCreateClassicDepositSuccessCommand onCreateClassicDepositSuccessCommand =
                new OnCreateClassicDepositSuccessCommand(resultObj);
        // Adds the command to the queue, where it stays until afterApply is called for it.
        viewCommands.beforeApply(onCreateClassicDepositSuccessCommand);
        // If no view is attached, the command stays queued and reaches the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (CreateClassicDepositView view : views) {
            view.onCreateClassicDepositSuccess(resultObj);
        }
        // Removes the command once all attached views have run it, so it is not replayed on a
        // later attach.
        viewCommands.afterApply(onCreateClassicDepositSuccessCommand);
    }

    @Override
    public void onCreateClassicDepositFailed(String error) {
        // Unlike some other views, failure here is a single message string, stored unchanged.
        OnCreateClassicDepositFailedCommand onCreateClassicDepositFailedCommand =
                new OnCreateClassicDepositFailedCommand(error);
        viewCommands.beforeApply(onCreateClassicDepositFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateClassicDepositView view : views) {
            view.onCreateClassicDepositFailed(error);
        }
        viewCommands.afterApply(onCreateClassicDepositFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading state is queued as well, so a view that attaches mid-request still gets
        // showLoading once.
        ShowLoadingCommand showLoadingCommand =
                new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateClassicDepositView view : views) {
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
        for (CreateClassicDepositView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnCreateClassicDepositSuccessCommand
            extends ViewCommand<CreateClassicDepositView> {
        /**
         * Held by reference until the command is applied.
         */
        public final GenericTransactionResponse resultObj;

        OnCreateClassicDepositSuccessCommand(GenericTransactionResponse resultObj) {
            super("onCreateClassicDepositSuccess", OneExecutionStateStrategy.class);
            this.resultObj = resultObj;
        }

        @Override
        public void apply(
                CreateClassicDepositView mvpView) {
            mvpView.onCreateClassicDepositSuccess(resultObj);
        }
    }

    public class OnCreateClassicDepositFailedCommand
            extends ViewCommand<CreateClassicDepositView> {
        /**
         * Message given to the view on replay; null passes through unchanged.
         */
        public final String error;

        OnCreateClassicDepositFailedCommand(String error) {
            super("onCreateClassicDepositFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(
                CreateClassicDepositView mvpView) {
            mvpView.onCreateClassicDepositFailed(error);
        }
    }

    public class ShowLoadingCommand
            extends ViewCommand<CreateClassicDepositView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                CreateClassicDepositView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand
            extends ViewCommand<CreateClassicDepositView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                CreateClassicDepositView mvpView) {
            mvpView.hideLoading();
        }
    }
}
