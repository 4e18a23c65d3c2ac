/*
 * Implements ChangeCardLimitsView as a Moxy view state that turns each call into a ViewCommand.
 * The command is queued through viewCommands.beforeApply, sent straight to every attached view,
 * then released with afterApply. With OneExecutionStateStrategy on every command, a call made
 * while no view is attached stays queued and runs once on the next attach. The failure command
 * carries both the message and an ErrorObj, so a replayed failure gives the view the same two
 * values as a live one.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeCardLimitsView$$State extends MvpViewState<ChangeCardLimitsView> implements ChangeCardLimitsView {

    @Override
    public void onChangeLimitSuccess(GenericTransactionResponse response) {
        ChangeCardLimitsView$$State.OnChangeLimitSuccessCommand onChangeLimitSuccessCommand = new ChangeCardLimitsView$$State.OnChangeLimitSuccessCommand(response);
        // The command is recorded before delivery, so a limit change that finishes while the
        // screen is away is not dropped.
        viewCommands.beforeApply(onChangeLimitSuccessCommand);

        // The early return skips afterApply, and that keeps the command waiting for the next view.
        if (hasNotView()) {
            return;
        }

        for(ChangeCardLimitsView view : views) {
            view.onChangeLimitSuccess(response);
        }

        // Releasing the command only after it was delivered stops a second replay of the same
        // success.
        viewCommands.afterApply(onChangeLimitSuccessCommand);
    }

    public class OnChangeLimitSuccessCommand extends ViewCommand<ChangeCardLimitsView> {
        public final GenericTransactionResponse response;

        OnChangeLimitSuccessCommand(GenericTransactionResponse response) {
            super("onChangeLimitSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ChangeCardLimitsView mvpView) {
            mvpView.onChangeLimitSuccess(response);
        }
    }

    @Override
    public void onChangeLimitFailed(String message, ErrorObj errorObj) {
        // Both failure arguments go into one command so they are replayed together and never
        // apart.
        ChangeCardLimitsView$$State.OnChangeLimitFailedCommand onChangeLimitFailedCommand = new ChangeCardLimitsView$$State.OnChangeLimitFailedCommand(message, errorObj);
        viewCommands.beforeApply(onChangeLimitFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardLimitsView view : views) {
            view.onChangeLimitFailed(message, errorObj);
        }

        viewCommands.afterApply(onChangeLimitFailedCommand);
    }

    public class OnChangeLimitFailedCommand extends ViewCommand<ChangeCardLimitsView> {
        public final String message;
        /**
         * The ErrorObj is stored next to the message, and apply passes both back unchanged in the
         * original order.
         */
        public final ErrorObj errorObj;

        OnChangeLimitFailedCommand(String message, ErrorObj errorObj) {
            super("onChangeLimitFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCardLimitsView mvpView) {
            mvpView.onChangeLimitFailed(message, errorObj);
        }
    }

    @Override
    public void showLoading() {
        ChangeCardLimitsView$$State.ShowLoadingCommand showLoadingCommand = new ChangeCardLimitsView$$State.ShowLoadingCommand();
        // The loading indicator is queued like a result, so a view that attaches later still
        // receives the pending show call.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardLimitsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ChangeCardLimitsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardLimitsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        ChangeCardLimitsView$$State.HideLoadingCommand hideLoadingCommand = new ChangeCardLimitsView$$State.HideLoadingCommand();
        // hideLoading is released after delivery just like the other calls, so it is applied once
        // per call.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardLimitsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ChangeCardLimitsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardLimitsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
