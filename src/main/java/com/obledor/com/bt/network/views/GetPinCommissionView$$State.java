/*
 * Delivers the outcome of a request, plus loading show and hide calls, from the presenter to the
 * attached views. Success data, taxList, is a GenericItemListResponse; failure is a message with
 * an ErrorObj. Each call first becomes a command in the viewCommands queue, then goes to every
 * attached view, then leaves the queue. With OneExecutionStateStrategy, a call that finds no view
 * attached is held and replayed once, through the command's apply, to the next view to attach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetPinCommissionView$$State extends MvpViewState<com.obledor.com.bt.network.views.GetPinCommissionView> implements com.obledor.com.bt.network.views.GetPinCommissionView {
    @Override
    public void onGetChangeCardPinSuccess(GenericItemListResponse taxList) {
        OnGetChangeCardPinSuccessCommand onGetChangeCardPinSuccessCommand = new OnGetChangeCardPinSuccessCommand(taxList);
        // The command is queued before the view check, so a taxList that arrives with no view
        // attached is replayed on attach rather than dropped.
        viewCommands.beforeApply(onGetChangeCardPinSuccessCommand);

        // Returning early skips afterApply, and this is what leaves the command waiting in the
        // queue.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetPinCommissionView view : views) {
            view.onGetChangeCardPinSuccess(taxList);
        }

        // Removing the command after delivery keeps a view that attaches later from receiving the
        // same taxList again.
        viewCommands.afterApply(onGetChangeCardPinSuccessCommand);
    }

    @Override
    public void onGetChangeCardPinFailed(String message, ErrorObj error) {
        OnGetChangeCardPinFailedCommand onGetChangeCardPinFailedCommand = new OnGetChangeCardPinFailedCommand(message, error);
        // The message and ErrorObj are queued together, so a late view receives the failure with
        // both values as the presenter gave them.
        viewCommands.beforeApply(onGetChangeCardPinFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetPinCommissionView view : views) {
            view.onGetChangeCardPinFailed(message, error);
        }

        viewCommands.afterApply(onGetChangeCardPinFailedCommand);
    }

    @Override
    public void showLoading() {
        GetPinCommissionView$$State.ShowLoadingCommand showLoadingCommand = new GetPinCommissionView$$State.ShowLoadingCommand();
        // showLoading keeps no arguments, but each call is a separate queued command, so two
        // showLoading calls made while no view is attached are both replayed.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetPinCommissionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        GetPinCommissionView$$State.HideLoadingCommand hideLoadingCommand = new GetPinCommissionView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GetPinCommissionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetChangeCardPinSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.GetPinCommissionView> {
        /**
         * Holds the response object the presenter passed, without copying it, until apply hands it
         * to a view during replay.
         */
        public final GenericItemListResponse taxList;

        OnGetChangeCardPinSuccessCommand(GenericItemListResponse taxList) {
            super("onGetChangeCardPinSuccess", OneExecutionStateStrategy.class);
            this.taxList = taxList;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetPinCommissionView mvpView) {
            mvpView.onGetChangeCardPinSuccess(taxList);
        }
    }

    public class OnGetChangeCardPinFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.GetPinCommissionView> {
        public final String message;
        public final ErrorObj error;

        OnGetChangeCardPinFailedCommand(String message, ErrorObj error) {
            super("onGetChangeCardPinFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetPinCommissionView mvpView) {
            mvpView.onGetChangeCardPinFailed(message, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GetPinCommissionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetPinCommissionView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GetPinCommissionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GetPinCommissionView mvpView) {
            mvpView.hideLoading();
        }
    }
}
