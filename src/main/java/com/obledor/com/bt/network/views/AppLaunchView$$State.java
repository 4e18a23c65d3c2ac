/*
 * Delivers the app launch status result, or its failure, to views through a command queue. A call
 * is registered with viewCommands before the view check, so nothing is lost when no view is
 * attached. Attached views are called directly, and afterApply then lets the one-shot strategy
 * discard the command. Detached views get the call later through the command's apply.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppLaunchView$$State extends MvpViewState<AppLaunchView> implements AppLaunchView {

    /**
     * If this runs before any view attaches, the early return keeps the command queued. The
     * response then reaches the first view that attaches, through OnGetSuccessCommand.apply.
     */
    @Override
    public void onGetSuccess(AppLaunchStatusResponse response) {

        OnGetSuccessCommand onGetSuccessCommand = new OnGetSuccessCommand(response);
        viewCommands.beforeApply(onGetSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AppLaunchView view : views) {
            view.onGetSuccess(response);
        }

        viewCommands.afterApply(onGetSuccessCommand);
    }

    /**
     * Message and error are captured together in the command, so a late-attaching view receives
     * both exactly as they were passed.
     */
    @Override
    public void onGetFailed(String message, ErrorObj error) {
        OnGetFailedCommand onGetFailedCommand = new OnGetFailedCommand(message, error);
        viewCommands.beforeApply(onGetFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AppLaunchView view : views) {
            view.onGetFailed(message, error);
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

        for (AppLaunchView view : views) {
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

        for (AppLaunchView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the launch status response for a possible replay. The tag string matches the interface
     * method name it invokes.
     */
    public class OnGetSuccessCommand extends ViewCommand<AppLaunchView> {

        public final AppLaunchStatusResponse response;


        OnGetSuccessCommand(AppLaunchStatusResponse response) {
            super("onGetSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AppLaunchView mvpView) {
            mvpView.onGetSuccess(response);
        }
    }

    /**
     * Keeps the message and the error object as final fields, and apply reuses them unchanged.
     */
    public class OnGetFailedCommand extends ViewCommand<AppLaunchView> {

        public final String message;
        public final ErrorObj error;

        OnGetFailedCommand(String message, ErrorObj error) {
            super("onGetFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(AppLaunchView mvpView) {
            mvpView.onGetFailed(message, error);
        }
    }


    public class ShowLoadingCommand extends ViewCommand<AppLaunchView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppLaunchView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Replays hideLoading once on attach when it was issued with no view present.
     */
    public class HideLoadingCommand extends ViewCommand<AppLaunchView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppLaunchView mvpView) {
            mvpView.hideLoading();
        }
    }
}
