/*
 * Records and forwards the loading calls for the receive screen: showLoading and hideLoading each
 * build a command, queue it through viewCommands, call the attached views directly and then drop
 * it. Under OneExecutionStateStrategy a call made while no view is attached is kept and replayed
 * once when one attaches, so a show and a hide issued in that window both reach the view, in the
 * order they were made.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WesternUnionReceiveMoneyView$$State extends MvpViewState<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView> implements com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView
{
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView>
    {
        ShowLoadingCommand()
        {
            // Carries no arguments, so each queued instance differs only in its position in the
            // queue.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView mvpView)
        {
            mvpView.showLoading();
        }
    }

    public void showLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView$$State.ShowLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(command);

        // Returning here leaves the command queued, so a view that attaches later still gets this
        // call.
        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView mvpView : views)
        {
            mvpView.showLoading();
        }

        // Delivered to every attached view, so the queued entry is removed and will not be
        // replayed.
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public void hideLoading()
    {
        com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView$$State.HideLoadingCommand command = new com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView$$State.HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView mvpView : views)
        {
            mvpView.hideLoading();
        }

        viewCommands.afterApply(command);
    }
}
