/*
 * Forwards create-account results and loading state from a presenter to attached views through the
 * Moxy command queue. Each method wraps its call in a command, queues it, calls every attached
 * view, and then marks it done. Under OneExecutionStateStrategy, a call made while no view is
 * attached waits in the queue and runs once when a view attaches.
 */
package com.obledor.com.bt.network.views.ghiseul;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GhiseulCreateAccountView$$State extends MvpViewState<GhiseulCreateAccountView> implements GhiseulCreateAccountView {

    @Override
    public void onCreateAccountSuccess() {
        OnCreateAccountSuccessCommand command = new OnCreateAccountSuccessCommand();
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, which keeps the command queued for a view that attaches
        // later.
        if (hasNotView()) return;

        // Every attached view gets the call, not just one, because views holds the full set
        // currently bound to this state.
        for (GhiseulCreateAccountView view : views) {
            view.onCreateAccountSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onCreateAccountFail(String message) {
        OnCreateAccountFailCommand command = new OnCreateAccountFailCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulCreateAccountView view : views) {
            view.onCreateAccountFail(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulCreateAccountView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulCreateAccountView view : views) {
            view.hideLoading();
        }

        // Once every attached view has handled hideLoading, the command is removed so it is not
        // applied again on reattach.
        viewCommands.afterApply(command);
    }


    public class OnCreateAccountSuccessCommand extends ViewCommand<GhiseulCreateAccountView> {
        OnCreateAccountSuccessCommand() {
            super("onCreateAccountSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulCreateAccountView mvpView) {
            mvpView.onCreateAccountSuccess();
        }
    }

    public class OnCreateAccountFailCommand extends ViewCommand<GhiseulCreateAccountView> {
        /**
         * Stores the failure message, so a view that attaches late receives the same text the
         * presenter supplied.
         */
        public final String arg0;

        OnCreateAccountFailCommand(String message) {
            super("onCreateAccountFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(GhiseulCreateAccountView mvpView) {
            mvpView.onCreateAccountFail(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GhiseulCreateAccountView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Invoked when the queue replays this command to a newly attached view. It repeats the
         * direct showLoading call made by the method above.
         */
        @Override
        public void apply(GhiseulCreateAccountView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GhiseulCreateAccountView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulCreateAccountView mvpView) {
            mvpView.hideLoading();
        }
    }

}
