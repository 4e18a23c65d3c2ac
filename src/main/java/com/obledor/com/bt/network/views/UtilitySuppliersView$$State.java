/*
 * Holds and relays the callbacks of the utility supplier screen: supplier lists, an order number
 * and transfer periodicities, each with a success and a failure form, plus loading. Each public
 * method builds a command for its arguments and queues it in the inherited viewCommands. If no
 * view is attached, the method stops there. Otherwise it calls each view in views and then marks
 * the command applied. Every command uses OneExecutionStateStrategy, so a call made while detached
 * is replayed once, through the command's apply, to the next view that attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;
import com.obledor.com.bt.objects.HorzChooserDictionary;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UtilitySuppliersView$$State extends MvpViewState<UtilitySuppliersView> implements UtilitySuppliersView {

    @Override
    public void onGetSuppliersSuccess(List<HorzChooserDictionary> list, List<UtilitySuppliersResponse.Items> items) {
        OnGetSuppliersSuccessCommand onGetSuppliersSuccessCommand = new OnGetSuppliersSuccessCommand(list, items);
        // Queuing comes before the attach check so the supplier lists are kept for a view that
        // attaches later.
        this.viewCommands.beforeApply(onGetSuppliersSuccessCommand);

        // Returning here skips afterApply, so the queued command stays available for replay.
        if (this.hasNotView()) {
            return;
        }

        // The views are called with the original arguments. The command's fields are used only for
        // replay.
        for (UtilitySuppliersView view : views) {
            view.onGetSuppliersSuccess(list, items);
        }

        // Removes the command once delivered, so a view that attaches later does not get the
        // supplier lists again.
        this.viewCommands.afterApply(onGetSuppliersSuccessCommand);
    }

    @Override
    public void onGetSuppliersFailed(String message, ErrorObj error) {
        // The failure message and the ErrorObj are kept in one command.
        OnGetSuppliersFailedCommand onGetSuppliersFailedCommand = new OnGetSuppliersFailedCommand(message, error);
        this.viewCommands.beforeApply(onGetSuppliersFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilitySuppliersView view : views) {
            view.onGetSuppliersFailed(message, error);
        }

        this.viewCommands.afterApply(onGetSuppliersFailedCommand);
    }

    @Override
    public void onGetEMSOrderNumberSuccess(int orderNumber) {
        // The int order number is copied into the command's final field, so it cannot change
        // before a replay.
        OnGetEMSOrderNumberSuccessCommand onGetEMSOrderNumberSuccessCommand = new OnGetEMSOrderNumberSuccessCommand(orderNumber);
        this.viewCommands.beforeApply(onGetEMSOrderNumberSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilitySuppliersView view : views) {
            view.onGetEMSOrderNumberSuccess(orderNumber);
        }

        this.viewCommands.afterApply(onGetEMSOrderNumberSuccessCommand);
    }

    @Override
    public void onGetEMSOrderNumberFailed(String message) {
        // This failure carries only a message, with no ErrorObj, unlike the supplier failure.
        OnGetEMSOrderNumberFailedCommand onGetEMSOrderNumberFailedCommand = new OnGetEMSOrderNumberFailedCommand(message);
        this.viewCommands.beforeApply(onGetEMSOrderNumberFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilitySuppliersView view : views) {
            view.onGetEMSOrderNumberFailed(message);
        }

        this.viewCommands.afterApply(onGetEMSOrderNumberFailedCommand);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseGenericParameter) {
        // Queues the periodicities response in the same way as the other success results.
        OnGetTransferPeriodicitiesSuccessCommand onGetTransferPeriodicitiesSuccessCommand = new OnGetTransferPeriodicitiesSuccessCommand(responseGenericParameter);
        this.viewCommands.beforeApply(onGetTransferPeriodicitiesSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilitySuppliersView view : views) {
            view.onGetTransferPeriodicitiesSuccess(responseGenericParameter);
        }

        this.viewCommands.afterApply(onGetTransferPeriodicitiesSuccessCommand);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message) {
        // Uses the same queue, check, deliver and dequeue order, with only a message as payload.
        OnGetTransferPeriodicitiesFailedCommand onGetTransferPeriodicitiesFailedCommand = new OnGetTransferPeriodicitiesFailedCommand(message);
        this.viewCommands.beforeApply(onGetTransferPeriodicitiesFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilitySuppliersView view : views) {
            view.onGetTransferPeriodicitiesFailed(message);
        }

        this.viewCommands.afterApply(onGetTransferPeriodicitiesFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading commands use the same one-time strategy. Pending show and hide commands are both
        // replayed when a view attaches.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilitySuppliersView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (UtilitySuppliersView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * arg0 is the dictionary list and arg1 the item list. apply passes them back in that order to
     * match the view method.
     */
    public class OnGetSuppliersSuccessCommand extends ViewCommand<UtilitySuppliersView> {
        public final List<HorzChooserDictionary> arg0;
        public final List<UtilitySuppliersResponse.Items> arg1;

        /**
         * The constructor is package-private, so commands are created only by this state class.
         */
        OnGetSuppliersSuccessCommand(List<HorzChooserDictionary> dictionaries, List<UtilitySuppliersResponse.Items> items) {
            super("onGetSuppliersSuccess", OneExecutionStateStrategy.class);
            this.arg0 = dictionaries;
            this.arg1 = items;
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.onGetSuppliersSuccess(arg0, arg1);
        }
    }

    /**
     * arg0 holds the message and arg1 the error; both are kept for replay.
     */
    public class OnGetSuppliersFailedCommand extends ViewCommand<UtilitySuppliersView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetSuppliersFailedCommand(String message, ErrorObj error) {
            super("onGetSuppliersFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.onGetSuppliersFailed(arg0, arg1);
        }
    }

    /**
     * The command's tag, passed to super, matches the view method's name.
     */
    public class OnGetEMSOrderNumberSuccessCommand extends ViewCommand<UtilitySuppliersView> {
        /**
         * A primitive field, so the stored order number cannot be null.
         */
        public final int arg0;

        OnGetEMSOrderNumberSuccessCommand(int orderNumber) {
            super("onGetEMSOrderNumberSuccess", OneExecutionStateStrategy.class);
            this.arg0 = orderNumber;
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.onGetEMSOrderNumberSuccess(arg0);
        }
    }

    /**
     * Holds only the failure message for the order-number request.
     */
    public class OnGetEMSOrderNumberFailedCommand extends ViewCommand<UtilitySuppliersView> {
        public final String arg0;

        OnGetEMSOrderNumberFailedCommand(String message) {
            super("onGetEMSOrderNumberFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.onGetEMSOrderNumberFailed(arg0);
        }
    }

    /**
     * arg0 is the periodicities response, passed unchanged to onGetTransferPeriodicitiesSuccess on
     * replay.
     */
    public class OnGetTransferPeriodicitiesSuccessCommand extends ViewCommand<UtilitySuppliersView> {
        public final ResponseGenericParameter arg0;

        OnGetTransferPeriodicitiesSuccessCommand(ResponseGenericParameter parameter) {
            super("onGetTransferPeriodicitiesSuccess", OneExecutionStateStrategy.class);
            this.arg0 = parameter;
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.onGetTransferPeriodicitiesSuccess(arg0);
        }
    }

    /**
     * Keeps the periodicities failure message until a view receives it.
     */
    public class OnGetTransferPeriodicitiesFailedCommand extends ViewCommand<UtilitySuppliersView> {
        public final String arg0;

        OnGetTransferPeriodicitiesFailedCommand(String message) {
            super("onGetTransferPeriodicitiesFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.onGetTransferPeriodicitiesFailed(arg0);
        }
    }

    /**
     * Has no fields, because showLoading takes no arguments.
     */
    public class ShowLoadingCommand extends ViewCommand<UtilitySuppliersView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Has no fields, because hideLoading takes no arguments. It is replayed like the other
     * commands if queued while detached.
     */
    public class HideLoadingCommand extends ViewCommand<UtilitySuppliersView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilitySuppliersView mvpView) {
            mvpView.hideLoading();
        }
    }
}
