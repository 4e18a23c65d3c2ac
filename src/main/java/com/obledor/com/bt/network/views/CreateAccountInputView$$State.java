/*
 * Feeds the result of loading currency account limits, and loading signals, to every attached
 * CreateAccountInputView through Moxy's view-state queue. The outcome comes in three forms: a list
 * on success, a separate empty callback, and a failure message. Each method queues its command
 * with beforeApply, calls each attached view, then calls afterApply. OneExecutionStateStrategy
 * keeps a command until it has run once, so a call made while detached is replayed a single time
 * when a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.CurrencyAccountLimitResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreateAccountInputView$$State extends MvpViewState<CreateAccountInputView>
        implements CreateAccountInputView {
    @Override
    public void onGetCurrenciesSuccess(List<CurrencyAccountLimitResponse.CurrencyAccountLimit> resultObj) {
        // The list is wrapped in the command before the view check, so a result that arrives while
        // detached is still queued.
        OnGetCurrenciesSuccessCommand onGetCurrenciesSuccessCommand =
                new OnGetCurrenciesSuccessCommand(resultObj);
        // Hands the command to its strategy, which adds it to the queue until it has been applied.
        viewCommands.beforeApply(onGetCurrenciesSuccessCommand);
        // Without a view the command remains queued; afterApply is skipped so it is not removed
        // before anyone has seen it.
        if (hasNotView()) {
            return;
        }
        for (CreateAccountInputView view : views) {
            view.onGetCurrenciesSuccess(resultObj);
        }
        // Once every attached view has run the call, the command is removed from the queue.
        viewCommands.afterApply(onGetCurrenciesSuccessCommand);
    }

    @Override
    public void onGetCurrenciesEmpty() {
        // Empty has its own command with no payload, so views get this case without having to
        // inspect a list.
        OnGetCurrenciesEmptyCommand onGetCurrenciesEmptyCommand =
                new OnGetCurrenciesEmptyCommand();
        viewCommands.beforeApply(onGetCurrenciesEmptyCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateAccountInputView view : views) {
            view.onGetCurrenciesEmpty();
        }
        viewCommands.afterApply(onGetCurrenciesEmptyCommand);
    }

    @Override
    public void onGetCurrenciesFailed(String error) {
        // Failures carry only a message string, stored unchanged in the command.
        OnGetCurrenciesFailedCommand onGetCurrenciesFailedCommand =
                new OnGetCurrenciesFailedCommand(error);
        viewCommands.beforeApply(onGetCurrenciesFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateAccountInputView view : views) {
            view.onGetCurrenciesFailed(error);
        }
        viewCommands.afterApply(onGetCurrenciesFailedCommand);
    }

    @Override
    public void showLoading() {
        // For example, showLoading, onGetCurrenciesSuccess and hideLoading made while detached are
        // queued and replayed in that order when a view attaches.
        ShowLoadingCommand showLoadingCommand =
                new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateAccountInputView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand =
                new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (CreateAccountInputView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetCurrenciesSuccessCommand
            extends ViewCommand<CreateAccountInputView> {
        /**
         * The list reference is stored as given, not copied, so changes made to it after the call
         * show up if the command is replayed.
         */
        public final List<CurrencyAccountLimitResponse.CurrencyAccountLimit> resultObj;

        OnGetCurrenciesSuccessCommand(List<CurrencyAccountLimitResponse.CurrencyAccountLimit> resultObj) {
            super("onGetCurrenciesSuccess", OneExecutionStateStrategy.class);
            this.resultObj = resultObj;
        }

        @Override
        public void apply(
                CreateAccountInputView mvpView) {
            mvpView.onGetCurrenciesSuccess(resultObj);
        }
    }

    /**
     * Replays the empty-result callback, which takes no arguments.
     */
    public class OnGetCurrenciesEmptyCommand
            extends ViewCommand<CreateAccountInputView> {
        OnGetCurrenciesEmptyCommand() {
            super("onGetCurrenciesEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                CreateAccountInputView mvpView) {
            mvpView.onGetCurrenciesEmpty();
        }
    }

    public class OnGetCurrenciesFailedCommand
            extends ViewCommand<CreateAccountInputView> {
        /**
         * Message replayed to the view; may be null if the caller passed null.
         */
        public final String error;

        OnGetCurrenciesFailedCommand(String error) {
            super("onGetCurrenciesFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(
                CreateAccountInputView mvpView) {
            mvpView.onGetCurrenciesFailed(error);
        }
    }

    public class ShowLoadingCommand
            extends ViewCommand<CreateAccountInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                CreateAccountInputView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand
            extends ViewCommand<CreateAccountInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                CreateAccountInputView mvpView) {
            mvpView.hideLoading();
        }
    }
}
