/*
 * Passes the result of fetching lunch ticket and sticker types, plus loading-indicator changes,
 * from a presenter to any attached screens. Every call builds a command and hands it to the
 * queue's beforeApply. It then calls the same method on each attached view and finishes with
 * afterApply. Under OneExecutionStateStrategy the command is held in the queue only while no view
 * has received it. A screen that attaches after the call gets it once, through the nested
 * command's apply, rather than missing it.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LunchTicketsAndStickersTypesView$$State extends MvpViewState<LunchTicketsAndStickersTypesView> implements LunchTicketsAndStickersTypesView {
    @Override
    public void onGetListTypesSuccess(LunchTicketsAndStickersTypesResponse lunchTicketsAndStickersTypesResponse) {
        OnGetListTypesSuccessCommand command = new OnGetListTypesSuccessCommand(lunchTicketsAndStickersTypesResponse);
        // The command enters the queue before delivery is attempted, so the detached case needs no
        // separate branch to keep it.
        this.viewCommands.beforeApply(command);
        // Direct delivery happens only when at least one view is attached; otherwise the queued
        // command is the only record of this success.
        if (!this.hasNotView()) {
            Iterator<LunchTicketsAndStickersTypesView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LunchTicketsAndStickersTypesView view = iterator.next();
                view.onGetListTypesSuccess(lunchTicketsAndStickersTypesResponse);
            }

            // Reached only after the loop, so the strategy drops the command just when it has
            // actually been shown.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetListTypesFail(String message, ErrorObj errorObj) {
        OnGetListTypesFailCommand command = new OnGetListTypesFailCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LunchTicketsAndStickersTypesView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LunchTicketsAndStickersTypesView view = iterator.next();
                view.onGetListTypesFail(message, errorObj);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LunchTicketsAndStickersTypesView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LunchTicketsAndStickersTypesView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Loading commands follow the same strategy, so a hideLoading issued while detached is
        // replayed once on attach rather than being lost.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LunchTicketsAndStickersTypesView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LunchTicketsAndStickersTypesView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<LunchTicketsAndStickersTypesView> {
        HideLoadingCommand() {
            // "hideLoading" is the command's tag and OneExecutionStateStrategy its strategy; both
            // are fixed per command class.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LunchTicketsAndStickersTypesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LunchTicketsAndStickersTypesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LunchTicketsAndStickersTypesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnGetListTypesFailCommand extends ViewCommand<LunchTicketsAndStickersTypesView> {

        /**
         * arg0 is the message and arg1 the error object, kept in the interface's parameter order
         * so replay reproduces the original call.
         */
        public final String arg0;
        public final ErrorObj arg1;


        OnGetListTypesFailCommand(String message, ErrorObj errorObj) {
            super("onGetListTypesFail", OneExecutionStateStrategy.class);

            this.arg0 = message;
            this.arg1 = errorObj;


        }

        /**
         * Replays the failure to a screen that was not attached when onGetListTypesFail was first
         * called.
         */
        @Override
        public void apply(LunchTicketsAndStickersTypesView mvpView) {
            mvpView.onGetListTypesFail(arg0, arg1);
        }
    }

    public class OnGetListTypesSuccessCommand extends ViewCommand<LunchTicketsAndStickersTypesView> {

        /**
         * The response is stored by reference, so a replayed view receives the same instance the
         * presenter passed in.
         */
        public final LunchTicketsAndStickersTypesResponse arg0;

        OnGetListTypesSuccessCommand(LunchTicketsAndStickersTypesResponse response) {
            super("onGetListTypesSuccess", OneExecutionStateStrategy.class);

            this.arg0 = response;

        }

        @Override
        public void apply(LunchTicketsAndStickersTypesView mvpView) {
            mvpView.onGetListTypesSuccess(arg0);
        }
    }
}
