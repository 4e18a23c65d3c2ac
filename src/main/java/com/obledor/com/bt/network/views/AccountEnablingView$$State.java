/*
 * Wraps every AccountEnablingView call in a command so a presenter can call the view state whether
 * or not a view is attached. Each method queues its command through beforeApply, delivers the call
 * to all attached views in turn and then calls afterApply. Under OneExecutionStateStrategy, a call
 * that found no view stays queued until one attaches and runs once there.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AccountEnablingView$$State extends MvpViewState<AccountEnablingView> implements AccountEnablingView {

    @Override
    public void onGetAccountsEnabledSuccess(List<CustomerProduct> arrayList) {
        // The command keeps the same list reference it was given, so changes made to that list
        // before a later replay are what the view will see.
        OnGetAccountsEnabledSuccessCommand onGetAccountsEnabledSuccessCommand = new OnGetAccountsEnabledSuccessCommand(arrayList);
        viewCommands.beforeApply(onGetAccountsEnabledSuccessCommand);


        // Returning here skips afterApply, which keeps the queued command for a view that attaches
        // later.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same list instance; none receives its own copy.
        for (AccountEnablingView v : views) {
            v.onGetAccountsEnabledSuccess(arrayList);
        }

        viewCommands.afterApply(onGetAccountsEnabledSuccessCommand);
    }

    @Override
    public void onGetAccountsEnabledFailed(String resultMessage) {
        OnGetAccountsEnabledFailedCommand onGetAccountsEnabledFailedCommand = new OnGetAccountsEnabledFailedCommand(resultMessage);
        viewCommands.beforeApply(onGetAccountsEnabledFailedCommand);


        if (hasNotView()) {
            return;
        }

        for (AccountEnablingView v : views) {
            v.onGetAccountsEnabledFailed(resultMessage);
        }

        // afterApply runs only once all views have handled the failure message, clearing the
        // command so it won't be shown again.
        viewCommands.afterApply(onGetAccountsEnabledFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AccountEnablingView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);


        if (hasNotView()) {
            return;
        }

        for (AccountEnablingView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetAccountsEnabledSuccessCommand extends ViewCommand<AccountEnablingView> {

        /**
         * The field name differs from the interface parameter name arrayList; apply passes it as
         * the single argument either way.
         */
        public final List<CustomerProduct> accounts;

        OnGetAccountsEnabledSuccessCommand(List<CustomerProduct> accounts) {
            // The name given to super is the method name the command replays; the strategy class
            // decides how it is queued.
            super("onGetAccountsEnabledSuccess", OneExecutionStateStrategy.class);
            this.accounts = accounts;
        }

        @Override
        public void apply(AccountEnablingView v) {
            v.onGetAccountsEnabledSuccess(accounts);
        }
    }

    public class OnGetAccountsEnabledFailedCommand extends ViewCommand<AccountEnablingView> {

        public final String resultMessage;

        OnGetAccountsEnabledFailedCommand(String resultMessage) {
            super("onGetAccountsEnabledFailed", OneExecutionStateStrategy.class);
            this.resultMessage = resultMessage;
        }

        @Override
        public void apply(AccountEnablingView v) {
            v.onGetAccountsEnabledFailed(resultMessage);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AccountEnablingView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountEnablingView v) {
            v.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AccountEnablingView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountEnablingView v) {
            v.hideLoading();
        }
    }
}
