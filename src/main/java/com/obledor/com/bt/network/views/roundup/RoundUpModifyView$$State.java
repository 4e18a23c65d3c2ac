/*
 * Lets a presenter drive a RoundUpModifyView without knowing whether a view is attached. Each of
 * the four methods creates a command holding its arguments and passes it to
 * viewCommands.beforeApply. It then forwards the call to every view in views and passes the
 * command to afterApply. Under OneExecutionStateStrategy a command sits in the queue from
 * beforeApply until afterApply. A modify result or loading change issued with no view attached is
 * therefore applied once a view attaches, and otherwise is not kept.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

@SuppressWarnings("ParameterCanBeLocal")
public class RoundUpModifyView$$State extends MvpViewState<RoundUpModifyView> implements RoundUpModifyView {

    @Override
    public void onCallModifySuccess(RoundUpModifyResponse roundUpModifyResponse) {
        OnCallModifySuccessCommand onCallModifySuccessCommand = new OnCallModifySuccessCommand(roundUpModifyResponse);
        // Must come before hasNotView so the result is not lost when no view is attached.
        viewCommands.beforeApply(onCallModifySuccessCommand);

        if (hasNotView()) return;

        for (RoundUpModifyView view : views) {
            view.onCallModifySuccess(roundUpModifyResponse);
        }

        // Not reached on the early return above, so only delivered commands leave the queue.
        viewCommands.afterApply(onCallModifySuccessCommand);
    }

    @Override
    public void onCallModifyFail(String pReason) {
        OnCallModifyFailCommand onCallModifyFailCommand = new OnCallModifyFailCommand(pReason);
        viewCommands.beforeApply(onCallModifyFailCommand);

        if (hasNotView()) return;

        for (RoundUpModifyView view : views) {
            view.onCallModifyFail(pReason);
        }

        viewCommands.afterApply(onCallModifyFailCommand);
    }

    @Override
    public void showLoading() {
        // Loading calls are queued as well, so a view attaching mid-request can still receive
        // showLoading and the later hideLoading.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (RoundUpModifyView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (RoundUpModifyView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the modify response so the queued call can be replayed with the same object.
     */
    public class OnCallModifySuccessCommand extends ViewCommand<RoundUpModifyView> {
        public final RoundUpModifyResponse response;

        OnCallModifySuccessCommand(RoundUpModifyResponse response) {
            super("onCallModifySuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RoundUpModifyView mvpView) {
            mvpView.onCallModifySuccess(response);
        }
    }

    /**
     * Stores the failure reason under the field name message and passes it back through apply.
     */
    public class OnCallModifyFailCommand extends ViewCommand<RoundUpModifyView> {
        public final String message;

        OnCallModifyFailCommand(String message) {
            super("onCallModifyFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RoundUpModifyView mvpView) {
            mvpView.onCallModifyFail(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RoundUpModifyView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpModifyView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Holds no arguments; apply just calls hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<RoundUpModifyView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpModifyView mvpView) {
            mvpView.hideLoading();
        }
    }

}
