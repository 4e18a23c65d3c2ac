/*
 * Delivers the outcome of a savings withdrawal, plus loading changes, from a presenter to the
 * screen's views. Each call is recorded as a command in Moxy's queue before the attached views are
 * checked, delivered to every attached view, then released by the strategy. With
 * OneExecutionStateStrategy a withdrawal result raised while the screen is detached is kept,
 * replayed once on attach, and then dropped, so it is not shown twice. The same build, queue,
 * check, deliver, release order is used throughout.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WithdrawSavingsView$$State extends MvpViewState<com.obledor.com.bt.network.views.WithdrawSavingsView> implements com.obledor.com.bt.network.views.WithdrawSavingsView
{
    /**
     * Queuing the transaction response before the view check means a withdrawal that completes
     * while the screen is detached is still reported.
     */
    @Override
    public void onWithdrawSavingsSuccess(GenericTransactionResponse resp)
    {
        // The command keeps the response object itself, so replay hands over the same instance the
        // presenter passed in.
        OnWithdrawSavingsSuccessCommand onWithdrawSavingsSuccessCommand = new OnWithdrawSavingsSuccessCommand(resp);
        viewCommands.beforeApply(onWithdrawSavingsSuccessCommand);

        // With no views, afterApply is skipped and the command waits in the queue for the next
        // attach.
        if (hasNotView())
        {
            return;
        }

        for(WithdrawSavingsView view : views)
        {
            view.onWithdrawSavingsSuccess(resp);
        }

        // After delivery the strategy removes the command, so the success is not reported again on
        // a later attach.
        viewCommands.afterApply(onWithdrawSavingsSuccessCommand);
    }

    /**
     * Stores the transaction response so apply can forward it during replay.
     */
    public class OnWithdrawSavingsSuccessCommand extends ViewCommand<WithdrawSavingsView> {
        public final GenericTransactionResponse arg0;

        OnWithdrawSavingsSuccessCommand(GenericTransactionResponse response) {
            super("onWithdrawSavingsSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        @Override
        public void apply(WithdrawSavingsView mvpView) {
            mvpView.onWithdrawSavingsSuccess(arg0);
        }
    }

    /**
     * Failure keeps the message and ErrorObj together in one command, so a replay restores both.
     */
    @Override
    public void onWithdrawSavingsFailed(String message, ErrorObj error)
    {
        OnWithdrawSavingsFailedCommand onWithdrawSavingsFailedCommand = new OnWithdrawSavingsFailedCommand(
                message, error);
        viewCommands.beforeApply(onWithdrawSavingsFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for(WithdrawSavingsView view : views)
        {
            view.onWithdrawSavingsFailed(message, error);
        }

        viewCommands.afterApply(onWithdrawSavingsFailedCommand);
    }

    /**
     * arg0 is the message and arg1 the ErrorObj, matching the parameter order of
     * onWithdrawSavingsFailed.
     */
    public class OnWithdrawSavingsFailedCommand extends ViewCommand<WithdrawSavingsView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnWithdrawSavingsFailedCommand(String message, ErrorObj error) {
            super("onWithdrawSavingsFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(WithdrawSavingsView mvpView) {
            mvpView.onWithdrawSavingsFailed( arg0, arg1 );
        }
    }

    /**
     * Loading is queued like the results, so a view attaching mid-request still enters the loading
     * state once.
     */
    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(WithdrawSavingsView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<WithdrawSavingsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WithdrawSavingsView mvpView) {
            mvpView.showLoading();
        }
    }


    /**
     * Replayed after any earlier queued showLoading, which leaves a reattached view not loading.
     */
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(WithdrawSavingsView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<WithdrawSavingsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WithdrawSavingsView mvpView) {
            mvpView.hideLoading();
        }
    }

}
