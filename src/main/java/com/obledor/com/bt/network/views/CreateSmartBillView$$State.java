/*
 * Delivers smart-bill events (a site to open, account creation success or failure, and loading
 * changes) to every attached view. Each method records a Moxy command with beforeApply first, so
 * the event survives when no view is attached. With views present, it calls each one and then
 * calls afterApply. All five commands use OneExecutionStateStrategy, so a queued event replays
 * once on the next attach and is then removed.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Generated code, please do not modify.
 */
public class CreateSmartBillView$$State extends MvpViewState<com.obledor.com.bt.network.views.CreateSmartBillView> implements com.obledor.com.bt.network.views.CreateSmartBillView
{

    /**
     * Sends the htmlContent string to every attached view, or keeps it queued when none is
     * attached.
     */
    @Override
    public void openSmartBillSite(String htmlContent)
    {
        OpenSmartBillSiteCommand openSmartBillSiteCommand = new OpenSmartBillSiteCommand(htmlContent);
        // The command must be queued before the view check; otherwise content produced while
        // detached would never be opened.
        viewCommands.beforeApply(openSmartBillSiteCommand);

        // Returns without calling afterApply, so the pending command is replayed when a view
        // attaches.
        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CreateSmartBillView view : views)
        {
            view.openSmartBillSite(htmlContent);
        }

        // Removes the one-shot command after direct delivery, so the site is not opened a second
        // time on reattach.
        viewCommands.afterApply(openSmartBillSiteCommand);
    }

    /**
     * Signals success without data, using the same queue, deliver and clear steps.
     */
    @Override
    public void accountCreatedSuccess()
    {
        AccountCreatedSuccessCommand accountCreatedSuccessCommand = new AccountCreatedSuccessCommand();
        viewCommands.beforeApply(accountCreatedSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CreateSmartBillView view : views)
        {
            view.accountCreatedSuccess();
        }

        viewCommands.afterApply(accountCreatedSuccessCommand);
    }

    /**
     * Signals failure with only a message string, which is passed to each view as given.
     */
    @Override
    public void accountCreatedFail(String message)
    {
        AccountCreatedFailCommand accountCreatedFailCommand = new AccountCreatedFailCommand(message);
        viewCommands.beforeApply(accountCreatedFailCommand);

        if (hasNotView())
        {
            return;
        }

        for (com.obledor.com.bt.network.views.CreateSmartBillView view : views)
        {
            view.accountCreatedFail(message);
        }

        viewCommands.afterApply(accountCreatedFailCommand);
    }

    /**
     * Queues a one-shot loading command that is shown once on the next attach if no view is
     * present now.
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

        for (com.obledor.com.bt.network.views.CreateSmartBillView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * A hide issued while detached is replayed after any earlier show, so the last call wins on
     * screen.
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

        for (com.obledor.com.bt.network.views.CreateSmartBillView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the text given to openSmartBillSite so a replay passes it back unchanged.
     */
    public class OpenSmartBillSiteCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateSmartBillView>
    {
        /**
         * Holds whatever htmlContent string openSmartBillSite received, despite the field's name.
         */
        public final String url;

        OpenSmartBillSiteCommand(String url)
        {
            super("openSmartBillSite", OneExecutionStateStrategy.class);
            this.url = url;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateSmartBillView mvpView)
        {
            mvpView.openSmartBillSite(url);
        }
    }

    /**
     * Data-free command that re-runs accountCreatedSuccess once.
     */
    public class AccountCreatedSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateSmartBillView>
    {
        AccountCreatedSuccessCommand()
        {
            super("accountCreatedSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateSmartBillView mvpView)
        {
            mvpView.accountCreatedSuccess();
        }
    }

    /**
     * Keeps the failure message for a single replay of accountCreatedFail.
     */
    public class AccountCreatedFailCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateSmartBillView>
    {
        public final String message;

        AccountCreatedFailCommand(String message)
        {
            super("accountCreatedFail", OneExecutionStateStrategy.class);
            this.message = message;

        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateSmartBillView mvpView)
        {
            mvpView.accountCreatedFail(message);
        }
    }

    /**
     * Calls showLoading when applied and carries no data.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateSmartBillView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateSmartBillView mvpView)
        {
            mvpView.showLoading();
        }
    }

    /**
     * Calls hideLoading when applied and carries no data.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.CreateSmartBillView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.CreateSmartBillView mvpView)
        {
            mvpView.hideLoading();
        }
    }
}
