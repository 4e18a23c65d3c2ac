/*
 * Forwards each create-kid-deposit-account view call to every attached view and records it as a
 * Moxy command, so a screen that is detached when a result arrives still gets it later. Each
 * public method builds a command and passes it to viewCommands.beforeApply. If no view is
 * attached, the method returns and the command stays queued. Otherwise it calls the same method on
 * each view in views and then calls afterApply. All four commands use OneExecutionStateStrategy,
 * so a queued command is replayed once on reattach and then dropped.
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
public class CreateKidDepositAccountView$$State extends MvpViewState<com.obledor.com.bt.network.views.CreateKidDepositAccountView> implements com.obledor.com.bt.network.views.CreateKidDepositAccountView
{

    /**
     * Delivers the response to all attached views. The same response reference is passed on and
     * also held in the queued command.
     */
    @Override
    public void onCreateKidDepositAccountSuccess(GenericTransactionResponse genericTransactionResponse)
    {
        OnCreateKidDepositAccountSuccessCommand onCreateKidDepositAccountSuccessCommand = new OnCreateKidDepositAccountSuccessCommand(genericTransactionResponse);
        // The command is queued before the view check. If this step came after the early return, a
        // result arriving with no view attached would be lost.
        viewCommands.beforeApply(onCreateKidDepositAccountSuccessCommand);

        // With no attached view the method stops here, so afterApply is skipped. The command then
        // waits in the queue until a view attaches and replays it.
        if (hasNotView())
        {
            return;
        }

        // Every attached view gets the call, in the order views iterates. With two views attached,
        // both receive the same response object.
        for (com.obledor.com.bt.network.views.CreateKidDepositAccountView view : views)
        {
            view.onCreateKidDepositAccountSuccess(genericTransactionResponse);
        }

        // Under OneExecutionStateStrategy this removes the command again, so a view that attaches
        // later does not see this success a second time.
        viewCommands.afterApply(onCreateKidDepositAccountSuccessCommand);
    }

    /**
     * Follows the same queue-then-deliver steps as the success path. Message and error are stored
     * unchanged, so a null argument reaches the views as null.
     */
    @Override
    public void onCreateKidDepositAccountFail(String message, ErrorObj error)
    {
        OnCreateKidDepositAccountFailCommand onCreateKidDepositAccountFailCommand = new OnCreateKidDepositAccountFailCommand(message, error);
        viewCommands.beforeApply(onCreateKidDepositAccountFailCommand);

        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CreateKidDepositAccountView view : views)
        {
            view.onCreateKidDepositAccountFail(message, error);
        }

        viewCommands.afterApply(onCreateKidDepositAccountFailCommand);
    }

    /**
     * Queued as a one-shot command. A loading indicator requested while detached is shown once on
     * reattach, and a later hideLoading is queued after it.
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

        for (com.obledor.com.bt.network.views.CreateKidDepositAccountView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Mirrors showLoading. If both are called while detached, the replay applies them in call
     * order, so the indicator ends up hidden.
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

        for (com.obledor.com.bt.network.views.CreateKidDepositAccountView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replayable form of onCreateKidDepositAccountSuccess that re-invokes that method with the
     * stored response.
     */
    public class OnCreateKidDepositAccountSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateKidDepositAccountView>
    {
        public final GenericTransactionResponse response;

        OnCreateKidDepositAccountSuccessCommand(GenericTransactionResponse response)
        {
            // The tag names the view method, and the strategy class keeps the command queued only
            // until it is applied once.
            super("onCreateKidDepositAccountSuccess", OneExecutionStateStrategy.class);
            this.response = response;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateKidDepositAccountView mvpView)
        {
            mvpView.onCreateKidDepositAccountSuccess(response);
        }
    }

    /**
     * Stores both failure arguments so a replay passes the same message and error that were first
     * given.
     */
    public class OnCreateKidDepositAccountFailCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateKidDepositAccountView>
    {
        public final String message;
        public final ErrorObj error;

        OnCreateKidDepositAccountFailCommand(String message, ErrorObj errorObj)
        {
            super("onCreateKidDepositAccountFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = errorObj;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateKidDepositAccountView mvpView)
        {
            mvpView.onCreateKidDepositAccountFail(message, error);
        }
    }

    /**
     * Carries no data; applying it only calls showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateKidDepositAccountView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateKidDepositAccountView mvpView)
        {
            mvpView.showLoading();
        }
    }

    /**
     * Counterpart of ShowLoadingCommand for hideLoading, with the same one-shot strategy.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateKidDepositAccountView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateKidDepositAccountView mvpView)
        {
            mvpView.hideLoading();
        }
    }
}
