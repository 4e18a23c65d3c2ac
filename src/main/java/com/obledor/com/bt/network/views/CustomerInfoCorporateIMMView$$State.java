/*
 * Relays the corporate customer info outcome and the loading state from a presenter to the
 * attached CustomerInfoCorporateIMMView screens. For each of the four calls, a ViewCommand is
 * built and registered through beforeApply before anything else happens. If hasNotView reports no
 * attached screen, the command stays queued and the call ends; Moxy replays it when a screen
 * attaches. When screens are attached, each one is invoked directly, and afterApply then drops the
 * command so it is delivered only once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.CustomerInfoCorporateIMMResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomerInfoCorporateIMMView$$State extends MvpViewState<CustomerInfoCorporateIMMView> implements CustomerInfoCorporateIMMView {

    @Override
    public void onGetCustomerInfoCorporateIMMSuccess(CustomerInfoCorporateIMMResponse.Result result) {
        CustomerInfoCorporateIMMView$$State.OnGetCustomerInfoCorporateIMMSuccessCommand onGetCustomerInfoCorporateIMMSuccessCommand = new CustomerInfoCorporateIMMView$$State.OnGetCustomerInfoCorporateIMMSuccessCommand(result);
        // Must happen before the attached-view check, or a result arriving while detached would be
        // lost.
        this.viewCommands.beforeApply(onGetCustomerInfoCorporateIMMSuccessCommand);
        if(this.hasNotView()) {
            return;
        }
        // Iterates the views collection kept by MvpViewState; when more than one screen is
        // attached, each receives the call.
        Iterator<CustomerInfoCorporateIMMView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomerInfoCorporateIMMView view = iterator.next();
            view.onGetCustomerInfoCorporateIMMSuccess(result);
        }

        // The command is removed only after the loop has delivered it; the detached path never
        // reaches this line.
        this.viewCommands.afterApply(onGetCustomerInfoCorporateIMMSuccessCommand);
    }

    @Override
    public void onGetCustomerInfoCorporateIMMFailed(String message) {
        CustomerInfoCorporateIMMView$$State.OnGetCustomerInfoCorporateIMMFailedCommand onGetCustomerInfoCorporateIMMFailedCommand = new CustomerInfoCorporateIMMView$$State.OnGetCustomerInfoCorporateIMMFailedCommand(message);
        // The failure is queued the same way, so an error raised while the screen is detached is
        // still shown after it attaches.
        this.viewCommands.beforeApply(onGetCustomerInfoCorporateIMMFailedCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomerInfoCorporateIMMView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomerInfoCorporateIMMView view = iterator.next();
            view.onGetCustomerInfoCorporateIMMFailed(message);
        }

        this.viewCommands.afterApply(onGetCustomerInfoCorporateIMMFailedCommand);
    }

    @Override
    public void showLoading() {
        CustomerInfoCorporateIMMView$$State.ShowLoadingCommand showLoadingCommand = new CustomerInfoCorporateIMMView$$State.ShowLoadingCommand();
        // Loading commands go through the same queue as result commands, so on attach they replay
        // in the order they were queued.
        this.viewCommands.beforeApply(showLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomerInfoCorporateIMMView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomerInfoCorporateIMMView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        CustomerInfoCorporateIMMView$$State.HideLoadingCommand hideLoadingCommand = new CustomerInfoCorporateIMMView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomerInfoCorporateIMMView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomerInfoCorporateIMMView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The tag string and the strategy class are passed to ViewCommand, which uses them to identify
     * the command and choose its queue behaviour.
     */
    public class HideLoadingCommand extends ViewCommand<CustomerInfoCorporateIMMView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerInfoCorporateIMMView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerInfoCorporateIMMView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerInfoCorporateIMMView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Holds the Result for replay; the field is public and final, and it is set once in the
     * constructor.
     */
    public class OnGetCustomerInfoCorporateIMMSuccessCommand extends ViewCommand<CustomerInfoCorporateIMMView> {
        public final CustomerInfoCorporateIMMResponse.Result arg0;

        OnGetCustomerInfoCorporateIMMSuccessCommand(CustomerInfoCorporateIMMResponse.Result result) {
            super("onGetCustomerInfoCorporateIMMSuccess", OneExecutionStateStrategy.class);
            this.arg0 = result;
        }

        @Override
        public void apply(CustomerInfoCorporateIMMView mvpView) {
            mvpView.onGetCustomerInfoCorporateIMMSuccess(this.arg0);
        }
    }

    /**
     * Carries only the failure message; no error object travels with this callback.
     */
    public class OnGetCustomerInfoCorporateIMMFailedCommand extends ViewCommand<CustomerInfoCorporateIMMView> {
        public final String arg0;

        OnGetCustomerInfoCorporateIMMFailedCommand(String message) {
            super("onGetCustomerInfoCorporateIMMFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(CustomerInfoCorporateIMMView mvpView) {
            mvpView.onGetCustomerInfoCorporateIMMFailed(this.arg0);
        }
    }
}
