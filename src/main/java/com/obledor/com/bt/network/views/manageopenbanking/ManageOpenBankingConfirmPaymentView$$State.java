/*
 * Forwards the result of a payment confirmation, plus loading calls, to each attached view,
 * storing every call as a one-shot Moxy command. A call made while no view is attached stays
 * queued and is delivered once a view attaches. After a live delivery afterApply removes the
 * command, so it is never shown twice.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.com.bt.network.objects.responses.GenericItemListResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Acts as the view for the presenter and relays each call to the views currently attached.
 */
public class ManageOpenBankingConfirmPaymentView$$State extends MvpViewState<ManageOpenBankingConfirmPaymentView> implements ManageOpenBankingConfirmPaymentView {
    @Override
    public void onConfirmSuccess(GenericItemListResult result) {
        OnConfirmSuccessCommand command = new OnConfirmSuccessCommand(result);
        // Queued before the attachment check, so a payment result that comes back while detached
        // is not lost.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmPaymentView view : this.views) {
            view.onConfirmSuccess(result);
        }

        // Drops the command once it has been delivered, so a later reattach does not repeat the
        // payment outcome.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onConfirmFail(String message) {
        // Failure messages take the same path and are passed on unchanged.
        OnConfirmFailCommand command = new OnConfirmFailCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmPaymentView view : this.views) {
            view.onConfirmFail(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmPaymentView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // Creates a fresh command on every call, so a detached showLoading followed by hideLoading
        // replays both in order.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmPaymentView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    public class OnConfirmSuccessCommand extends ViewCommand<ManageOpenBankingConfirmPaymentView> {
        public final GenericItemListResult result;

        OnConfirmSuccessCommand(GenericItemListResult result)
        {
            // The one-shot strategy delivers the payment confirmation to a view only once.
            super("onConfirmSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        public void apply(ManageOpenBankingConfirmPaymentView view)
        {
            view.onConfirmSuccess(this.result);
        }
    }

    public class OnConfirmFailCommand extends ViewCommand<ManageOpenBankingConfirmPaymentView> {
        public final String message;

        OnConfirmFailCommand(String message)
        {
            // The failure message is kept in a final field for replay.
            super("onConfirmFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ManageOpenBankingConfirmPaymentView view)
        {
            view.onConfirmFail(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ManageOpenBankingConfirmPaymentView> {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ManageOpenBankingConfirmPaymentView view)
        {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ManageOpenBankingConfirmPaymentView> {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ManageOpenBankingConfirmPaymentView view)
        {
            view.hideLoading();
        }
    }
}
