/*
 * Records each callback of the two-factor authentication screen as a command object and passes it
 * to every attached view. Each public method follows the same order: build a command, hand it to
 * the inherited viewCommands queue, stop if no view is attached, call each view in views directly,
 * then tell the queue the command was applied. Every command uses OneExecutionStateStrategy. Under
 * that strategy, beforeApply queues the command and afterApply removes it. A call made while no
 * view is attached is therefore kept and replayed once, through apply, to the next view that
 * attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The shared state is viewCommands and views, both inherited from MvpViewState. The methods read
 * and change them in a fixed order, so a new callback should copy that order exactly.
 */
public class TwoFactorAuthenticationView$$State extends MvpViewState<TwoFactorAuthenticationView> implements TwoFactorAuthenticationView {

    @Override
    public void onTwoFactorAuthenticationSuccess(boolean state) {
        OnTwoFactorAuthenticationSuccessCommand onTwoFactorAuthenticationSuccessCommand = new OnTwoFactorAuthenticationSuccessCommand(state);
        // The command is queued before the attach check. If no view is attached, the command stays
        // queued and its apply replays the call later.
        this.viewCommands.beforeApply(onTwoFactorAuthenticationSuccessCommand);

        // When no view is attached, the method returns here and skips afterApply, so the command
        // stays queued.
        if (this.hasNotView()) {
            return;
        }

        // Attached views are called directly with the original arguments. The command's apply is
        // used only for replay.
        for (TwoFactorAuthenticationView view : views) {
            view.onTwoFactorAuthenticationSuccess(state);
        }

        // Runs only after every view has been called. It removes the delivered command so views
        // that attach later do not see the same result again.
        this.viewCommands.afterApply(onTwoFactorAuthenticationSuccessCommand);
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message) {
        // The message is stored and passed on unchanged, including null.
        OnTwoFactorAuthenticationFailedCommand onTwoFactorAuthenticationFailedCommand = new OnTwoFactorAuthenticationFailedCommand(message);
        this.viewCommands.beforeApply(onTwoFactorAuthenticationFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (TwoFactorAuthenticationView view : views) {
            view.onTwoFactorAuthenticationFailed(message);
        }

        this.viewCommands.afterApply(onTwoFactorAuthenticationFailedCommand);
    }

    @Override
    public void onSendSmsTokenSuccess(String message) {
        OnSendSmsTokenSuccessCommand onSendSmsTokenSuccessCommand = new OnSendSmsTokenSuccessCommand(message);
        this.viewCommands.beforeApply(onSendSmsTokenSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for (TwoFactorAuthenticationView view : views) {
            view.onSendSmsTokenSuccess(message);
        }

        this.viewCommands.afterApply(onSendSmsTokenSuccessCommand);
    }

    @Override
    public void onSendSmsTokenFailed(String message, ErrorObj error) {
        // The message and the ErrorObj travel in one command, so a replay restores both together.
        OnSendSmsTokenFailedCommand onSendSmsTokenFailedCommand = new OnSendSmsTokenFailedCommand(message, error);
        this.viewCommands.beforeApply(onSendSmsTokenFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (TwoFactorAuthenticationView view : views) {
            view.onSendSmsTokenFailed(message, error);
        }

        this.viewCommands.afterApply(onSendSmsTokenFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading commands are queued separately from result commands. A show followed by a hide
        // while detached leaves both queued, and both are replayed.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (TwoFactorAuthenticationView view : views) {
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

        for (TwoFactorAuthenticationView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Captures the arguments of one onTwoFactorAuthenticationSuccess call. The string given to
     * super is the tag the queue uses for this command.
     */
    public class OnTwoFactorAuthenticationSuccessCommand extends ViewCommand<TwoFactorAuthenticationView> {
        public final boolean arg0;

        /**
         * Package-private, so only this state class builds these commands.
         */
        OnTwoFactorAuthenticationSuccessCommand(boolean success) {
            super("onTwoFactorAuthenticationSuccess", OneExecutionStateStrategy.class);
            this.arg0 = success;
        }

        /**
         * Replays the stored call on a view that attaches after the original call.
         */
        @Override
        public void apply(TwoFactorAuthenticationView mvpView) {
            mvpView.onTwoFactorAuthenticationSuccess(arg0);
        }
    }

    public class OnTwoFactorAuthenticationFailedCommand extends ViewCommand<TwoFactorAuthenticationView> {
        public final String arg0;

        OnTwoFactorAuthenticationFailedCommand(String message) {
            super("onTwoFactorAuthenticationFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(TwoFactorAuthenticationView mvpView) {
            mvpView.onTwoFactorAuthenticationFailed(arg0);
        }
    }

    public class OnSendSmsTokenSuccessCommand extends ViewCommand<TwoFactorAuthenticationView> {
        public final String arg0;

        OnSendSmsTokenSuccessCommand(String message) {
            super("onSendSmsTokenSuccess", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(TwoFactorAuthenticationView mvpView) {
            mvpView.onSendSmsTokenSuccess(arg0);
        }
    }

    /**
     * Holds the message in arg0 and the error in arg1; apply passes them back in that order.
     */
    public class OnSendSmsTokenFailedCommand extends ViewCommand<TwoFactorAuthenticationView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnSendSmsTokenFailedCommand(String message, ErrorObj error) {
            super("onSendSmsTokenFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(TwoFactorAuthenticationView mvpView) {
            mvpView.onSendSmsTokenFailed(arg0, arg1);
        }
    }

    /**
     * Has no fields, because the replayed call takes no arguments.
     */
    public class ShowLoadingCommand extends ViewCommand<TwoFactorAuthenticationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TwoFactorAuthenticationView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<TwoFactorAuthenticationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TwoFactorAuthenticationView mvpView) {
            mvpView.hideLoading();
        }
    }
}
