/*
 * Relays account-list results to attached screens: a list of OtherBankItem on success, or a
 * message and error object on failure, plus loading show and hide. Each method wraps its arguments
 * in a command, records it in viewCommands, calls every attached view, and then releases the
 * command. Under OneExecutionStateStrategy, a call made with no view attached waits in the queue
 * and is delivered once on the next attach. For example, showLoading then onGetAccountsSuccess
 * while detached replays as loading first, then the list.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OtherBanksAccountsView$$State extends MvpViewState<OtherBanksAccountsView> implements OtherBanksAccountsView {

    @Override
    public void onGetAccountsSuccess(List<OtherBankItem> accounts) {
        OnGetAccountsSuccessCommand onGetAccountsSuccessCommand
                = new OnGetAccountsSuccessCommand(accounts);
        // Recorded before the attach check, so an empty or null list is queued and replayed like
        // any other.
        viewCommands.beforeApply(onGetAccountsSuccessCommand);

        if (hasNotView()) {
            // With no view attached, the command stays queued for the next attach and afterApply
            // is not called.
            return;
        }

        for (OtherBanksAccountsView view : views) {
            view.onGetAccountsSuccess(accounts);
        }

        // Released after delivery so that a reattaching view does not get the same list twice.
        viewCommands.afterApply(onGetAccountsSuccessCommand);
    }

    @Override
    public void onGetAccountsFail(String message, ErrorObj error) {
        OnGetAccountsFailCommand onGetAccountsFailCommand
                = new OnGetAccountsFailCommand(message, error);
        // A failure queued after a success does not remove that success; both are delivered in
        // order.
        viewCommands.beforeApply(onGetAccountsFailCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBanksAccountsView view : views) {
            view.onGetAccountsFail(message, error);
        }

        viewCommands.afterApply(onGetAccountsFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBanksAccountsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBanksAccountsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetAccountsSuccessCommand extends ViewCommand<OtherBanksAccountsView> {
        /**
         * Stored by reference, so replay hands the view the list as it is at that moment, not a
         * snapshot from the call.
         */
        public final List<OtherBankItem> accounts;

        OnGetAccountsSuccessCommand(List<OtherBankItem> accounts) {
            super("onGetAccountsSuccess", OneExecutionStateStrategy.class);
            this.accounts = accounts;
        }

        @Override
        public void apply(OtherBanksAccountsView mvpView) {
            mvpView.onGetAccountsSuccess(accounts);
        }
    }

    public class OnGetAccountsFailCommand extends ViewCommand<OtherBanksAccountsView> {
        public final String message;
        /**
         * Passed through to the view as given, null included; apply does no checks.
         */
        public final ErrorObj error;

        OnGetAccountsFailCommand(String message, ErrorObj error) {
            super("onGetAccountsFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(OtherBanksAccountsView mvpView) {
            mvpView.onGetAccountsFail(message, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBanksAccountsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksAccountsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OtherBanksAccountsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksAccountsView mvpView) {
            mvpView.hideLoading();
        }
    }

}
