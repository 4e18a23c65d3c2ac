/*
 * Passes create-saving-deposit-account calls to all attached views and, through Moxy commands, to
 * views that attach later. Every public method queues its command with beforeApply and returns
 * early when hasNotView reports no view. When views are attached, it calls each one directly and
 * then removes the command with afterApply. OneExecutionStateStrategy makes each command a
 * one-time event, so a replay happens at most once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Generated code, please do not modify.
 */
public class CreateSavingDepositAccountView$$State extends MvpViewState<CreateSavingDepositAccountView> implements CreateSavingDepositAccountView
{

    /**
     * Forwards the response to each attached view; the queued command keeps the same reference for
     * a later replay.
     */
    @Override
    public void onCreateSavingDepositAccountSuccess(GenericTransactionResponse genericTransactionResponse)
    {
        OnCreateSavingDepositAccountSuccessCommand onCreateSavingDepositAccountSuccessCommand = new OnCreateSavingDepositAccountSuccessCommand(genericTransactionResponse);
        // The command is queued before the check, so a response that arrives while detached still
        // reaches the next attached view.
        viewCommands.beforeApply(onCreateSavingDepositAccountSuccessCommand);

        // The early exit leaves the command queued, because afterApply below is never reached.
        if (hasNotView())
        {
            return;
        }

        // Each view currently in views receives the call directly.
        for (CreateSavingDepositAccountView view : views)
        {
            view.onCreateSavingDepositAccountSuccess(genericTransactionResponse);
        }

        // Drops the command now that the attached views have handled it, so it is not replayed.
        viewCommands.afterApply(onCreateSavingDepositAccountSuccessCommand);
    }

    /**
     * Uses the same steps for failure; message and error go through unchanged, including nulls.
     */
    @Override
    public void onCreateSavingDepositAccountFail(String message, ErrorObj error)
    {
        OnCreateSavingDepositAccountFailCommand onCreateSavingDepositAccountFailCommand = new OnCreateSavingDepositAccountFailCommand(message, error);
        viewCommands.beforeApply(onCreateSavingDepositAccountFailCommand);

        if (hasNotView())
        {
            return;
        }

        for (CreateSavingDepositAccountView view : views)
        {
            view.onCreateSavingDepositAccountFail(message, error);
        }

        viewCommands.afterApply(onCreateSavingDepositAccountFailCommand);
    }

    /**
     * Creates a one-shot command, so a loading request made while detached is applied once on
     * reattach.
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

        for (CreateSavingDepositAccountView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Queued behind any earlier showLoading, and a replay applies them in call order.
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

        for (CreateSavingDepositAccountView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Re-invokes onCreateSavingDepositAccountSuccess with the response captured when the command
     * was built.
     */
    public class OnCreateSavingDepositAccountSuccessCommand extends ViewCommand<CreateSavingDepositAccountView>
    {
        public final GenericTransactionResponse response;

        OnCreateSavingDepositAccountSuccessCommand(GenericTransactionResponse response)
        {
            super("onCreateSavingDepositAccountSuccess", OneExecutionStateStrategy.class);
            this.response = response;

        }

        @Override
        public void apply(CreateSavingDepositAccountView mvpView)
        {
            mvpView.onCreateSavingDepositAccountSuccess(response);
        }
    }

    /**
     * Keeps both failure arguments for a faithful replay of onCreateSavingDepositAccountFail.
     */
    public class OnCreateSavingDepositAccountFailCommand extends ViewCommand<CreateSavingDepositAccountView>
    {
        public final String message;
        public final ErrorObj error;

        OnCreateSavingDepositAccountFailCommand(String message, ErrorObj errorObj)
        {
            super("onCreateSavingDepositAccountFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = errorObj;

        }

        @Override
        public void apply(CreateSavingDepositAccountView mvpView)
        {
            mvpView.onCreateSavingDepositAccountFail(message, error);
        }
    }

    /**
     * Carries no data; applying it calls showLoading on the view.
     */
    public class ShowLoadingCommand extends ViewCommand<CreateSavingDepositAccountView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateSavingDepositAccountView mvpView)
        {
            mvpView.showLoading();
        }
    }

    /**
     * Carries no data; applying it calls hideLoading on the view.
     */
    public class HideLoadingCommand extends ViewCommand<CreateSavingDepositAccountView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateSavingDepositAccountView mvpView)
        {
            mvpView.hideLoading();
        }
    }
}
