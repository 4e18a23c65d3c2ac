/*
 * Forwards the outcome of an account-details or balance confirmation, and loading calls, to each
 * attached view, recording every call as a one-shot Moxy command. Each method queues its command
 * with beforeApply, stops early if no view is attached, otherwise calls the view directly and then
 * calls afterApply so the command is not replayed.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.com.bt.network.objects.responses.GenericItemListResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object as the view; it fans each call out to all attached views.
 */
public class ManageOpenBankingConfirmAccountDetailsBalanceView$$State extends MvpViewState<ManageOpenBankingConfirmAccountDetailsBalanceView> implements ManageOpenBankingConfirmAccountDetailsBalanceView {
    @Override
    public void onConfirmSuccess(GenericItemListResult result) {
        OnConfirmSuccessCommand command = new OnConfirmSuccessCommand(result);
        // Queuing must come before the attachment check so a confirmation finished while detached
        // still reaches the next attached view.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmAccountDetailsBalanceView view : this.views) {
            view.onConfirmSuccess(result);
        }

        // Removes the delivered command so reattaching does not show the confirmation again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onConfirmFail(String message) {
        // A failure follows the same queue-then-deliver order, and its message is passed on
        // exactly as received.
        OnConfirmFailCommand command = new OnConfirmFailCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmAccountDetailsBalanceView view : this.views) {
            view.onConfirmFail(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Two loading commands issued while detached replay in call order, so show followed by
        // hide ends hidden.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmAccountDetailsBalanceView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()){
            return;
        }

        for(ManageOpenBankingConfirmAccountDetailsBalanceView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    public class OnConfirmSuccessCommand extends ViewCommand<ManageOpenBankingConfirmAccountDetailsBalanceView> {
        public final GenericItemListResult result;

        OnConfirmSuccessCommand(GenericItemListResult result)
        {
            // The one-shot strategy makes the confirmation result reach a view at most once.
            super("onConfirmSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        public void apply(ManageOpenBankingConfirmAccountDetailsBalanceView view)
        {
            // Called only when replaying a command that was queued while no view was attached.
            view.onConfirmSuccess(this.result);
        }
    }

    public class OnConfirmFailCommand extends ViewCommand<ManageOpenBankingConfirmAccountDetailsBalanceView> {
        public final String message;

        OnConfirmFailCommand(String message)
        {
            // Tag and strategy match the failure method it replays.
            super("onConfirmFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ManageOpenBankingConfirmAccountDetailsBalanceView view)
        {
            view.onConfirmFail(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ManageOpenBankingConfirmAccountDetailsBalanceView> {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ManageOpenBankingConfirmAccountDetailsBalanceView view)
        {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ManageOpenBankingConfirmAccountDetailsBalanceView> {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ManageOpenBankingConfirmAccountDetailsBalanceView view)
        {
            view.hideLoading();
        }
    }
}
