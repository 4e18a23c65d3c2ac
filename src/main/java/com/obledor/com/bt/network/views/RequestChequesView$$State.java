/*
 * Passes RequestChequesView calls through to attached views, holding them in Moxy's viewCommands
 * queue while no view is present. A call becomes a command object, is queued by beforeApply, runs
 * on each view in views if hasNotView is false, and is then cleared by afterApply. With
 * OneExecutionStateStrategy the queue keeps a command only until its single delivery. A result
 * that lands while no view is attached therefore reaches the next attached view through apply, and
 * not again after that.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestChequesView$$State extends MvpViewState<com.obledor.com.bt.network.views.RequestChequesView> implements com.obledor.com.bt.network.views.RequestChequesView {
    /**
     * The response is forwarded unchanged; nothing here inspects it.
     */
    @Override
    public void onRequestChequesSuccess(GenericTransactionResponse response) {
        OnRequestChequesSuccessCommand onRequestChequesSuccessCommand = new OnRequestChequesSuccessCommand(response);
        viewCommands.beforeApply(onRequestChequesSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (RequestChequesView view : views) {
            view.onRequestChequesSuccess(response);
        }
        viewCommands.afterApply(onRequestChequesSuccessCommand);
    }

    @Override
    public void onRequestChequesFailed(String error, ErrorObj errorObj) {
        OnRequestChequesFailedCommand onRequestChequesFailedCommand = new OnRequestChequesFailedCommand(error, errorObj);
        // Queue first, then check for views: swapping these steps would drop a failure reported
        // while no view is attached.
        viewCommands.beforeApply(onRequestChequesFailedCommand);
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the same error string and ErrorObj.
        for (RequestChequesView view : views) {
            view.onRequestChequesFailed(error, errorObj);
        }
        // Clearing here means a view attaching later does not see this failure a second time.
        viewCommands.afterApply(onRequestChequesFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (RequestChequesView view : views) {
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
        for (RequestChequesView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnRequestChequesSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestChequesView> {
        public final GenericTransactionResponse arg0;

        OnRequestChequesSuccessCommand(GenericTransactionResponse arg0) {
            super("onRequestChequesSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onRequestChequesSuccess(arg0);
        }

    }

    /**
     * Stores both failure arguments so that apply can hand them to a view later.
     */
    public class OnRequestChequesFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestChequesView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnRequestChequesFailedCommand(String arg0, ErrorObj arg1) {
            super("onRequestChequesFailed", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
            this.arg1 = arg1;
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.onRequestChequesFailed(arg0, arg1);
        }

    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestChequesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.showLoading();
        }

    }

    /**
     * Hide is a separate command from show, so a show queued before a hide replays before it.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestChequesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestChequesView mvpView) {
            mvpView.hideLoading();
        }

    }
}
