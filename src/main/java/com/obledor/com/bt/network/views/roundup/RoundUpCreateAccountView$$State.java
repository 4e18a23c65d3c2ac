/*
 * Delivers round-up account creation results and loading calls to every attached
 * RoundUpCreateAccountView, with a queue covering times when none is attached. Each method turns
 * its call into a ViewCommand, queues it via beforeApply, forwards it to all views and removes it
 * via afterApply. If no view is attached, the command stays queued and runs once on the next view,
 * after which OneExecutionStateStrategy discards it.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.com.bt.network.objects.responses.roundup.RoundUpCreateAccountResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RoundUpCreateAccountView$$State extends MvpViewState<RoundUpCreateAccountView> implements RoundUpCreateAccountView {

    @Override
    public void onRoundUpCreateAccountSuccess(RoundUpCreateAccountResponse createAccountResponse) {
        // Wrapping createAccountResponse in a command lets a view that attaches late still receive
        // the creation result.
        OnRoundUpCreateAccountSuccessCommand command = new OnRoundUpCreateAccountSuccessCommand(createAccountResponse);
        viewCommands.beforeApply(command);

        // An early return here skips afterApply, and that keeps the command queued for replay.
        if (hasNotView()) {
            return;
        }

        for (RoundUpCreateAccountView view : views) {
            view.onRoundUpCreateAccountSuccess(createAccountResponse);
        }

        // Dequeues the command after live delivery so a later reattach does not repeat the success
        // callback.
        viewCommands.afterApply(command);
    }

    @Override
    public void onRoundUpCreateFail(String error) {
        // The failure path mirrors the success path, and the error text moves into the command's
        // message field.
        OnRoundUpCreateFailCommand command = new OnRoundUpCreateFailCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpCreateAccountView view : views) {
            view.onRoundUpCreateFail(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpCreateAccountView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpCreateAccountView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The replay form of the success callback, holding the creation response for apply.
     */
    public class OnRoundUpCreateAccountSuccessCommand extends ViewCommand<RoundUpCreateAccountView> {

        public final RoundUpCreateAccountResponse response;

        OnRoundUpCreateAccountSuccessCommand(RoundUpCreateAccountResponse response) {
            super("onRoundUpCreateAccountSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RoundUpCreateAccountView view) {
            view.onRoundUpCreateAccountSuccess(response);
        }

    }

    public class OnRoundUpCreateFailCommand extends ViewCommand<RoundUpCreateAccountView> {

        public final String message;

        OnRoundUpCreateFailCommand(String message) {
            super("onRoundUpCreateFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RoundUpCreateAccountView view) {
            view.onRoundUpCreateFail(message);
        }

    }

    /**
     * The loading commands carry nothing. If they are issued while no view is attached, they
     * replay in the order called.
     */
    public class ShowLoadingCommand extends ViewCommand<RoundUpCreateAccountView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpCreateAccountView view) {
            view.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<RoundUpCreateAccountView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpCreateAccountView view) {
            view.hideLoading();
        }

    }

}
