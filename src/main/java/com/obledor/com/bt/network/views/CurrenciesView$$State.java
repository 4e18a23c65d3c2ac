/*
 * Fans out currency-loading results and loading changes to all attached views through Moxy
 * commands. Each method queues its command with beforeApply, then stops if no view is attached,
 * leaving the command for the next attach. Otherwise it calls each view and then calls afterApply.
 * Because OneExecutionStateStrategy is used throughout, each queued command is applied once and
 * then dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.objects.BTCurrencies;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Generated code, please do not modify.
 */
public class CurrenciesView$$State extends MvpViewState<com.obledor.com.bt.network.views.CurrenciesView> implements com.obledor.com.bt.network.views.CurrenciesView
{

    /**
     * Passes the list to each attached view. The queued command holds the same list reference, so
     * changes made to that list before a replay are seen by the replay.
     */
    @Override
    public void onGetCurrenciesSuccess(List<BTCurrencies> currenciesList)
    {
        // Built and queued before the view check, so a list that arrives while detached is still
        // delivered later.
        OnGetCurrenciesSuccessCommand onGetCurrenciesSuccessCommand = new OnGetCurrenciesSuccessCommand(currenciesList);
        viewCommands.beforeApply(onGetCurrenciesSuccessCommand);

        // An empty views collection ends the call here, and afterApply is skipped so the command
        // stays queued.
        if (hasNotView())
        {
            return;
        }

        // Every attached view receives the same list instance.
        for (com.obledor.com.bt.network.views.CurrenciesView view : views)
        {
            view.onGetCurrenciesSuccess(currenciesList);
        }

        // Removes the command after delivery, so a later attach does not get the list again.
        viewCommands.afterApply(onGetCurrenciesSuccessCommand);
    }

    /**
     * Reports failure with a message only, using the same queue, deliver and clear steps as
     * success.
     */
    @Override
    public void onGeCurrenciesFailed(String message)
    {
        OnGeCurrenciesFailedCommand onGeCurrenciesFailedCommand = new OnGeCurrenciesFailedCommand(message);
        viewCommands.beforeApply(onGeCurrenciesFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CurrenciesView view : views)
        {
            view.onGeCurrenciesFailed(message);
        }

        viewCommands.afterApply(onGeCurrenciesFailedCommand);
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CurrenciesView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CurrenciesView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Lets onGetCurrenciesSuccess be re-run with the list captured at call time.
     */
    public class OnGetCurrenciesSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.CurrenciesView>
    {
        /**
         * The list reference kept for replay; its contents are not copied here.
         */
        public final List<BTCurrencies> currencies;

        OnGetCurrenciesSuccessCommand(List<BTCurrencies> currencies)
        {
            super("onGetCurrenciesSuccess", OneExecutionStateStrategy.class);
            this.currencies = currencies;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CurrenciesView mvpView)
        {
            mvpView.onGetCurrenciesSuccess(currencies);
        }
    }

    /**
     * Stores the message for a single replay of onGeCurrenciesFailed.
     */
    public class OnGeCurrenciesFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.CurrenciesView>
    {
        public final String message;

        OnGeCurrenciesFailedCommand(String message)
        {
            super("onGeCurrenciesFailed", OneExecutionStateStrategy.class);
            this.message = message;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CurrenciesView mvpView)
        {
            mvpView.onGeCurrenciesFailed(message);
        }
    }

    /**
     * Carries no data; its apply calls showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CurrenciesView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CurrenciesView mvpView)
        {
            mvpView.showLoading();
        }
    }

    /**
     * Carries no data; its apply calls hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CurrenciesView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CurrenciesView mvpView)
        {
            mvpView.hideLoading();
        }
    }
}
