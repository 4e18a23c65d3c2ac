/*
 * Passes the outcome of the card SMS alert request from the presenter to attached CardSmsAlertView
 * instances through queued commands. Success carries a GenericTransactionResponse and failure
 * carries both a message and an ErrorObj; showing and hiding the loading state take the same path.
 * Every relay method queues its command first and returns if no view is attached. Otherwise it
 * invokes each view and reports the command applied, which under OneExecutionStateStrategy removes
 * it.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardSmsAlertView$$State extends MvpViewState<CardSmsAlertView> implements CardSmsAlertView {

    @Override
    public void onGetCardSmsAlertSuccess(GenericTransactionResponse genericTransactionResponse) {
        OnGetCardSmsAlertSuccessCommand onGetCardSmsAlertSuccessCommand = new OnGetCardSmsAlertSuccessCommand(genericTransactionResponse);
        // Without this early queue step, a response arriving while no view is attached would never
        // reach the UI.
        viewCommands.beforeApply(onGetCardSmsAlertSuccessCommand);

        // hasNotView is true when the view set is null or empty; in that case afterApply is
        // skipped, so the command stays pending for the next attach.
        if (hasNotView()) {
            return;
        }


        for (CardSmsAlertView view: views) {
            view.onGetCardSmsAlertSuccess(genericTransactionResponse);
        }


        viewCommands.afterApply(onGetCardSmsAlertSuccessCommand);
    }

    @Override
    public void onGetCardSmsAlertFailed(String message, ErrorObj errorObj) {
        OnGetCardSmsAlertFailedCommand onGetCardSmsAlertFailedCommand = new OnGetCardSmsAlertFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetCardSmsAlertFailedCommand);

        if (hasNotView()) {
            return;
        }


        for (CardSmsAlertView view: views) {
            // The message and errorObj go to each view as given; neither is checked, so either may
            // arrive as null.
            view.onGetCardSmsAlertFailed(message, errorObj);
        }


        viewCommands.afterApply(onGetCardSmsAlertFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }


        for (CardSmsAlertView view: views) {
            view.showLoading();
        }


        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }


        for (CardSmsAlertView view: views) {
            view.hideLoading();
        }


        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The field is named response while the constructor parameter is genericTransactionResponse;
     * both refer to the same object, which apply hands back to the view.
     */
    public class OnGetCardSmsAlertSuccessCommand extends ViewCommand<CardSmsAlertView> {
        public final GenericTransactionResponse response;

        OnGetCardSmsAlertSuccessCommand(GenericTransactionResponse genericTransactionResponse) {
            super("onGetCardSmsAlertSuccess", OneExecutionStateStrategy.class);
            this.response = genericTransactionResponse;
        }

        @Override
        public void apply(CardSmsAlertView mvpView) {
            mvpView.onGetCardSmsAlertSuccess(response);
        }
    }

    public class OnGetCardSmsAlertFailedCommand extends ViewCommand<CardSmsAlertView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetCardSmsAlertFailedCommand(String message, ErrorObj errorObj) {
            // The tag string matches the name of the view method that apply calls, and the
            // strategy makes the failure deliver once, either live or on the next attach.
            super("onGetCardSmsAlertFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardSmsAlertView mvpView) {
            mvpView.onGetCardSmsAlertFailed(message, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CardSmsAlertView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardSmsAlertView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CardSmsAlertView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardSmsAlertView mvpView) {
            mvpView.hideLoading();
        }
    }
}
