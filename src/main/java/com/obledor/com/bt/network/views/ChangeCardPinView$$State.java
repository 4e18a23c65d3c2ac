/*
 * Implements ChangeCardPinView as a Moxy view state. Each call wraps its arguments in a
 * ViewCommand, queues it with viewCommands.beforeApply, invokes the same method on every attached
 * view and then calls afterApply. Every command uses OneExecutionStateStrategy, so it leaves the
 * queue only after live delivery. A call made while no view is attached therefore waits and is
 * applied a single time when a view attaches. Success, failure with an ErrorObj, and both loading
 * calls all follow this order.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeCardPinView$$State extends MvpViewState<ChangeCardPinView> implements ChangeCardPinView {

    @Override
    public void onGetChangeCardPinSuccess(GenericTransactionResponse response) {
        ChangeCardPinView$$State.OnGetChangeCardPinSuccessCommand onGetChangeCardPinSuccessCommand = new ChangeCardPinView$$State.OnGetChangeCardPinSuccessCommand(response);
        // Queuing before the view check lets a PIN change result reach a screen that reattaches
        // after the request ends.
        viewCommands.beforeApply(onGetChangeCardPinSuccessCommand);

        // No view means no afterApply, so the command remains queued for later replay.
        if (hasNotView()) {
            return;
        }

        for(ChangeCardPinView view : views) {
            view.onGetChangeCardPinSuccess(response);
        }

        // Once the views have the result, afterApply removes the command so a later attach does
        // not show it again.
        viewCommands.afterApply(onGetChangeCardPinSuccessCommand);
    }

    public class OnGetChangeCardPinSuccessCommand extends ViewCommand<ChangeCardPinView> {
        /**
         * The held response is what apply passes on replay, so a later view sees the same object.
         */
        public final GenericTransactionResponse response;

        OnGetChangeCardPinSuccessCommand(GenericTransactionResponse response) {
            super("onGetChangeCardPinSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ChangeCardPinView mvpView) {
            mvpView.onGetChangeCardPinSuccess(response);
        }
    }

    @Override
    public void onGetChangeCardPinFailed(String message, ErrorObj errorObj) {
        ChangeCardPinView$$State.OnGetChangeCardPinFailedCommand onGetChangeCardPinFailedCommand = new ChangeCardPinView$$State.OnGetChangeCardPinFailedCommand(message, errorObj);
        // The failure call is recorded and released in the same order as success.
        viewCommands.beforeApply(onGetChangeCardPinFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardPinView view : views) {
            view.onGetChangeCardPinFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetChangeCardPinFailedCommand);
    }

    public class OnGetChangeCardPinFailedCommand extends ViewCommand<ChangeCardPinView> {
        public final String message;
        /**
         * Keeping the ErrorObj in the command means a replayed failure still has its error
         * details, not only the message.
         */
        public final ErrorObj errorObj;

        OnGetChangeCardPinFailedCommand(String message, ErrorObj errorObj) {
            super("onGetChangeCardPinFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCardPinView mvpView) {
            mvpView.onGetChangeCardPinFailed(message, errorObj);
        }
    }

    @Override
    public void showLoading() {
        ChangeCardPinView$$State.ShowLoadingCommand showLoadingCommand = new ChangeCardPinView$$State.ShowLoadingCommand();
        // Each show call creates its own command, so several calls made while detached are queued
        // separately and replayed in order.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardPinView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ChangeCardPinView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardPinView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        ChangeCardPinView$$State.HideLoadingCommand hideLoadingCommand = new ChangeCardPinView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardPinView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ChangeCardPinView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardPinView mvpView) {
            mvpView.hideLoading();
        }
    }
}
