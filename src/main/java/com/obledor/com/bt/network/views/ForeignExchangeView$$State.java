/*
 * Delivers foreign-exchange outcomes and loading changes from a presenter to its screen. It also
 * covers periods when no screen is attached. Each method builds a one-shot ViewCommand, queues it
 * with beforeApply, and returns early if there is no view. Otherwise it calls the method on every
 * attached view and calls afterApply, which removes the command. A pending command is replayed
 * through its apply method when a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import retrofit2.Response;

public class ForeignExchangeView$$State extends MvpViewState<ForeignExchangeView> implements ForeignExchangeView {

    @Override
    public void onForeignExchangeSuccess(Response<GenericTransactionResponse> response) {
        OnForeignExchangeSuccessCommand onForeignExchangeSuccessCommand = new OnForeignExchangeSuccessCommand(response);
        // The Retrofit Response is queued as one object, so a replay hands the view the same
        // status, headers and body reference the presenter had.
        this.viewCommands.beforeApply(onForeignExchangeSuccessCommand);
        // With no attached views the command is left in the queue; the return skips afterApply,
        // which would otherwise remove it.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // Every attached view receives the same Response reference.
        while(iterator.hasNext()) {
            ((ForeignExchangeView) iterator.next()).onForeignExchangeSuccess(response);
        }

        // afterApply removes the one-shot command once it has reached live views, so it is not
        // repeated to a view that attaches later.
        this.viewCommands.afterApply(onForeignExchangeSuccessCommand);
    }

    @Override
    public void onForeignExchangeFailed(String message) {
        OnForeignExchangeFailedCommand onForeignExchangeFailedCommand = new OnForeignExchangeFailedCommand(message);
        // A failure carries only the message string, so nothing else about the failed request
        // survives into a deferred replay.
        this.viewCommands.beforeApply(onForeignExchangeFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((ForeignExchangeView) iterator.next()).onForeignExchangeFailed(message);
        }

        this.viewCommands.afterApply(onForeignExchangeFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Loading toggles are queued with the same strategy, so a detached screen catches up on
        // show and hide in the order they were called.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((ForeignExchangeView)iterator.next()).showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((ForeignExchangeView)iterator.next()).hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnForeignExchangeSuccessCommand extends ViewCommand<ForeignExchangeView> {
        /**
         * The field stores the whole Retrofit wrapper rather than just its body, so the view
         * receives it in the same form whether the call is direct or replayed.
         */
        public final Response<GenericTransactionResponse> response;

        OnForeignExchangeSuccessCommand(Response<GenericTransactionResponse> response) {
            // The name string matches the interface method, and OneExecutionStateStrategy makes
            // the command one-shot.
            super("onForeignExchangeSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ForeignExchangeView mvpView) {
            // apply is the replay path; it must call the same method the direct loop calls so a
            // deferred result reaches the view the same way.
            mvpView.onForeignExchangeSuccess(this.response);
        }
    }

    public class OnForeignExchangeFailedCommand extends ViewCommand<ForeignExchangeView> {
        public final
        String message;

        OnForeignExchangeFailedCommand(String message) {
            super("onForeignExchangeFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ForeignExchangeView mvpView) {
            mvpView.onForeignExchangeFailed(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ForeignExchangeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ForeignExchangeView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ForeignExchangeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ForeignExchangeView mvpView) {
            mvpView.hideLoading();
        }
    }
}
