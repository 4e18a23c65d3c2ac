/*
 * Relays the creation success response or failure, plus loading calls, to whatever views are
 * attached. Each method creates a ViewCommand holding its arguments, queues it via
 * viewCommands.beforeApply, invokes the view method on every attached view and then calls
 * afterApply. Because every command here uses OneExecutionStateStrategy, a result issued while no
 * view is attached waits in the queue and is delivered once, through the command's apply, to the
 * next view that attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WesternUnionSendMoneyCreationView$$State extends MvpViewState<com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView> implements com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView
{
    /**
     * Holds the GenericTransactionResponse for one success call until it is delivered, either at
     * once or on the next attach.
     */
    public class OnWesternUnionSendMoneyCreationSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView>
    {
        public final com.obledor.com.bt.network.objects.responses.GenericTransactionResponse response;

        OnWesternUnionSendMoneyCreationSuccessCommand(com.obledor.com.bt.network.objects.responses.GenericTransactionResponse response)
        {
            // One execution means the queue keeps this command only until it has been applied; it
            // is not kept for views that attach afterwards.
            super("onWesternUnionSendMoneyCreationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView)
        {
            // Replay path: Moxy calls this for a view that attaches while the command is still
            // queued.
            mvpView.onWesternUnionSendMoneyCreationSuccess(response);
        }
    }

    public void onWesternUnionSendMoneyCreationSuccess(com.obledor.com.bt.network.objects.responses.GenericTransactionResponse response)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.OnWesternUnionSendMoneyCreationSuccessCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.OnWesternUnionSendMoneyCreationSuccessCommand(response);
        // Queuing happens first, before knowing whether any view is present, so the response is
        // not dropped when the screen is detached.
        viewCommands.beforeApply(command);

        // hasNotView is true when the views collection is empty; the early return skips afterApply
        // so the queued command survives.
        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView : views)
        {
            // Direct call rather than command.apply, with the same effect; each attached view
            // receives the same response instance.
            mvpView.onWesternUnionSendMoneyCreationSuccess(response);
        }

        // Dequeues the command now that it was delivered, so reattaching views will not see the
        // success a second time.
        viewCommands.afterApply(command);
    }

    /**
     * Failure counterpart; message and error are passed through untouched and may both be null,
     * since nothing here checks them.
     */
    public class OnWesternUnionSendMoneyCreationFailCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView>
    {
        public final String message;
        public final ErrorObj error;

        OnWesternUnionSendMoneyCreationFailCommand(String message, ErrorObj error)
        {
            super("onWesternUnionSendMoneyCreationFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView)
        {
            mvpView.onWesternUnionSendMoneyCreationFail(message, error);
        }
    }

    public void onWesternUnionSendMoneyCreationFail(String message, ErrorObj error)
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.OnWesternUnionSendMoneyCreationFailCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.OnWesternUnionSendMoneyCreationFailCommand(message, error);
        // As with success, the failure is queued first so a detached screen still learns of it
        // when a view returns.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView : views)
        {
            mvpView.onWesternUnionSendMoneyCreationFail(message, error);
        }

        // Dropping the delivered failure here keeps it from being shown again on the next attach.
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView)
        {
            mvpView.showLoading();
        }
    }

    public void showLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.ShowLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView : views)
        {
            mvpView.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public void hideLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.HideLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State.HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView mvpView : views)
        {
            mvpView.hideLoading();
        }

        viewCommands.afterApply(command);
    }
}
