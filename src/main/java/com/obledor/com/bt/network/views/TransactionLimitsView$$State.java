/*
 * Relays presenter calls to TransactionLimitsView screens through Moxy's MvpViewState. Each method
 * stores its arguments in a command, queues it, forwards the call to each attached view and then
 * reports the command applied. Every command is one-execution, so output produced while no view is
 * attached waits and is replayed once on attach. Output delivered live leaves the queue.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.math.BigDecimal;
import java.util.HashMap;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TransactionLimitsView$$State extends MvpViewState<com.obledor.com.bt.network.views.TransactionLimitsView> implements com.obledor.com.bt.network.views.TransactionLimitsView {

    public class OnGetMinimumAmountSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionLimitsView> {
        /**
         * The map is stored by reference. If the presenter adds an entry to it after the call but
         * before a replay, the replayed call sees that entry too.
         */
        public final HashMap<String, BigDecimal> map;


        OnGetMinimumAmountSuccessCommand(HashMap<String, BigDecimal> map) {
            super("onGetMinimumAmountSuccess", OneExecutionStateStrategy.class);
            this.map = map;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionLimitsView mvpView) {
            mvpView.onGetMinimumAmountSuccess(map);
        }
    }

    @Override
    public void onGetMinimumAmountSuccess(HashMap<String, BigDecimal> map) {
        OnGetMinimumAmountSuccessCommand onGetMinimumAmountSuccessCommand = new OnGetMinimumAmountSuccessCommand(map);
        // Queues the amounts first so that a result arriving while the screen is detached is not
        // lost.
        viewCommands.beforeApply(onGetMinimumAmountSuccessCommand);

        // With no view, afterApply is skipped and the command stays queued for the next attach.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same map instance, so a change one view makes to it is
        // visible to the others.
        for (com.obledor.com.bt.network.views.TransactionLimitsView view : views) {
            view.onGetMinimumAmountSuccess(map);
        }

        // After delivery the strategy removes the command, so reattaching does not resend the
        // amounts.
        viewCommands.afterApply(onGetMinimumAmountSuccessCommand);
    }

    public class OnGetMinimumAmountFailCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionLimitsView> {
        public final String errorMessage;
        /**
         * Error details passed beside the message; either may be null and is forwarded as is.
         */
        public final ErrorObj e;


        OnGetMinimumAmountFailCommand(String errorMessage, ErrorObj e) {
            super("onGetMinimumAmountFail", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.e = e;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionLimitsView mvpView) {
            mvpView.onGetMinimumAmountFail(errorMessage, e);
        }
    }

    @Override
    public void onGetMinimumAmountFail(String errorMessage, ErrorObj e) {
        OnGetMinimumAmountFailCommand onGetMinimumAmountFailCommand = new OnGetMinimumAmountFailCommand(errorMessage, e);
        // A failure reported while detached is queued and shown once when a view attaches.
        viewCommands.beforeApply(onGetMinimumAmountFailCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TransactionLimitsView view : views) {
            view.onGetMinimumAmountFail(errorMessage, e);
        }

        viewCommands.afterApply(onGetMinimumAmountFailCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionLimitsView> {


        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionLimitsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Loading commands queue in call order, so a showLoading followed by a hideLoading issued
        // while detached replay in that order.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TransactionLimitsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.TransactionLimitsView> {


        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TransactionLimitsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TransactionLimitsView view : views) {
            view.hideLoading();
        }

        // The command leaves the queue only after the hide reached the attached views.
        viewCommands.afterApply(hideLoadingCommand);
    }

}
