/*
 * Sits between a first-login presenter and its screen. Each call becomes a one-shot ViewCommand
 * that is queued first and then delivered to every attached view. If no view is attached, the
 * command stays in the inherited viewCommands queue and is replayed through apply when a view
 * attaches. Both results and the loading toggles follow the same pattern: beforeApply, an early
 * return when there are no views, a loop over the views, then afterApply.
 */
package com.obledor.com.bt.network.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FirstLoginView$$State extends MvpViewState<FirstLoginView> implements FirstLoginView {
    @Override
    public void onFirstLoginSuccess(boolean response) {
        OnFirstLoginSuccessCommand onFirstLoginSuccessCommand = new OnFirstLoginSuccessCommand(response);
        // Queuing happens before the attachment check, so a result that arrives while the screen
        // is detached is kept for replay.
        this.viewCommands.beforeApply(onFirstLoginSuccessCommand);
        // When this returns early, afterApply is skipped and the command remains pending.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // Every attached view receives the same boolean; with several views each gets its own call
        // in iteration order.
        while(iterator.hasNext()) {
            ((FirstLoginView) iterator.next()).onFirstLoginSuccess(response);
        }

        // The one-shot strategy removes the command here, so a view that attaches afterwards does
        // not see this result a second time.
        this.viewCommands.afterApply(onFirstLoginSuccessCommand);
    }

    @Override
    public void onFirstLoginFailed(String message) {
        OnFirstLoginFailedCommand onFirstLoginFailedCommand = new OnFirstLoginFailedCommand(message);
        // The failure path follows the same queue-then-deliver order, so a failure that arrives
        // while the screen is detached is still shown later.
        this.viewCommands.beforeApply(onFirstLoginFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((FirstLoginView) iterator.next()).onFirstLoginFailed(message);
        }

        this.viewCommands.afterApply(onFirstLoginFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Show and hide are queued separately, so while detached they stay in call order and a new
        // view receives both in sequence.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((FirstLoginView)iterator.next()).showLoading();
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

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((FirstLoginView)iterator.next()).hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnFirstLoginSuccessCommand extends ViewCommand<FirstLoginView> {
        public final
        boolean success;

        OnFirstLoginSuccessCommand(boolean success) {
            super("onFirstLoginSuccess", OneExecutionStateStrategy.class);
            this.success = success;
        }

        @Override
        public void apply(FirstLoginView mvpView) {
            // apply replays the stored boolean unchanged; it does not turn false into a failure
            // callback.
            mvpView.onFirstLoginSuccess(this.success);
        }
    }

    public class OnFirstLoginFailedCommand extends ViewCommand<FirstLoginView> {
        public final
        String message;

        OnFirstLoginFailedCommand(String message) {
            super("onFirstLoginFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FirstLoginView mvpView) {
            mvpView.onFirstLoginFailed(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FirstLoginView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstLoginView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<FirstLoginView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstLoginView mvpView) {
            mvpView.hideLoading();
        }
    }
}
