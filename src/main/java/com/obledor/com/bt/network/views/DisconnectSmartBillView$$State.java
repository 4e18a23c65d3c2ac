/*
 * Relays the disconnect result and the loading calls of DisconnectSmartBillView to each attached
 * view. It also holds each call as a command object, so the call is not lost while no view is
 * attached. Each public method wraps its arguments in a nested command, registers it with
 * viewCommands, calls the matching method on every view in views, and then releases it. Every
 * command uses OneExecutionStateStrategy, so it is delivered once: at once to the views present,
 * or later by replay to a view that attaches.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DisconnectSmartBillView$$State extends MvpViewState<DisconnectSmartBillView> implements DisconnectSmartBillView {
    public class AccountDisconnectedSuccessCommand extends ViewCommand<DisconnectSmartBillView> {
        AccountDisconnectedSuccessCommand() {
            // The first argument is the tag naming the command. OneExecutionStateStrategy makes
            // viewCommands keep the command only until it has been applied once.
            super("accountDisconnectedSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisconnectSmartBillView viewInterface) {
            viewInterface.accountDisconnectedSuccess();
        }
    }

    public class AccountDisconnectedFailCommand extends ViewCommand<DisconnectSmartBillView> {
        /**
         * Kept so that a replay after the call has returned can pass the same text to the view.
         */
        public final String message;

        AccountDisconnectedFailCommand(String message) {
            super("accountDisconnectedFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DisconnectSmartBillView viewInterface) {
            viewInterface.accountDisconnectedFail(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DisconnectSmartBillView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisconnectSmartBillView viewInterface) {
            viewInterface.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<DisconnectSmartBillView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DisconnectSmartBillView viewInterface) {
            viewInterface.hideLoading();
        }
    }

    @Override
    public void accountDisconnectedSuccess() {
        AccountDisconnectedSuccessCommand command = new AccountDisconnectedSuccessCommand();
        // Registered before the view check so that a call made with no view attached is kept.
        // Placed after the check, a success made while detached would never reach a view that
        // attaches later.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays in viewCommands and is replayed to
        // the next view that attaches.
        if (this.hasNotView()) {
            return;
        }

        for (DisconnectSmartBillView view : views) {
            view.accountDisconnectedSuccess();
        }

        // Under its one-time strategy this removes the delivered command, so a view that attaches
        // later does not get the same result again.
        viewCommands.afterApply(command);
    }

    @Override
    public void accountDisconnectedFail(String message) {
        AccountDisconnectedFailCommand command = new AccountDisconnectedFailCommand(message);
        viewCommands.beforeApply(command);

        // For example, accountDisconnectedFail("timeout") with no view attached keeps a command
        // holding "timeout", which is applied once to the next view that attaches.
        if (this.hasNotView()) {
            return;
        }

        for (DisconnectSmartBillView view : views) {
            view.accountDisconnectedFail(message);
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

        for (DisconnectSmartBillView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DisconnectSmartBillView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }
}
