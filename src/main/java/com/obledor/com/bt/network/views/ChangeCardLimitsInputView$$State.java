/*
 * Implements ChangeCardLimitsInputView as a Moxy view state: every call becomes a ViewCommand that
 * is queued by viewCommands.beforeApply, forwarded to each attached view and released by
 * afterApply. Because all commands use OneExecutionStateStrategy, a call made with no view
 * attached is held in the queue and applied once when a view attaches. The inner command classes
 * carry the call's arguments so apply can repeat it exactly. The loaded limits list, a failure
 * message and the loading indicator calls all travel this same path.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeCardLimitsInputView$$State extends MvpViewState<ChangeCardLimitsInputView> implements ChangeCardLimitsInputView {

    @Override
    public void onGetCardLimitsSuccess(List<CardLimitsResponse.Item> limits) {
        ChangeCardLimitsInputView$$State.OnGetCardLimitsSuccessCommand onGetCardLimitsSuccessCommand = new ChangeCardLimitsInputView$$State.OnGetCardLimitsSuccessCommand(limits);
        // Queuing comes first, so the limits list is not lost if the screen is detached when the
        // request completes.
        viewCommands.beforeApply(onGetCardLimitsSuccessCommand);

        // The early return leaves the command queued, which is how a detached screen later
        // receives the limits.
        if (hasNotView()) {
            return;
        }

        // Live delivery calls each attached view directly rather than going through the command.
        for(ChangeCardLimitsInputView view : views) {
            view.onGetCardLimitsSuccess(limits);
        }

        viewCommands.afterApply(onGetCardLimitsSuccessCommand);
    }

    public class OnGetCardLimitsSuccessCommand extends ViewCommand<ChangeCardLimitsInputView> {
        /**
         * The list reference is stored without a copy, so a replayed command hands the view the
         * same list object the caller passed in.
         */
        public final List<CardLimitsResponse.Item> limits;

        OnGetCardLimitsSuccessCommand(List<CardLimitsResponse.Item> limits) {
            super("onGetCardLimitsSuccess", OneExecutionStateStrategy.class);
            this.limits = limits;
        }

        @Override
        public void apply(ChangeCardLimitsInputView mvpView) {
            mvpView.onGetCardLimitsSuccess(limits);
        }
    }

    @Override
    public void onGetCardLimitsFalied(String message) {
        ChangeCardLimitsInputView$$State.OnGetCardLimitsFaliedCommand onGetCardLimitsFaliedCommand = new ChangeCardLimitsInputView$$State.OnGetCardLimitsFaliedCommand(message);
        // Same ordering as the success path: record first, then deliver, and release only after
        // delivery.
        viewCommands.beforeApply(onGetCardLimitsFaliedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardLimitsInputView view : views) {
            view.onGetCardLimitsFalied(message);
        }

        viewCommands.afterApply(onGetCardLimitsFaliedCommand);
    }

    public class OnGetCardLimitsFaliedCommand extends ViewCommand<ChangeCardLimitsInputView> {
        public final String message;

        OnGetCardLimitsFaliedCommand(String message) {
            // The name string matches the interface method exactly, which keeps the command and
            // the callback paired.
            super("onGetCardLimitsFalied", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangeCardLimitsInputView mvpView) {
            mvpView.onGetCardLimitsFalied(message);
        }
    }

    @Override
    public void showLoading() {
        ChangeCardLimitsInputView$$State.ShowLoadingCommand showLoadingCommand = new ChangeCardLimitsInputView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardLimitsInputView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ChangeCardLimitsInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardLimitsInputView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        ChangeCardLimitsInputView$$State.HideLoadingCommand hideLoadingCommand = new ChangeCardLimitsInputView$$State.HideLoadingCommand();
        // hideLoading is queued like every other command, so a screen that reattaches after a
        // detached show and hide receives both calls in order.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeCardLimitsInputView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ChangeCardLimitsInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardLimitsInputView mvpView) {
            mvpView.hideLoading();
        }
    }
}
