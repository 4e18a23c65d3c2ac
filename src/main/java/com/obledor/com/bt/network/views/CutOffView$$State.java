/*
 * Delivers the withdraw cut-off result, or the failure, and the loading state to the attached
 * CutOffView screens, and queues each call until a screen can receive it. Each call wraps its
 * arguments in a ViewCommand and registers it through beforeApply. With no screen attached, the
 * method returns and leaves the command for Moxy to replay once on attach. With screens attached,
 * each is called in turn and afterApply discards the command.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WithdrawCutOffResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CutOffView$$State extends MvpViewState<CutOffView> implements CutOffView {

    @Override
    public void onGetCutOffSuccess(WithdrawCutOffResponse response) {
        // Holds the WithdrawCutOffResponse reference in the command, so a replay shows the same
        // response.
        OnGetCutOffSuccessCommand onGetCutOffSuccessCommand = new OnGetCutOffSuccessCommand(response);
        this.viewCommands.beforeApply(onGetCutOffSuccessCommand);
        // When this returns, afterApply is never reached, and that is what keeps the command
        // queued.
        if(this.hasNotView()) {
            return;
        }
        Iterator<CutOffView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CutOffView view = iterator.next();
            view.onGetCutOffSuccess(response);
        }

        // Clears the command after direct delivery, so it is not applied again on the next attach.
        this.viewCommands.afterApply(onGetCutOffSuccessCommand);
    }

    @Override
    public void onGetCutOffFailed(String message, ErrorObj error) {
        // Both the message and the ErrorObj are captured, in parameter order, as arg0 and arg1.
        OnGetCutOffFailedCommand onGetCutOffFailedCommand = new OnGetCutOffFailedCommand(message, error);
        this.viewCommands.beforeApply(onGetCutOffFailedCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CutOffView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CutOffView view = iterator.next();
            // Each view receives the same message and error references, unchanged.
            view.onGetCutOffFailed(message, error);
        }

        this.viewCommands.afterApply(onGetCutOffFailedCommand);
    }

    @Override
    public void showLoading() {
        // The inner class names are written without the outer class prefix here; they resolve to
        // this class's own inner command types.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CutOffView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CutOffView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CutOffView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CutOffView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Delivered once under OneExecutionStateStrategy, then dropped from the queue.
     */
    public class HideLoadingCommand extends ViewCommand<CutOffView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CutOffView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CutOffView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CutOffView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Mirrors the two failure parameters: arg0 is the message and arg1 is the ErrorObj.
     */
    public class OnGetCutOffFailedCommand extends ViewCommand<CutOffView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetCutOffFailedCommand(String message, ErrorObj error) {
            super("onGetCutOffFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(CutOffView mvpView) {
            mvpView.onGetCutOffFailed(this.arg0, this.arg1);
        }
    }

    /**
     * Keeps the response for replay; the field is final, so the reference cannot change before
     * replay.
     */
    public class OnGetCutOffSuccessCommand extends ViewCommand<CutOffView> {
        public final WithdrawCutOffResponse arg0;

        OnGetCutOffSuccessCommand(WithdrawCutOffResponse response) {
            super("onGetCutOffSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        @Override
        public void apply(CutOffView mvpView) {
            mvpView.onGetCutOffSuccess(this.arg0);
        }
    }
}
