/*
 * Implements ChangeCardStatusView as a Moxy view state. A call is wrapped in a ViewCommand, queued
 * by viewCommands.beforeApply and forwarded to every attached view, and afterApply then removes
 * it. Because every command uses OneExecutionStateStrategy, the queue holds only calls that no
 * view has received yet. If no view is attached, the method returns before afterApply and the
 * command waits to be applied once on the next attach. Inner command classes keep the arguments so
 * apply can repeat the original call.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeCardStatusView$$State extends MvpViewState<ChangeCardStatusView> implements ChangeCardStatusView {

    @Override
    public void onGetChangeCardStatusSuccess(GenericTransactionResponse response) {
        ChangeCardStatusView$$State.OnGetChangeCardStatusSuccessCommand onGetChangeCardStatusSuccessCommand = new ChangeCardStatusView$$State.OnGetChangeCardStatusSuccessCommand(response);
        // Recording comes first so a status change result is kept even when the screen is not
        // attached.
        viewCommands.beforeApply(onGetChangeCardStatusSuccessCommand);

        // This early exit is what leaves the command in the queue for a view that attaches later.
        if (hasNotView()) {
            return;
        }

        // Every attached view is called directly here; the command object is used only for replay.
        for(ChangeCardStatusView view : views) {
            view.onGetChangeCardStatusSuccess(response);
        }

        // Calling afterApply only after delivery means the command is removed exactly when a view
        // has handled it.
        viewCommands.afterApply(onGetChangeCardStatusSuccessCommand);
    }

    public class OnGetChangeCardStatusSuccessCommand extends ViewCommand<ChangeCardStatusView> {
        public final GenericTransactionResponse response;

        OnGetChangeCardStatusSuccessCommand(GenericTransactionResponse response) {
            super("onGetChangeCardStatusSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ChangeCardStatusView mvpView) {
            mvpView.onGetChangeCardStatusSuccess(response);
        }
    }

    @Override
    public void onGetChangeCardStatusFailed(String message, ErrorObj errorObj) {
        ChangeCardStatusView$$State.OnGetChangeCardStatusFailedCommand onGetChangeCardStatusFailedCommand = new ChangeCardStatusView$$State.OnGetChangeCardStatusFailedCommand(message, errorObj);
        // The failure command is queued, delivered and released in the same order as the success
        // command.
        viewCommands.beforeApply(onGetChangeCardStatusFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardStatusView view : views) {
            view.onGetChangeCardStatusFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetChangeCardStatusFailedCommand);
    }

    public class OnGetChangeCardStatusFailedCommand extends ViewCommand<ChangeCardStatusView> {
        public final String message;
        /**
         * The message and the ErrorObj are both final, so a replay hands the view exactly the
         * values given to the original call.
         */
        public final ErrorObj errorObj;

        OnGetChangeCardStatusFailedCommand(String message, ErrorObj errorObj) {
            // The name must stay equal to the interface method so that the command queue and the
            // view agree on which callback this is.
            super("onGetChangeCardStatusFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCardStatusView mvpView) {
            mvpView.onGetChangeCardStatusFailed(message, errorObj);
        }
    }

    @Override
    public void showLoading() {
        ChangeCardStatusView$$State.ShowLoadingCommand showLoadingCommand = new ChangeCardStatusView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardStatusView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ChangeCardStatusView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardStatusView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        ChangeCardStatusView$$State.HideLoadingCommand hideLoadingCommand = new ChangeCardStatusView$$State.HideLoadingCommand();
        // hideLoading is queued and released like the rest, so a detached screen later receives
        // the pending show and hide calls in the order they were made.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardStatusView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ChangeCardStatusView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardStatusView mvpView) {
            mvpView.hideLoading();
        }
    }
}
