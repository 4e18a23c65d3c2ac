/*
 * Relays consent-status and account-connect results, plus loading indicators, from a presenter to
 * attached views. Each of the six methods builds a command holding its arguments and registers it
 * with the Moxy command queue. It then calls the same method on every attached view and tells the
 * queue the command ran. With OneExecutionStateStrategy, a result that arrives while no view is
 * attached stays queued and is delivered once when a view attaches. After delivery it is removed,
 * so reattaching does not repeat a result.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConnectAccountResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GhiseulConnectAccountView$$State extends MvpViewState<GhiseulConnectAccountView> implements GhiseulConnectAccountView {

    @Override
    public void onConsentStatusSuccess(boolean isOk) {
        OnConsentStatusSuccessCommand command = new OnConsentStatusSuccessCommand(isOk);
        // This must come before the view check: if no view is attached, the queued command is the
        // only record of this call.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulConnectAccountView view : views) {
            view.onConsentStatusSuccess(isOk);
        }

        // Drops the command from the queue once it has reached the current views, so it is not
        // replayed on the next attach.
        viewCommands.afterApply(command);

    }

    @Override
    public void onConsentStatusFail(String message) {
        OnConsentStatusFailCommand command = new OnConsentStatusFailCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulConnectAccountView view : views) {
            view.onConsentStatusFail(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onConnectAccountSuccess(GhiseulConnectAccountResponse response) {
        OnConnectAccountSuccessCommand command = new OnConnectAccountSuccessCommand(response);
        viewCommands.beforeApply(command);
        // With no view attached, the response object stays referenced by the queued command until
        // a view attaches and consumes it.
        if (hasNotView()) return;

        for (GhiseulConnectAccountView view : views) {
            view.onConnectAccountSuccess(response);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onConnectAccountFail(String message) {
        OnConnectAccountFailCommand command = new OnConnectAccountFailCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulConnectAccountView view : views) {
            view.onConnectAccountFail(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulConnectAccountView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulConnectAccountView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }


    public class OnConsentStatusSuccessCommand extends ViewCommand<GhiseulConnectAccountView> {
        /**
         * Keeps the consent flag as given. Apply passes it back unchanged, so true or false
         * reaches the view exactly as the presenter reported it.
         */
        public final boolean arg0;

        OnConsentStatusSuccessCommand(boolean isOk) {
            super("onConsentStatusSuccess", OneExecutionStateStrategy.class);
            this.arg0 = isOk;
        }

        @Override
        public void apply(GhiseulConnectAccountView mvpView) {
            mvpView.onConsentStatusSuccess(arg0);
        }
    }

    public class OnConsentStatusFailCommand extends ViewCommand<GhiseulConnectAccountView> {
        public final String arg0;

        OnConsentStatusFailCommand(String message) {
            super("onConsentStatusFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(GhiseulConnectAccountView mvpView) {
            mvpView.onConsentStatusFail(arg0);
        }
    }

    public class OnConnectAccountSuccessCommand extends ViewCommand<GhiseulConnectAccountView> {
        /**
         * Holds the same response object the presenter passed, not a copy. Any change made to it
         * before a late view attaches is what that view sees.
         */
        public final GhiseulConnectAccountResponse arg0;

        OnConnectAccountSuccessCommand(GhiseulConnectAccountResponse response) {
            super("onConnectAccountSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        @Override
        public void apply(GhiseulConnectAccountView mvpView) {
            mvpView.onConnectAccountSuccess(arg0);
        }
    }

    public class OnConnectAccountFailCommand extends ViewCommand<GhiseulConnectAccountView> {
        public final String arg0;

        OnConnectAccountFailCommand(String message) {
            super("onConnectAccountFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(GhiseulConnectAccountView mvpView) {
            mvpView.onConnectAccountFail(arg0);
        }
    }

    /**
     * Show and hide are separate commands, each executed once. If both are queued while detached,
     * they replay in call order, so the view ends in the state of the last call.
     */
    public class ShowLoadingCommand extends ViewCommand<GhiseulConnectAccountView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulConnectAccountView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GhiseulConnectAccountView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulConnectAccountView mvpView) {
            mvpView.hideLoading();
        }
    }

}
