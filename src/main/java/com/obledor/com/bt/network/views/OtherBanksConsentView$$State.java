/*
 * Stores and forwards the consent screen's calls so that a result reaching the presenter while no
 * view is attached is still delivered. Each method builds a command holding its arguments, queues
 * it through viewCommands.beforeApply and calls the matching method on all attached views. It
 * finally calls afterApply so the one-execution strategy removes the command. With no view
 * attached, the command waits in the queue and is applied once to the next view that attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OtherBanksConsentView$$State
        extends MvpViewState<OtherBanksConsentView>
        implements OtherBanksConsentView {

    @Override
    public void onGetConsentSuccess(ConsentsResult consent) {
        // Only the ConsentsResult reference is stored, so a replayed command hands the view the
        // very same object.
        OnGetConsentSuccessCommand command = new OnGetConsentSuccessCommand(consent);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksConsentView view : views) {
            view.onGetConsentSuccess(consent);
        }

        this.viewCommands.afterApply(command);

    }

    @Override
    public void onGetConsentFail(String customMessage, ErrorObj error) {
        OnGetConsentFailCommand command = new OnGetConsentFailCommand(customMessage, error);
        this.viewCommands.beforeApply(command);
        // While detached, returning here keeps the failure queued, so the error still reaches the
        // screen once a view attaches.
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksConsentView view : views) {
            view.onGetConsentFail(customMessage, error);
        }

        // Without this call the command would stay queued and be applied again to the next view
        // that attaches.
        this.viewCommands.afterApply(command);

    }

    @Override
    public void showLoading() {
        // A loading command carries no data; each showLoading call still queues its own instance.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksConsentView view : views) {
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

        for (OtherBanksConsentView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);

    }

    public class OnGetConsentSuccessCommand extends ViewCommand<OtherBanksConsentView> {
        public final ConsentsResult consent;

        OnGetConsentSuccessCommand(ConsentsResult consent) {
            super("onGetConsentSuccess", OneExecutionStateStrategy.class);
            this.consent = consent;
        }

        @Override
        public void apply(OtherBanksConsentView mvpView) {
            mvpView.onGetConsentSuccess(consent);
        }
    }

    public class OnGetConsentFailCommand extends ViewCommand<OtherBanksConsentView> {
        public final String customMessage;
        public final ErrorObj error;

        OnGetConsentFailCommand(String customMessage, ErrorObj error) {
            // The tag equals the interface method name; together with the strategy class it tells
            // the queue how to keep and drop this command.
            super("onGetConsentFail", OneExecutionStateStrategy.class);
            this.customMessage = customMessage;
            this.error = error;
        }

        @Override
        public void apply(OtherBanksConsentView mvpView) {
            mvpView.onGetConsentFail(customMessage, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBanksConsentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksConsentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OtherBanksConsentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksConsentView mvpView) {
            mvpView.hideLoading();
        }
    }
}
