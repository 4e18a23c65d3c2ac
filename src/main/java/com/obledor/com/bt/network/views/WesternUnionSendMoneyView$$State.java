/*
 * Carries the send-money screen's loading changes from a presenter to its views, the only two
 * calls this view takes. Each call becomes a command that is queued first, forwarded to every
 * attached view, then released once delivered. Under OneExecutionStateStrategy a loading change
 * made while no view is attached is kept and replayed once on attach.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The view interface adds no methods, so the loading methods implemented here are the ones
 * inherited from BaseView.
 */
public class WesternUnionSendMoneyView$$State extends MvpViewState<com.obledor.com.bt.network.views.WesternUnionSendMoneyView> implements com.obledor.com.bt.network.views.WesternUnionSendMoneyView
{
    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queues before the view check so that a showLoading made while detached is replayed
        // rather than dropped.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyView view : views)
        {
            view.showLoading();
        }

        // Releases the command after delivery so a later attach does not show loading again for a
        // request that has already started.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyView mvpView) {
            mvpView.showLoading();
        }
    }


    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queued in call order after any pending showLoading, so both replay in sequence and the
        // view ends up hidden.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(com.obledor.com.bt.network.views.WesternUnionSendMoneyView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.WesternUnionSendMoneyView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.WesternUnionSendMoneyView mvpView) {
            mvpView.hideLoading();
        }
    }

}
