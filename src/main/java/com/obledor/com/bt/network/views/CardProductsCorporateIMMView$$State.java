/*
 * Relays presenter calls for the corporate IMM card-products screen to every attached
 * CardProductsCorporateIMMView, wrapping each call in a command object first. Each relay method
 * builds its command and hands it to the Moxy command queue. It returns early when no view is
 * attached; otherwise it calls the same method on each view and then tells the queue the command
 * ran. Under OneExecutionStateStrategy a command delivered live leaves the queue, while one issued
 * with no view stays queued until a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.CardProductsCorporateIMMResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardProductsCorporateIMMView$$State extends MvpViewState<CardProductsCorporateIMMView>
        implements CardProductsCorporateIMMView {

    @Override
    public void onGetCardProductsCorporateIMMSuccess(CardProductsCorporateIMMResponse.Result result) {
        OnGetCardProductsCorporateIMMSuccessCommand onGetCardProductsCorporateIMMSuccessCommand = new OnGetCardProductsCorporateIMMSuccessCommand(result);
        // Queuing comes before the view check so that a result arriving while the screen is
        // detached is kept here and replayed to the next attached view instead of being lost.
        viewCommands.beforeApply(onGetCardProductsCorporateIMMSuccessCommand);

        if (hasNotView()) {
            return;
        }


        // Every attached view gets the same result reference; with two views both see it, and
        // hasNotView has already turned away a null or empty view set.
        for (CardProductsCorporateIMMView view: views) {
            view.onGetCardProductsCorporateIMMSuccess(result);
        }


        // Reached only after all views received the call, so under OneExecutionStateStrategy the
        // command is dropped here and is not replayed to a view that attaches later.
        viewCommands.afterApply(onGetCardProductsCorporateIMMSuccessCommand);
    }

    @Override
    public void onGetCardProductsCorporateIMMFailed(String message) {
        OnGetCardProductsCorporateIMMFailedCommand onGetCardProductsCorporateIMMFailedCommand = new OnGetCardProductsCorporateIMMFailedCommand(message);
        viewCommands.beforeApply(onGetCardProductsCorporateIMMFailedCommand);

        if (hasNotView()) {
            return;
        }


        for (CardProductsCorporateIMMView view: views) {
            view.onGetCardProductsCorporateIMMFailed(message);
        }


        viewCommands.afterApply(onGetCardProductsCorporateIMMFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }


        for (CardProductsCorporateIMMView view: views) {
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


        for (CardProductsCorporateIMMView view: views) {
            view.hideLoading();
        }


        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the success payload so the queue can replay it; apply makes the same view call that
     * the relay method makes directly.
     */
    public class OnGetCardProductsCorporateIMMSuccessCommand extends ViewCommand<CardProductsCorporateIMMView> {
        public final CardProductsCorporateIMMResponse.Result result;

        OnGetCardProductsCorporateIMMSuccessCommand(CardProductsCorporateIMMResponse.Result result) {
            // The tag names the view method, and OneExecutionStateStrategy makes the command run
            // once: it is kept while no view is attached and removed after delivery.
            super("onGetCardProductsCorporateIMMSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CardProductsCorporateIMMView mvpView) {
            mvpView.onGetCardProductsCorporateIMMSuccess(result);
        }
    }

    public class OnGetCardProductsCorporateIMMFailedCommand extends ViewCommand<CardProductsCorporateIMMView> {
        public final String message;

        OnGetCardProductsCorporateIMMFailedCommand(String message) {
            super("onGetCardProductsCorporateIMMFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardProductsCorporateIMMView mvpView) {
            mvpView.onGetCardProductsCorporateIMMFailed(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CardProductsCorporateIMMView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardProductsCorporateIMMView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CardProductsCorporateIMMView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardProductsCorporateIMMView mvpView) {
            mvpView.hideLoading();
        }
    }
}
