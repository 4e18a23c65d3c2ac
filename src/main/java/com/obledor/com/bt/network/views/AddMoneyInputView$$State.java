/*
 * Carries add-money input results from a presenter to its views, and holds on to each call if no
 * view is attached yet. Each interface method wraps its arguments in a command and registers it
 * with viewCommands. It then calls every attached view directly and hands the command back to its
 * strategy. The inner command classes replay the same call through apply when a view attaches
 * later.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddMoneyInputView$$State extends MvpViewState<AddMoneyInputView> implements AddMoneyInputView {

    /**
     * Order matters here. beforeApply must run before the attached-view check so the command is
     * queued even when no view is present. Returning early skips afterApply, so the command waits
     * to be replayed through its apply method.
     */
    @Override
    public void onAddMoneySuccess(AddMoneyResponse response) {
        OnAddMoneySuccessCommand onAddMoneySuccessCommand = new OnAddMoneySuccessCommand(response);
        viewCommands.beforeApply(onAddMoneySuccessCommand);

        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly, not through the command's apply. With
        // OneExecutionStateStrategy, afterApply then drops the command so a view that reattaches
        // does not receive it a second time.
        for (AddMoneyInputView view : views) {
            view.onAddMoneySuccess(response);
        }

        viewCommands.afterApply(onAddMoneySuccessCommand);
    }

    @Override
    public void onAddMoneyFailed(String message, ErrorObj error) {
        OnAddMoneyFailedCommand onAddMoneyFailedCommand = new OnAddMoneyFailedCommand(message, error);
        viewCommands.beforeApply(onAddMoneyFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AddMoneyInputView view : views) {
            view.onAddMoneyFailed(message, error);
        }

        viewCommands.afterApply(onAddMoneyFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AddMoneyInputView view : views) {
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

        for (AddMoneyInputView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the response for replay. The tag string passed to super names the command, and the
     * strategy class decides how long the command stays queued.
     */
    public class OnAddMoneySuccessCommand extends ViewCommand<AddMoneyInputView> {

        public final  AddMoneyResponse response;


        OnAddMoneySuccessCommand(AddMoneyResponse response) {
            super("onAddMoneySuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AddMoneyInputView mvpView) {
            mvpView.onAddMoneySuccess(response);
        }
    }

    /**
     * Keeps both the message and the error object, so a replayed failure carries the same
     * arguments as the direct call did.
     */
    public class OnAddMoneyFailedCommand extends ViewCommand<AddMoneyInputView> {

        public final String message;
        public final ErrorObj error;

        OnAddMoneyFailedCommand(String message, ErrorObj error) {
            super("onAddMoneyFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(AddMoneyInputView mvpView) {
            mvpView.onAddMoneyFailed(message, error);
        }
    }


    public class ShowLoadingCommand extends ViewCommand<AddMoneyInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyInputView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AddMoneyInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyInputView mvpView) {
            mvpView.hideLoading();
        }
    }

}
