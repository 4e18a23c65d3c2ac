/*
 * Queues invoice-screen results and forwards them to the attached InvoicesSmartBillView instances.
 * Each interface method wraps its arguments in a ViewCommand, passes it to the Moxy command queue
 * with beforeApply, calls the same method on every attached view, and then calls afterApply. All
 * four commands use OneExecutionStateStrategy. A call made while no view is attached stays queued
 * and is replayed once when a view attaches. A call that has been delivered is removed from the
 * queue and is not replayed.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.smartbill.invoices.InvoiceScreenModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views field and the viewCommands queue are inherited from MvpViewState and shared by all
 * four methods. Any call order is therefore kept in that one queue.
 */
public class InvoicesSmartBillView$$State extends MvpViewState<InvoicesSmartBillView> implements InvoicesSmartBillView {

    @Override
    public void onFetchInvoicesSuccess(InvoiceScreenModel invoiceScreenModel) {
        OnFetchInvoicesSuccessCommand onFetchInvoicesSuccessCommand = new OnFetchInvoicesSuccessCommand(invoiceScreenModel);
        // The command is queued before the view check, so a result that arrives while no view is
        // attached is not lost.
        viewCommands.beforeApply(onFetchInvoicesSuccessCommand);

        // When no view is attached the method stops here. afterApply is skipped, so the command
        // stays queued and OnFetchInvoicesSuccessCommand.apply delivers the model later.
        if (hasNotView()) {
            return;
        }

        for (InvoicesSmartBillView view : views) {
            view.onFetchInvoicesSuccess(invoiceScreenModel);
        }

        // Once every attached view has received the call, this removes the command from the queue,
        // so a view that attaches later does not get the same result a second time.
        viewCommands.afterApply(onFetchInvoicesSuccessCommand);
    }

    @Override
    public void onFetchInvoicesFailed(String error, ErrorObj errorObj) {
        OnFetchInvoicesFailedCommand onFetchInvoicesFailedCommand = new OnFetchInvoicesFailedCommand(error, errorObj);
        viewCommands.beforeApply(onFetchInvoicesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (InvoicesSmartBillView view : views) {
            view.onFetchInvoicesFailed(error, errorObj);
        }

        viewCommands.afterApply(onFetchInvoicesFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (InvoicesSmartBillView view : views) {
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

        for (InvoicesSmartBillView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the model for an onFetchInvoicesSuccess call so that apply can replay it on a view
     * that attaches after the call was queued.
     */
    public class OnFetchInvoicesSuccessCommand extends ViewCommand<InvoicesSmartBillView> {

        public final InvoiceScreenModel model;

        OnFetchInvoicesSuccessCommand(InvoiceScreenModel model) {
            // The tag names the view method. OneExecutionStateStrategy keeps the command queued
            // only until it has been applied once.
            super("onFetchInvoicesSuccess", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(InvoicesSmartBillView view) {
            view.onFetchInvoicesSuccess(model);
        }
    }

    public class OnFetchInvoicesFailedCommand extends ViewCommand<InvoicesSmartBillView> {

        public final String message;
        public final ErrorObj errorObj;

        OnFetchInvoicesFailedCommand(String message, ErrorObj errorObj) {
            super("onFetchInvoicesFailed", OneExecutionStateStrategy.class);

            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(InvoicesSmartBillView view) {
            // Replays the stored message and errorObj in the same order the interface declares
            // them.
            view.onFetchInvoicesFailed(message, errorObj);
        }
    }

    /**
     * Carries no data. If showLoading and then hideLoading are both queued while no view is
     * attached, both are replayed in that order, so the indicator ends up hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<InvoicesSmartBillView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoicesSmartBillView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<InvoicesSmartBillView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoicesSmartBillView view) {
            view.hideLoading();
        }
    }
}
