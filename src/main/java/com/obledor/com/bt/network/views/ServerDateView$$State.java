/*
 * Delivers the outcome of a server date request, plus loading show and hide, to any attached
 * ServerDateView. Each call is wrapped in a one-shot command, queued, sent to every attached view
 * and then removed. If no view is attached, the command waits in the queue and is replayed once to
 * the next view that attaches.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ServerDateView$$State extends MvpViewState<ServerDateView> implements ServerDateView {

    @Override
    public void onGetServerDateSuccess(String serverDate) {
        // The date is kept as the String it arrived as. Nothing here parses or checks it, null
        // included.
        OnGetServerDateSuccessCommand onGetServerDateSuccessCommand = new OnGetServerDateSuccessCommand(serverDate);
        this.viewCommands.beforeApply(onGetServerDateSuccessCommand);

        // With no view, afterApply is not reached, so the command stays queued and is replayed
        // once on the next attach.
        if (hasNotView()) {
            return;
        }
        for (ServerDateView view : views) {
            view.onGetServerDateSuccess(serverDate);
        }
        // Drops the command after delivery, so a view attaching later does not receive the same
        // date again.
        this.viewCommands.afterApply(onGetServerDateSuccessCommand);
    }

    @Override
    public void onGetServerDateFailed(String errorMessage) {
        // The failure carries only a message, with no ErrorObj.
        OnGetServerDateFailedCommand onGetServerDateFailedCommand = new OnGetServerDateFailedCommand(errorMessage);
        this.viewCommands.beforeApply(onGetServerDateFailedCommand);

        if (hasNotView()) {
            return;
        }
        for (ServerDateView view : views) {
            view.onGetServerDateFailed(errorMessage);
        }
        this.viewCommands.afterApply(onGetServerDateFailedCommand);
    }

    @Override
    public void showLoading() {
        // Each call makes a new command, so two showLoading calls while detached queue two
        // commands and both replay.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }
        for (ServerDateView view : views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }
        for (ServerDateView view : views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetServerDateSuccessCommand extends
                                               ViewCommand<ServerDateView> {
        public final String serverDate;

        OnGetServerDateSuccessCommand(String serverDate) {
            // The tag names the view method this command replays, and OneExecutionStateStrategy
            // makes the command one-shot.
            super("onGetServerDateSuccess", OneExecutionStateStrategy.class);
            this.serverDate = serverDate;
        }

        @Override
        public void apply(ServerDateView serverDateView) {
            // Moxy calls this when replaying a queued command to a view that attaches later.
            serverDateView.onGetServerDateSuccess(this.serverDate);
        }
    }

    public class OnGetServerDateFailedCommand extends
                                              ViewCommand<ServerDateView> {
        public final String errorMessage;

        OnGetServerDateFailedCommand(String errorMessage) {
            super("onGetServerDateFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ServerDateView serverDateView) {
            serverDateView.onGetServerDateFailed(this.errorMessage);
        }
    }

    public class ShowLoadingCommand extends
                                    ViewCommand<ServerDateView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServerDateView serverDateView) {
            serverDateView.showLoading();
        }
    }

    public class HideLoadingCommand extends
                                    ViewCommand<ServerDateView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ServerDateView serverDateView) {
            // Replayed in queue order, after any showLoading queued before it.
            serverDateView.hideLoading();
        }
    }
}
