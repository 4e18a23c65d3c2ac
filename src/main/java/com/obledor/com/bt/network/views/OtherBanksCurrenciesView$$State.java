/*
 * Relays the currency screen's calls through Moxy's command queue so results are not lost when the
 * screen is detached. Each call becomes a command holding its arguments and is queued by
 * viewCommands.beforeApply. The command is then invoked on each view in views and marked applied
 * by afterApply, which under OneExecutionStateStrategy removes it. If no view is attached, the
 * method stops after queuing and the command is applied once to the next attached view. The
 * loading calls inherited from BaseView follow the same sequence.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OtherBanksCurrenciesView$$State
        extends MvpViewState<OtherBanksCurrenciesView>
        implements OtherBanksCurrenciesView {

    @Override
    public void onGetCurrenciesSuccess(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currencies) {
        // The currency list is kept by reference in the command. An empty list is queued and
        // delivered like any other, and a null one is passed through unchanged.
        OnGetCurrenciesSuccessCommand command = new OnGetCurrenciesSuccessCommand(currencies);
        this.viewCommands.beforeApply(command);
        // Detached: the command stays queued because afterApply is not reached, and the currencies
        // arrive when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view is called with the same list object, in the iteration order of views.
        for (OtherBanksCurrenciesView view : views) {
            view.onGetCurrenciesSuccess(currencies);
        }

        // Removes the now-delivered command from the queue so a view attaching later is not handed
        // the currencies a second time.
        this.viewCommands.afterApply(command);

    }

    @Override
    public void onGetCurrenciesFail(String customMessage, ErrorObj error) {
        OnGetCurrenciesFailCommand command = new OnGetCurrenciesFailCommand(customMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksCurrenciesView view : views) {
            view.onGetCurrenciesFail(customMessage, error);
        }

        this.viewCommands.afterApply(command);

    }

    @Override
    public void showLoading() {
        // Loading toggles are queued like results, so a hideLoading issued while detached still
        // reaches the view on the next attach, after any earlier queued calls.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (OtherBanksCurrenciesView view : views) {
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

        for (OtherBanksCurrenciesView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);

    }

    /**
     * Queued form of onGetCurrenciesSuccess; apply replays the stored list onto a view being
     * restored.
     */
    public class OnGetCurrenciesSuccessCommand extends ViewCommand<OtherBanksCurrenciesView> {
        public final List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currencies;

        OnGetCurrenciesSuccessCommand(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currencies) {
            super("onGetCurrenciesSuccess", OneExecutionStateStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public void apply(OtherBanksCurrenciesView mvpView) {
            mvpView.onGetCurrenciesSuccess(currencies);
        }
    }

    public class OnGetCurrenciesFailCommand extends ViewCommand<OtherBanksCurrenciesView> {
        public final String customMessage;
        public final ErrorObj error;

        OnGetCurrenciesFailCommand(String customMessage, ErrorObj error) {
            super("onGetCurrenciesFail", OneExecutionStateStrategy.class);
            this.customMessage = customMessage;
            this.error = error;
        }

        @Override
        public void apply(OtherBanksCurrenciesView mvpView) {
            mvpView.onGetCurrenciesFail(customMessage, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBanksCurrenciesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksCurrenciesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OtherBanksCurrenciesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBanksCurrenciesView mvpView) {
            mvpView.hideLoading();
        }
    }
}
