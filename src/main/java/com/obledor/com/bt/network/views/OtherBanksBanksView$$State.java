/*
 * Queues and relays the bank-list screen's calls so that none is lost while no view is attached.
 * Each method wraps its arguments in a command and passes it to viewCommands.beforeApply. It then
 * calls the same method on every attached view and calls afterApply, so OneExecutionStateStrategy
 * drops the command from the queue. When no view is attached, the method returns right after
 * queuing, and Moxy applies the pending command once to the next view that attaches. showLoading
 * and hideLoading come through BaseView and follow the same steps as the two result calls.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OtherBanksBanksView$$State
        extends MvpViewState<OtherBanksBanksView>
        implements OtherBanksBanksView {

    @Override
    public void onGetBanksSuccess(List<BankItem> banks, Resources resourcesArgs) {
        // The command keeps the same list and Resources references the caller passed, so a later
        // replay delivers those objects, including any changes made to them in the meantime.
        OnGetBanksSuccessCommand command = new OnGetBanksSuccessCommand(banks, resourcesArgs);
        // Queuing comes before the attached check, which is what lets a result that arrives while
        // detached survive until a view attaches.
        this.viewCommands.beforeApply(command);
        // Returning before afterApply leaves the command in the queue, so it is applied once when
        // a view next attaches.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view gets the call in turn; with two attached, both receive the same
        // list.
        for (OtherBanksBanksView view : views) {
            view.onGetBanksSuccess(banks, resourcesArgs);
        }

        // Reached only after delivery; it lets the one-execution strategy remove the command so a
        // reattaching view does not get this result again.
        this.viewCommands.afterApply(command);

    }

    @Override
    public void onGetBanksFail(String customMessage, ErrorObj error) {
        OnGetBanksFailCommand command = new OnGetBanksFailCommand(customMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksBanksView view : views) {
            view.onGetBanksFail(customMessage, error);
        }

        this.viewCommands.afterApply(command);

    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksBanksView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);

    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksBanksView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);

    }

    /**
     * Holds one onGetBanksSuccess call for the queue; apply repeats it on a view being restored.
     * The method-name tag and strategy class passed to super decide how the queue treats it.
     */
    public class OnGetBanksSuccessCommand extends ViewCommand<OtherBanksBanksView> {
        public final List<BankItem> banks;
        public final Resources resourcesArgs;

        OnGetBanksSuccessCommand(List<BankItem> banks, Resources resourcesArgs) {
            super("onGetBanksSuccess", OneExecutionStateStrategy.class);
            this.banks = banks;
            this.resourcesArgs = resourcesArgs;
        }

        @Override
        public void apply(OtherBanksBanksView mvpView) {
            mvpView.onGetBanksSuccess(banks, resourcesArgs);
        }
    }

    public class OnGetBanksFailCommand extends ViewCommand<OtherBanksBanksView> {
        public final String customMessage;
        public final ErrorObj error;

        OnGetBanksFailCommand(String customMessage, ErrorObj error) {
            super("onGetBanksFail", OneExecutionStateStrategy.class);
            this.customMessage = customMessage;
            this.error = error;
        }

        @Override
        public void apply(OtherBanksBanksView mvpView) {
            mvpView.onGetBanksFail(customMessage, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBanksBanksView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksBanksView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OtherBanksBanksView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksBanksView mvpView) {
            mvpView.hideLoading();
        }
    }
}
