/*
 * Buffers and forwards the view calls for the Step2 receive screen: each method wraps its
 * arguments in a ViewCommand, hands it to viewCommands, calls the same method on every attached
 * view and then lets the command's strategy settle the queue. All four commands use
 * OneExecutionStateStrategy, which queues a command in beforeApply and drops it in afterApply. So
 * a call made with no view attached stays queued and is replayed once through apply when a view
 * attaches, while a call that already reached views is not replayed later.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real view: callers hold this object, and because it implements the same
 * interface each call can be recorded before it reaches any view.
 */
public class WesternUnionReceiveMoneyStep2View$$State extends MvpViewState<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View> implements com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View
{
    /**
     * Captures one MTCN lookup success so it can be replayed to a view that attaches after the
     * call was made.
     */
    public class OnGetWesternUnionReceiveMoneyMTCNSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View>
    {
        /**
         * Stored by reference exactly as passed, null included, and handed unchanged to the view
         * on replay.
         */
        public final com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult result;

        OnGetWesternUnionReceiveMoneyMTCNSuccessCommand(com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult result)
        {
            // The method name serves as the command's tag; the strategy class decides how the
            // queue treats this command, here one delivery and then removal.
            super("onGetWesternUnionReceiveMoneyMTCNSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView)
        {
            // Runs only on replay to a newly attached view; the live path in the outer method
            // calls the view directly instead.
            mvpView.onGetWesternUnionReceiveMoneyMTCNSuccess(result);
        }
    }

    public void onGetWesternUnionReceiveMoneyMTCNSuccess(com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult result)
    {
        com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.OnGetWesternUnionReceiveMoneyMTCNSuccessCommand command = new com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.OnGetWesternUnionReceiveMoneyMTCNSuccessCommand(result);
        // Must come before the view check, because this is what queues the command; skipping it
        // would lose the result for a view that attaches later.
        viewCommands.beforeApply(command);

        // With no attached view the method stops here and afterApply is not reached, so the
        // pending command is what a later view receives.
        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView : views)
        {
            mvpView.onGetWesternUnionReceiveMoneyMTCNSuccess(result);
        }

        // Removes the command queued above now that each attached view has received it, so the
        // next attach does not deliver it again.
        viewCommands.afterApply(command);
    }

    /**
     * Same queue-then-deliver pattern for a failed lookup; message and error are kept as given,
     * and either may be null since nothing checks them.
     */
    public class OnGetWesternUnionReceiveMoneyMTCNFailCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View>
    {
        public final String message;
        public final ErrorObj error;

        OnGetWesternUnionReceiveMoneyMTCNFailCommand(String message, ErrorObj error)
        {
            super("onGetWesternUnionReceiveMoneyMTCNFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView)
        {
            mvpView.onGetWesternUnionReceiveMoneyMTCNFail(message, error);
        }
    }

    public void onGetWesternUnionReceiveMoneyMTCNFail(String message, ErrorObj error)
    {
        com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.OnGetWesternUnionReceiveMoneyMTCNFailCommand command = new com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.OnGetWesternUnionReceiveMoneyMTCNFailCommand(message, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView : views)
        {
            mvpView.onGetWesternUnionReceiveMoneyMTCNFail(message, error);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView)
        {
            mvpView.showLoading();
        }
    }

    public void showLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.ShowLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView : views)
        {
            mvpView.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public void hideLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.HideLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View$$State.HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View mvpView : views)
        {
            mvpView.hideLoading();
        }

        viewCommands.afterApply(command);
    }
}
