/*
 * Sits between a presenter and any attached SmartBillGetCommissionView, delivering each call now
 * or keeping it for later. A method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply. It then invokes the same method on each view in views and hands the
 * command to afterApply. Each command is built with OneExecutionStateStrategy, under which Moxy
 * enqueues at beforeApply and dequeues at afterApply. The queue thus holds only commands issued
 * while no view was attached, and Moxy applies them when a view attaches.
 */
package com.obledor.com.bt.network.views.smartbill;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillGetCommissionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SmartBillGetCommissionView$$State extends MvpViewState<SmartBillGetCommissionView> implements SmartBillGetCommissionView {

    @Override
    public void onGetCommissionSuccess(SmartBillGetCommissionResponse getCommissionResponse) {
        OnGetCommissionSuccessCommand onGetCommissionSuccessCommand = new OnGetCommissionSuccessCommand(getCommissionResponse);
        // Queued ahead of the view check; if this moved below hasNotView, a commission result
        // arriving with no view would be discarded.
        viewCommands.beforeApply(onGetCommissionSuccessCommand);

        if (hasNotView()) return;

        for (SmartBillGetCommissionView view : views) {
            view.onGetCommissionSuccess(getCommissionResponse);
        }

        // Delivered commands are removed here so a reattaching view does not get the commission
        // response twice.
        viewCommands.afterApply(onGetCommissionSuccessCommand);
    }

    @Override
    public void onGetCommissionFail(String pReason, ErrorObj errorObj) {
        // The ErrorObj travels with the reason so a replayed failure matches the live call.
        OnGetCommissionFailCommand onGetCommissionFailCommand = new OnGetCommissionFailCommand(pReason, errorObj);
        viewCommands.beforeApply(onGetCommissionFailCommand);

        if (hasNotView()) return;

        for (SmartBillGetCommissionView view : views) {
            view.onGetCommissionFail(pReason, errorObj);
        }

        viewCommands.afterApply(onGetCommissionFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (SmartBillGetCommissionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached, hideLoading stays queued too, so a view attaching later receives
        // the queued loading calls.
        if (hasNotView()) return;

        for (SmartBillGetCommissionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the commission response for replay; apply passes it to onGetCommissionSuccess
     * unchanged.
     */
    public class OnGetCommissionSuccessCommand extends ViewCommand<SmartBillGetCommissionView> {
        public final SmartBillGetCommissionResponse response;

        OnGetCommissionSuccessCommand(SmartBillGetCommissionResponse response) {
            super("onGetCommissionSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SmartBillGetCommissionView mvpView) {
            mvpView.onGetCommissionSuccess(response);
        }
    }

    public class OnGetCommissionFailCommand extends ViewCommand<SmartBillGetCommissionView> {
        public final String message;
        public final ErrorObj error;

        OnGetCommissionFailCommand(String message, ErrorObj error) {
            super("onGetCommissionFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SmartBillGetCommissionView mvpView) {
            mvpView.onGetCommissionFail(message, error);
        }
    }

    /**
     * No fields; the tag string and strategy class are all it needs.
     */
    public class ShowLoadingCommand extends ViewCommand<SmartBillGetCommissionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmartBillGetCommissionView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<SmartBillGetCommissionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmartBillGetCommissionView mvpView) {
            mvpView.hideLoading();
        }
    }

}
