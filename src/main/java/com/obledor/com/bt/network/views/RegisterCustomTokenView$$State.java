/*
 * Relays the presenter's token-registration results and loading calls to the attached
 * RegisterCustomTokenView instances. Each method wraps its arguments in a command and queues it,
 * calls the same method on every attached view, then marks the command applied. With the
 * one-execution strategy, a command stays queued only while no view is attached, and a view that
 * attaches later has it replayed once through apply().
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegisterCustomTokenView$$State extends MvpViewState<RegisterCustomTokenView> implements RegisterCustomTokenView {


    @Override
    public void onRegisterCustomTokenSuccess(boolean tokenRegistered) {
        // The command is queued before the attached-view check, so a result that arrives while the
        // screen is detached is kept instead of lost.
        OnRegisterCustomTokenSuccessCommand command = new OnRegisterCustomTokenSuccessCommand(tokenRegistered);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves the command in the queue for the next view
        // that attaches.
        if (hasNotView())
            return;

        for (RegisterCustomTokenView view : views) {
            view.onRegisterCustomTokenSuccess(tokenRegistered);
        }

        // afterApply removes the command again, so a view that attaches later does not see the
        // same success a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void onRegisterCustomTokenFailed(String errorMessage) {
        OnRegisterCustomTokenFailedCommand command = new OnRegisterCustomTokenFailedCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RegisterCustomTokenView view : views) {
            view.onRegisterCustomTokenFailed(errorMessage);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        // Example: with no view attached, calling showLoading then hideLoading leaves both
        // commands queued in that order; a view that attaches later replays show then hide and
        // ends with loading hidden.
        if (hasNotView())
            return;

        for (RegisterCustomTokenView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RegisterCustomTokenView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class OnRegisterCustomTokenSuccessCommand extends ViewCommand<RegisterCustomTokenView> {
        public final boolean tokenRegistered;

        OnRegisterCustomTokenSuccessCommand(boolean tokenRegistered) {
            // The string is the command's tag; OneExecutionStateStrategy keeps the command only
            // until it has been delivered once.
            super("onRegisterCustomTokenSuccess", OneExecutionStateStrategy.class);
            this.tokenRegistered = tokenRegistered;
        }

        @Override
        public void apply(RegisterCustomTokenView mvpView) {
            mvpView.onRegisterCustomTokenSuccess(tokenRegistered);
        }
    }

    public class OnRegisterCustomTokenFailedCommand extends ViewCommand<RegisterCustomTokenView> {
        public final String errorMessage;

        OnRegisterCustomTokenFailedCommand(String errorMessage) {
            super("onRegisterCustomTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(RegisterCustomTokenView mvpView) {
            mvpView.onRegisterCustomTokenFailed(errorMessage);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RegisterCustomTokenView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterCustomTokenView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RegisterCustomTokenView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterCustomTokenView mvpView) {
            mvpView.hideLoading();
        }
    }

}
