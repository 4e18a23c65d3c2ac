/*
 * Relays the results of disconnecting an account, plus loading indicators, from a presenter to
 * attached screens. Each method wraps its call in a command object, hands it to the Moxy command
 * queue, and forwards the call to every attached view. All four commands use
 * OneExecutionStateStrategy. A command queued while no view is attached is kept and delivered once
 * a view attaches, then dropped after it runs. The nested command classes hold the call's
 * arguments so the queue can repeat the call later through apply.
 */
package com.obledor.com.bt.network.views.ghiseul;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DisconnectGhiseulAccountView$$State extends MvpViewState<DisconnectGhiseulAccountView> implements DisconnectGhiseulAccountView {

    @Override
    public void accountDisconnectedSuccess() {
        AccountDisconnectedSuccessCommand command = new AccountDisconnectedSuccessCommand();
        // The command is queued first so it survives if no view is attached. The early return
        // below then leaves it waiting for the next view.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (DisconnectGhiseulAccountView view : views) {
            view.accountDisconnectedSuccess();
        }

        // Under the one-execution strategy this removes the command again, so a view that
        // reattaches later does not see the same success twice.
        viewCommands.afterApply(command);
    }

    @Override
    public void accountDisconnectedFail(String message) {
        AccountDisconnectedFailCommand command = new AccountDisconnectedFailCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (DisconnectGhiseulAccountView view : views) {
            view.accountDisconnectedFail(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (DisconnectGhiseulAccountView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (DisconnectGhiseulAccountView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }


    public class AccountDisconnectedSuccessCommand extends ViewCommand<DisconnectGhiseulAccountView> {
        AccountDisconnectedSuccessCommand() {
            super("accountDisconnectedSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisconnectGhiseulAccountView mvpView) {
            mvpView.accountDisconnectedSuccess();
        }
    }

    public class AccountDisconnectedFailCommand extends ViewCommand<DisconnectGhiseulAccountView> {
        /**
         * Holds the failure message as passed in, so apply can repeat the exact call. It is null
         * if the caller passed null.
         */
        public final String arg0;

        AccountDisconnectedFailCommand(String message) {
            super("accountDisconnectedFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(DisconnectGhiseulAccountView mvpView) {
            mvpView.accountDisconnectedFail(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DisconnectGhiseulAccountView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisconnectGhiseulAccountView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<DisconnectGhiseulAccountView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisconnectGhiseulAccountView mvpView) {
            mvpView.hideLoading();
        }
    }

}
