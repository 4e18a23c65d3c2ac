/*
 * Carries the delete-consent screen's calls to its views and keeps each call queued until a view
 * has received it. Every method packs its arguments into a command and queues it with
 * viewCommands.beforeApply. It then calls the same method on all attached views and calls
 * afterApply, letting OneExecutionStateStrategy drop the command. When hasNotView is true, the
 * method returns after queuing, and the command is applied once to whichever view attaches next.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.network.objects.responses.psd2.manage.unlink.DeleteConsentsResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OtherBanksDeleteConsentView$$State
        extends MvpViewState<OtherBanksDeleteConsentView>
        implements OtherBanksDeleteConsentView {

    @Override
    public void onDeleteConsentSuccess(DeleteConsentsResult deleteConsentResult, BankItem key) {
        // The DeleteConsentsResult and the BankItem passed as key are stored together, so a
        // replayed success still pairs the result with the same BankItem.
        OnDeleteConsentSuccessCommand command = new OnDeleteConsentSuccessCommand(deleteConsentResult, key);
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, leaving the command queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view receives the result together with the same BankItem key.
        for (OtherBanksDeleteConsentView view : views) {
            view.onDeleteConsentSuccess(deleteConsentResult, key);
        }

        // Lets the strategy remove the delivered command; without it, a view attaching later would
        // get this success again.
        this.viewCommands.afterApply(command);

    }

    @Override
    public void onDeleteConsentFail(String customMessage, ErrorObj error) {
        // Failures are queued the same way as successes, so an error reported while detached
        // reaches the next view that attaches.
        OnDeleteConsentFailCommand command = new OnDeleteConsentFailCommand(customMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksDeleteConsentView view : views) {
            view.onDeleteConsentFail(customMessage, error);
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

        for (OtherBanksDeleteConsentView view : views) {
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

        for (OtherBanksDeleteConsentView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);

    }

    /**
     * Queued form of onDeleteConsentSuccess. Both fields are public and final, and apply repeats
     * the call with them on a restored view.
     */
    public class OnDeleteConsentSuccessCommand extends ViewCommand<OtherBanksDeleteConsentView> {
        public final DeleteConsentsResult deleteConsentResult;
        public final BankItem key;

        OnDeleteConsentSuccessCommand(DeleteConsentsResult deleteConsentResult, BankItem key) {
            super("onDeleteConsentSuccess", OneExecutionStateStrategy.class);
            this.deleteConsentResult = deleteConsentResult;
            this.key = key;
        }

        @Override
        public void apply(OtherBanksDeleteConsentView mvpView) {
            mvpView.onDeleteConsentSuccess(deleteConsentResult, key);
        }
    }

    public class OnDeleteConsentFailCommand extends ViewCommand<OtherBanksDeleteConsentView> {
        public final String customMessage;
        public final ErrorObj error;

        OnDeleteConsentFailCommand(String customMessage, ErrorObj error) {
            super("onDeleteConsentFail", OneExecutionStateStrategy.class);
            this.customMessage = customMessage;
            this.error = error;
        }

        @Override
        public void apply(OtherBanksDeleteConsentView mvpView) {
            mvpView.onDeleteConsentFail(customMessage, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBanksDeleteConsentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksDeleteConsentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OtherBanksDeleteConsentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksDeleteConsentView mvpView) {
            mvpView.hideLoading();
        }
    }
}
