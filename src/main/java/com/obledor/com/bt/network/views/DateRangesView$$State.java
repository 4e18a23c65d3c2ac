/*
 * Relays the date ranges success, the date ranges failure and the loading state from a presenter
 * to the attached DateRangesView screens. Each method builds a ViewCommand and queues it through
 * beforeApply. It then returns early if hasNotView is true, which leaves the command queued for
 * replay when a screen attaches. Otherwise it calls every attached screen and removes the command
 * with afterApply, so each command is delivered only once.
 */
package com.obledor.com.bt.network.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DateRangesView$$State extends MvpViewState<DateRangesView> implements DateRangesView {

    @Override
    public void onGetDateRangesSuccess() {
        DateRangesView$$State.OnGetDateRangesSuccessCommand onGetDateRangesSuccessCommand = new DateRangesView$$State.OnGetDateRangesSuccessCommand();
        // The command is registered before the attached-view check, so a success signal is kept
        // even with no screen present.
        this.viewCommands.beforeApply(onGetDateRangesSuccessCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<DateRangesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DateRangesView view = iterator.next();
            view.onGetDateRangesSuccess();
        }

        // Reached only after direct delivery; it stops the signal from replaying on a later
        // attach.
        this.viewCommands.afterApply(onGetDateRangesSuccessCommand);
    }

    @Override
    public void onGetDateRagesFailed(String message) {
        DateRangesView$$State.OnGetDateRagesFailedCommand onGetDateRagesFailedCommand = new DateRangesView$$State.OnGetDateRagesFailedCommand(message);
        this.viewCommands.beforeApply(onGetDateRagesFailedCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<DateRangesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DateRangesView view = iterator.next();
            // Each view gets the same message reference; null is not filtered out.
            view.onGetDateRagesFailed(message);
        }

        this.viewCommands.afterApply(onGetDateRagesFailedCommand);
    }

    @Override
    public void showLoading() {
        DateRangesView$$State.ShowLoadingCommand showLoadingCommand = new DateRangesView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<DateRangesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DateRangesView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        DateRangesView$$State.HideLoadingCommand hideLoadingCommand = new DateRangesView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DateRangesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DateRangesView view = iterator.next();
            view.hideLoading();
        }

        // Drops the command from the queue after every attached view has hidden its loading state.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<DateRangesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DateRangesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DateRangesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DateRangesView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The tag passed to super is spelled the same as the interface method. arg0 carries the
     * failure message.
     */
    public class OnGetDateRagesFailedCommand extends ViewCommand<DateRangesView> {
        public final String arg0;

        OnGetDateRagesFailedCommand(String message) {
            super("onGetDateRagesFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(DateRangesView mvpView) {
            mvpView.onGetDateRagesFailed(this.arg0);
        }
    }

    /**
     * Has no payload; apply just calls the argument-free success callback.
     */
    public class OnGetDateRangesSuccessCommand extends ViewCommand<DateRangesView> {
        OnGetDateRangesSuccessCommand() {
            super("onGetDateRangesSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DateRangesView mvpView) {
            mvpView.onGetDateRangesSuccess();
        }
    }
}
