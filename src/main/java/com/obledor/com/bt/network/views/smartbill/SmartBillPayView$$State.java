/*
 * Queues each SmartBillPayView call so that it still reaches a view that attaches later. Each
 * public method wraps its arguments in a ViewCommand and passes it to the inherited viewCommands
 * queue through beforeApply. It then calls every view in views directly and finally passes the
 * same command to afterApply. All four commands use OneExecutionStateStrategy, so a command stays
 * in the queue only until one delivery has happened. When no view is attached the command is kept,
 * and its apply method replays the call once a view attaches.
 */
package com.obledor.com.bt.network.views.smartbill;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements SmartBillPayView itself, so presenters can call it exactly as they would call a real
 * view.
 */
public class SmartBillPayView$$State extends MvpViewState<SmartBillPayView> implements SmartBillPayView {

    @Override
    public void onInvoicePaySuccess(GenericTransactionResponse response) {
        OnInvoicePaySuccessCommand onInvoicePaySuccessCommand = new OnInvoicePaySuccessCommand(response);
        // Queue first and check for views second, so a payment result arriving while no view is
        // attached is stored rather than dropped.
        viewCommands.beforeApply(onInvoicePaySuccessCommand);
        // Returning before afterApply leaves the command queued, and it is delivered once when a
        // view attaches.
        if (hasNotView()) return;

        // Every attached view gets the call, not just the first one.
        for(SmartBillPayView view: views){
            view.onInvoicePaySuccess(response);
        }

        // Under the one-execution strategy this removes the delivered command, so a view that
        // reattaches does not see the success a second time.
        viewCommands.afterApply(onInvoicePaySuccessCommand);
    }

    @Override
    public void onInvoicePayFail(String description) {
        OnInvoicePayFailCommand onInvoicePayFailCommand = new OnInvoicePayFailCommand(description);
        // Same order as the success path: the failure text is queued before the view check so it
        // survives a detached moment.
        viewCommands.beforeApply(onInvoicePayFailCommand);
        if (hasNotView()) return;

        for(SmartBillPayView view: views){
            view.onInvoicePayFail(description);
        }

        viewCommands.afterApply(onInvoicePayFailCommand);
    }

    @Override
    public void showLoading() {
        // Same queue, deliver and release sequence as the invoice callbacks, written with an
        // explicit iterator; showLoading comes from BaseView.
        com.obledor.com.bt.network.views.smartbill.SmartBillPayView$$State.ShowLoadingCommand command = new com.obledor.com.bt.network.views.smartbill.SmartBillPayView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        } else {
            Iterator<SmartBillPayView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SmartBillPayView view = iterator.next();
                view.showLoading();
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        com.obledor.com.bt.network.views.smartbill.SmartBillPayView$$State.HideLoadingCommand command = new com.obledor.com.bt.network.views.smartbill.SmartBillPayView$$State.HideLoadingCommand();
        // The loading state is queued and released like the other calls, so a hide issued while
        // detached is replayed once.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        } else {
            Iterator<SmartBillPayView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SmartBillPayView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Deferred form of onInvoicePaySuccess; arg0 keeps the response so that apply can hand it to a
     * view attached later.
     */
    public class OnInvoicePaySuccessCommand extends ViewCommand<SmartBillPayView> {

        public final GenericTransactionResponse arg0;

        OnInvoicePaySuccessCommand(GenericTransactionResponse arg0) {
            // The string is the command tag, and the strategy class tells the queue to discard the
            // command after one delivery.
            super("onInvoicePaySuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(SmartBillPayView mvpView) {
            mvpView.onInvoicePaySuccess(arg0);
        }
    }

    /**
     * Deferred form of onInvoicePayFail; arg0 is the failure description as received, including
     * null.
     */
    public class OnInvoicePayFailCommand extends ViewCommand<SmartBillPayView> {

        public final String arg0;

        OnInvoicePayFailCommand(String arg0) {
            super("onInvoicePayFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(SmartBillPayView mvpView) {
            mvpView.onInvoicePayFail(arg0);
        }
    }

    /**
     * Argument-free command replaying showLoading on a view that attaches later.
     */
    public class ShowLoadingCommand extends ViewCommand<SmartBillPayView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmartBillPayView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Argument-free command replaying hideLoading on a view that attaches later.
     */
    public class HideLoadingCommand extends ViewCommand<SmartBillPayView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmartBillPayView mvpView) {
            mvpView.hideLoading();
        }
    }
}
