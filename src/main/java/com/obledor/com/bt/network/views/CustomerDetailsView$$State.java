/*
 * Sits between a presenter and the attached CustomerDetailsView screens, and applies Moxy's
 * queue-then-deliver pattern to both customer details callbacks and both loading callbacks. Each
 * call is turned into a ViewCommand and queued through beforeApply. With no view attached, the
 * call returns and the command waits to be replayed once on attach. With views present, each view
 * is called directly and afterApply clears the command from the queue.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomerDetailsView$$State extends MvpViewState<CustomerDetailsView> implements CustomerDetailsView {

    @Override
    public void onGetCustomerDetailsSuccess(CustomerDetailsResponse response) {
        OnGetCustomerDetailsSuccessCommand onGetCustomerDetailsSuccessCommand = new OnGetCustomerDetailsSuccessCommand(response);
        // Queuing comes first, so a detached screen still receives the response when it next
        // attaches.
        this.viewCommands.beforeApply(onGetCustomerDetailsSuccessCommand);

        // The early return skips afterApply, so the command is left in the queue for replay.
        if(this.hasNotView()) {
            return;
        }
        // The loop runs once per attached view; the loop body never reaches an empty set, because
        // hasNotView already returned.
        Iterator<CustomerDetailsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomerDetailsView view = iterator.next();
            view.onGetCustomerDetailsSuccess(response);
        }

        // Removes the command after direct delivery, so re-attaching does not show the same
        // details twice.
        this.viewCommands.afterApply(onGetCustomerDetailsSuccessCommand);
    }

    @Override
    public void onGetCustomerDetailsFailed(String message) {
        OnGetCustomerDetailsFailedCommand onGetCustomerDetailsFailedCommand = new OnGetCustomerDetailsFailedCommand(message);
        // The failure path mirrors the success path but carries only a message string, with no
        // error object.
        this.viewCommands.beforeApply(onGetCustomerDetailsFailedCommand);

        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomerDetailsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomerDetailsView view = iterator.next();
            view.onGetCustomerDetailsFailed(message);
        }

        this.viewCommands.afterApply(onGetCustomerDetailsFailedCommand);
    }

    @Override
    public void showLoading() {
        CustomerDetailsView$$State.ShowLoadingCommand showLoadingCommand = new CustomerDetailsView$$State.ShowLoadingCommand();
        // Follows the same queue, check, deliver and clear sequence as the other three methods.
        this.viewCommands.beforeApply(showLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomerDetailsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomerDetailsView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        CustomerDetailsView$$State.HideLoadingCommand hideLoadingCommand = new CustomerDetailsView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<CustomerDetailsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CustomerDetailsView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Under OneExecutionStateStrategy, a queued instance is removed after it is applied.
     */
    public class HideLoadingCommand extends ViewCommand<CustomerDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Stores the whole CustomerDetailsResponse for replay.
     */
    public class OnGetCustomerDetailsSuccessCommand extends ViewCommand<CustomerDetailsView> {
        /**
         * Final, so a replayed command delivers exactly the reference captured when the presenter
         * made the call.
         */
        public final CustomerDetailsResponse arg0;

        OnGetCustomerDetailsSuccessCommand(CustomerDetailsResponse response) {
            super("onGetCustomerDetailsSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        @Override
        public void apply(CustomerDetailsView mvpView) {
            mvpView.onGetCustomerDetailsSuccess(this.arg0);
        }
    }

    /**
     * arg0 is the failure message, passed unchanged to onGetCustomerDetailsFailed.
     */
    public class OnGetCustomerDetailsFailedCommand extends ViewCommand<CustomerDetailsView> {
        public final String arg0;

        OnGetCustomerDetailsFailedCommand(String message) {
            super("onGetCustomerDetailsFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(CustomerDetailsView mvpView) {
            mvpView.onGetCustomerDetailsFailed(this.arg0);
        }
    }
}
