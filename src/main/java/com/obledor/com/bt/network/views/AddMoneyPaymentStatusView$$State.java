/*
 * Buffers payment-status results for an add-money flow between a presenter and its views. Each
 * method builds a command, queues it with viewCommands, forwards the call straight to every
 * attached view and then calls afterApply. When no view is attached, the method returns right
 * after queuing. The command then survives until a view attaches and apply replays it once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentStatusResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddMoneyPaymentStatusView$$State extends MvpViewState<AddMoneyPaymentStatusView> implements AddMoneyPaymentStatusView {
    /**
     * With no view attached, the method returns right after beforeApply and the success command
     * keeps its response in the queue. afterApply runs only when views exist, and it lets the
     * one-shot strategy remove the command.
     */
    @Override
    public void onGetPaymentStatusSuccess(AddMoneyGetPaymentStatusResponse response) {
        OnGetPaymentStatusSuccessCommand onGetPaymentStatusSuccessCommand = new OnGetPaymentStatusSuccessCommand(response);
        viewCommands.beforeApply(onGetPaymentStatusSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AddMoneyPaymentStatusView view : views) {
            view.onGetPaymentStatusSuccess(response);
        }

        viewCommands.afterApply(onGetPaymentStatusSuccessCommand);
    }

    /**
     * Follows the same sequence as the success path. The message and the error are passed to each
     * view unchanged, and neither is checked for null.
     */
    @Override
    public void onGetPaymentStatusFail(String message, ErrorObj error) {
        OnGetPaymentStatusFailCommand onGetPaymentStatusFailCommand = new OnGetPaymentStatusFailCommand(message, error);
        viewCommands.beforeApply(onGetPaymentStatusFailCommand);

        if (hasNotView()) {
            return;
        }

        for (AddMoneyPaymentStatusView view : views) {
            view.onGetPaymentStatusFail(message, error);
        }

        viewCommands.afterApply(onGetPaymentStatusFailCommand);
    }

    /**
     * Loading commands also use the one-shot strategy. A showLoading issued while no view is
     * attached is replayed once on attach and then discarded.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AddMoneyPaymentStatusView view : views) {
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

        for (AddMoneyPaymentStatusView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the response reference given to the constructor, and apply passes that same object to
     * the view on replay.
     */
    public class OnGetPaymentStatusSuccessCommand extends ViewCommand<AddMoneyPaymentStatusView> {

        public final AddMoneyGetPaymentStatusResponse response;


        OnGetPaymentStatusSuccessCommand(AddMoneyGetPaymentStatusResponse response) {
            super("onGetPaymentStatusSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(AddMoneyPaymentStatusView mvpView) {
            mvpView.onGetPaymentStatusSuccess(response);
        }
    }

    /**
     * Both failure arguments are kept as final fields, so the replayed call matches the one made
     * to views that were attached at the time.
     */
    public class OnGetPaymentStatusFailCommand extends ViewCommand<AddMoneyPaymentStatusView> {

        public final String message;
        public final ErrorObj error;

        OnGetPaymentStatusFailCommand(String message, ErrorObj error) {
            super("onGetPaymentStatusFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(AddMoneyPaymentStatusView mvpView) {
            mvpView.onGetPaymentStatusFail(message, error);
        }
    }


    public class ShowLoadingCommand extends ViewCommand<AddMoneyPaymentStatusView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyPaymentStatusView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AddMoneyPaymentStatusView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddMoneyPaymentStatusView mvpView) {
            mvpView.hideLoading();
        }
    }
}
