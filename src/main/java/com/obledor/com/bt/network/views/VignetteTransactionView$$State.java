/*
 * Relays VignetteTransactionView calls to every attached view and queues each call as a Moxy
 * command for views that attach later. Success passes one GenericTransactionResponse, and failure
 * passes a message together with an ErrorObj. Every public method follows the same sequence: build
 * a command holding the arguments, call beforeApply, return if no view is attached, otherwise
 * invoke the method on each view, then call afterApply. The nested command classes keep the
 * arguments in final fields and replay the call through apply. All commands are tagged with their
 * method name and use OneExecutionStateStrategy.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VignetteTransactionView$$State extends MvpViewState<VignetteTransactionView> implements VignetteTransactionView {



    @Override
    public void onPurchaseVignetteSuccess(GenericTransactionResponse response) {
        // beforeApply runs even when nothing is attached. This is what lets a purchase result that
        // arrives while the screen is detached still reach the view once it attaches.
        VignetteTransactionView$$State.OnPurchaseVignetteSuccessCommand onPurchaseVignetteSuccessCommand = new VignetteTransactionView$$State.OnPurchaseVignetteSuccessCommand(response);
        this.viewCommands.beforeApply(onPurchaseVignetteSuccessCommand);
        // Returning here leaves the command in the queue, because afterApply is reached only when
        // at least one view has received the call.
        if (this.hasNotView()) {
            return;
        }
        Iterator<VignetteTransactionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            VignetteTransactionView view = iterator.next();
            view.onPurchaseVignetteSuccess(response);
        }

        // For example, with two attached views, the loop calls onPurchaseVignetteSuccess twice and
        // this line runs once, releasing the one-execution command.
        this.viewCommands.afterApply(onPurchaseVignetteSuccessCommand);
    }

    @Override
    public void onPurchaseVignetteFailed(String message, ErrorObj error) {
        VignetteTransactionView$$State.OnPurchaseVignetteFailedCommand onPurchaseVignetteFailedCommand = new VignetteTransactionView$$State.OnPurchaseVignetteFailedCommand(message, error);
        this.viewCommands.beforeApply(onPurchaseVignetteFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<VignetteTransactionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            VignetteTransactionView view = iterator.next();
            view.onPurchaseVignetteFailed(message, error);
        }

        this.viewCommands.afterApply(onPurchaseVignetteFailedCommand);
    }
    public void showLoading() {
        VignetteTransactionView$$State.ShowLoadingCommand showLoadingCommand = new VignetteTransactionView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<VignetteTransactionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            VignetteTransactionView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public void hideLoading() {
        VignetteTransactionView$$State.HideLoadingCommand hideLoadingCommand = new VignetteTransactionView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<VignetteTransactionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            VignetteTransactionView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<VignetteTransactionView> {
        ShowLoadingCommand() {
            // The first constructor argument is the tag Moxy uses to identify the command, and the
            // second selects the strategy that decides how long it stays queued.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(VignetteTransactionView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<VignetteTransactionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(VignetteTransactionView mvpView) {
            mvpView.hideLoading();
        }
    }
    public class OnPurchaseVignetteSuccessCommand extends ViewCommand<VignetteTransactionView> {
        /**
         * The response is kept so that a replay hands the view the same object the method
         * received.
         */
        public final GenericTransactionResponse arg0;

        OnPurchaseVignetteSuccessCommand(GenericTransactionResponse response) {
            super("onPurchaseVignetteSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        public void apply(VignetteTransactionView mvpView) {
            mvpView.onPurchaseVignetteSuccess(arg0);
        }
    }

    public class OnPurchaseVignetteFailedCommand extends ViewCommand<VignetteTransactionView> {
        public final String arg0;
        /**
         * arg0 and arg1 follow the method's parameter order, message then error, and apply passes
         * them back in that order. A null in either field is forwarded unchanged.
         */
        public final ErrorObj arg1;

        OnPurchaseVignetteFailedCommand(String message, ErrorObj error) {
            super("onPurchaseVignetteFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public void apply(VignetteTransactionView mvpView) {
            mvpView.onPurchaseVignetteFailed(arg0, arg1);
        }
    }
}
