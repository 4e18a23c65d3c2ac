/*
 * Reports the result of creating an account, and loading signals, to every attached
 * CreateAccountView through Moxy's view-state queue. Success carries a GenericTransactionResponse,
 * and failure carries an error code together with an ErrorObj. Each method queues its command with
 * beforeApply, forwards the call to each attached view, and calls afterApply. Under
 * OneExecutionStateStrategy, a command issued while no view is attached is held and replayed once
 * on the next attach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreateAccountView$$State extends MvpViewState<CreateAccountView>
        implements CreateAccountView {
    @Override
    public void onCreateAccountSuccess(GenericTransactionResponse resultObj) {
        // The response is captured in the command first, so a result that arrives while detached
        // can still be delivered later.
        OnCreateAccountSuccessCommand onCreateAccountSuccessCommand =
                new OnCreateAccountSuccessCommand(resultObj);
        // Queues the command; under OneExecutionStateStrategy it stays there until afterApply
        // removes it.
        viewCommands.beforeApply(onCreateAccountSuccessCommand);
        // When no view is attached, the early return leaves the command in the queue for replay.
        if (hasNotView()) {
            return;
        }
        for (CreateAccountView view : views) {
            view.onCreateAccountSuccess(resultObj);
        }
        // Drops the delivered command so the same result is not shown again if the view
        // reattaches.
        viewCommands.afterApply(onCreateAccountSuccessCommand);
    }

    @Override
    public void onCreateAccountFailed(String errorCode, ErrorObj error) {
        // Both failure arguments are stored unchanged, null included, so a replay reproduces the
        // call exactly.
        OnCreateAccountFailedCommand onCreateAccountFailedCommand =
                new OnCreateAccountFailedCommand(errorCode, error);
        viewCommands.beforeApply(onCreateAccountFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateAccountView view : views) {
            view.onCreateAccountFailed(errorCode, error);
        }
        viewCommands.afterApply(onCreateAccountFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand =
                new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateAccountView view : views) {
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
        for (CreateAccountView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnCreateAccountSuccessCommand
            extends ViewCommand<CreateAccountView> {
        /**
         * The response reference is held until the command is applied.
         */
        public final GenericTransactionResponse resultObj;

        OnCreateAccountSuccessCommand(GenericTransactionResponse resultObj) {
            super("onCreateAccountSuccess", OneExecutionStateStrategy.class);
            this.resultObj = resultObj;
        }

        @Override
        public void apply(
                CreateAccountView mvpView) {
            mvpView.onCreateAccountSuccess(resultObj);
        }
    }

    public class OnCreateAccountFailedCommand
            extends ViewCommand<CreateAccountView> {
        public final String errorCode;
        /**
         * Kept next to errorCode so the replayed call gets the same pair.
         */
        public final ErrorObj error;

        OnCreateAccountFailedCommand(String errorCode, ErrorObj error) {
            super("onCreateAccountFailed", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
            this.error = error;
        }

        @Override
        public void apply(
                CreateAccountView mvpView) {
            mvpView.onCreateAccountFailed(errorCode, error);
        }
    }

    public class ShowLoadingCommand
            extends ViewCommand<CreateAccountView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                CreateAccountView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand
            extends ViewCommand<CreateAccountView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                CreateAccountView mvpView) {
            mvpView.hideLoading();
        }
    }
}
