/*
 * Stands between a presenter and any attached AboutView instances, turning each view call into a
 * command object that Moxy's view state can queue and replay. Every method first hands its command
 * to viewCommands.beforeApply. If views are attached, it then forwards the call to each one and
 * finally calls afterApply. With OneExecutionStateStrategy, a call made while no view is attached
 * waits in the queue and is delivered once later, while a delivered call is dropped after it runs.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.AboutResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AboutView$$State extends MvpViewState<AboutView> implements AboutView {

    @Override
    public void onGetSuccess(AboutResponse response) {
        // Capturing the argument in a command lets the call be replayed later to a view that
        // attaches after this point.
        OnGetSuccessCommand onGetSuccessCommand = new OnGetSuccessCommand(response);
        viewCommands.beforeApply(onGetSuccessCommand);


        // beforeApply has already run at this point, so returning early leaves the command queued
        // and it is not lost when no view is attached.
        if (hasNotView()) {
            return;
        }

        for (AboutView v : views) {
            v.onGetSuccess(response);
        }

        // Reached only after every attached view got the call, so the command is removed here and
        // is not replayed on the next attach.
        viewCommands.afterApply(onGetSuccessCommand);
    }

    @Override
    public void onGetFailed(int errorCode) {
        OnGetFailedCommand onGetFailedCommand = new OnGetFailedCommand(errorCode);
        viewCommands.beforeApply(onGetFailedCommand);


        if (hasNotView()) {
            return;
        }

        for (AboutView v : views) {
            v.onGetFailed(errorCode);
        }

        viewCommands.afterApply(onGetFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AboutView v : views) {
            v.showLoading();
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

        for (AboutView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the response so apply can repeat the exact call; the name string passed to super
     * identifies the command in the queue.
     */
    public class OnGetSuccessCommand extends ViewCommand<AboutView> {

        public final AboutResponse response;

        OnGetSuccessCommand(AboutResponse response) {
            super("onGetSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AboutView v) {
            v.onGetSuccess(response);
        }
    }

    public class OnGetFailedCommand extends ViewCommand<AboutView> {

        public final int errorCode;

        OnGetFailedCommand(int errorCode) {
            super("onGetFailed", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(AboutView v) {
            v.onGetFailed(errorCode);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AboutView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutView v) {
            v.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AboutView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutView v) {
            v.hideLoading();
        }
    }
}
