/*
 * Relays negotiated-deposit results and loading changes to every attached view through Moxy
 * commands. Each method first queues a command with viewCommands.beforeApply. If no view is
 * attached it stops, leaving the command for the next attach. Otherwise it calls the matching
 * method on each view and then calls afterApply. Because every command uses
 * OneExecutionStateStrategy, afterApply or a replay removes it, so each call reaches a given
 * screen at most once from the queue.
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
public class CreateNegotiatedDepositView$$State extends MvpViewState<com.obledor.com.bt.network.views.CreateNegotiatedDepositView> implements com.obledor.com.bt.network.views.CreateNegotiatedDepositView
{

    /**
     * Hands the response to every attached view unchanged; the queued command keeps the same
     * reference for a later replay.
     */
    @Override
    public void onCreateNegotiatedDepositSuccess(GenericTransactionResponse genericTransactionResponse)
    {
        OnCreateNegotiatedDepositSuccessCommand onCreateNegotiatedDepositSuccessCommand = new OnCreateNegotiatedDepositSuccessCommand(genericTransactionResponse);
        // Queueing must come first, because the early return below would otherwise drop results
        // that arrive while the screen is detached.
        viewCommands.beforeApply(onCreateNegotiatedDepositSuccessCommand);

        // Returning here skips afterApply on purpose, so the command remains pending until a view
        // attaches.
        if (hasNotView())
        {
            return;
        }

        // Each view in views receives the call once per invocation of this method.
        for (com.obledor.com.bt.network.views.CreateNegotiatedDepositView view : views)
        {
            view.onCreateNegotiatedDepositSuccess(genericTransactionResponse);
        }

        // Clears the one-shot command, because the attached views have already handled it
        // directly.
        viewCommands.afterApply(onCreateNegotiatedDepositSuccessCommand);
    }

    /**
     * Queues and delivers the failure with the same steps as the success path; the message and
     * error values are forwarded untouched.
     */
    @Override
    public void onCreateNegotiatedDepositFail(String message, ErrorObj error)
    {
        OnCreateNegotiatedDepositFailCommand onCreateNegotiatedDepositFailCommand = new OnCreateNegotiatedDepositFailCommand(message, error);
        viewCommands.beforeApply(onCreateNegotiatedDepositFailCommand);

        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CreateNegotiatedDepositView view : views)
        {
            view.onCreateNegotiatedDepositFail(message, error);
        }

        viewCommands.afterApply(onCreateNegotiatedDepositFailCommand);
    }

    /**
     * Produces a one-shot command like the others, so a loading request made while detached is
     * shown once when a view attaches.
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

        for (com.obledor.com.bt.network.views.CreateNegotiatedDepositView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * A hide issued after a show while detached is queued behind it, and the replay runs both in
     * that order.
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

        for (com.obledor.com.bt.network.views.CreateNegotiatedDepositView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the response so onCreateNegotiatedDepositSuccess can be re-run on a view that attaches
     * later.
     */
    public class OnCreateNegotiatedDepositSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateNegotiatedDepositView>
    {
        public final GenericTransactionResponse response;

        OnCreateNegotiatedDepositSuccessCommand(GenericTransactionResponse response)
        {
            // The first argument tags the command with its view method name, and the strategy
            // class limits it to a single application.
            super("onCreateNegotiatedDepositSuccess", OneExecutionStateStrategy.class);
            this.response = response;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateNegotiatedDepositView mvpView)
        {
            // Replays the success with the response captured when the command was built.
            mvpView.onCreateNegotiatedDepositSuccess(response);
        }
    }

    /**
     * Keeps the message and error together so a replay calls onCreateNegotiatedDepositFail with
     * both original values.
     */
    public class OnCreateNegotiatedDepositFailCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateNegotiatedDepositView>
    {
        public final String message;
        public final ErrorObj error;

        OnCreateNegotiatedDepositFailCommand(String message, ErrorObj errorObj)
        {
            super("onCreateNegotiatedDepositFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = errorObj;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateNegotiatedDepositView mvpView)
        {
            mvpView.onCreateNegotiatedDepositFail(message, error);
        }
    }

    /**
     * Data-free command whose apply only calls showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateNegotiatedDepositView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateNegotiatedDepositView mvpView)
        {
            mvpView.showLoading();
        }
    }

    /**
     * Data-free command whose apply only calls hideLoading, queued with the same one-shot
     * strategy.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateNegotiatedDepositView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateNegotiatedDepositView mvpView)
        {
            mvpView.hideLoading();
        }
    }
}
