/*
 * Passes the exchange-rates result, a failure message, and the loading toggles from callers to
 * each attached ExchangeRatesView. Each method wraps its argument in a nested command, registers
 * it with viewCommands, calls the views directly if any are attached, and then releases the
 * command. A call made while no view is attached is kept and applied once to the view that
 * attaches next, because every command uses OneExecutionStateStrategy.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.CurrencyExchangesRatesResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExchangeRatesView$$State extends MvpViewState<ExchangeRatesView> implements ExchangeRatesView {
    public class OnGetCurrencyExchangesRatesSuccessCommand extends ViewCommand<ExchangeRatesView> {
        /**
         * The response reference is held so that a delayed replay delivers the same response
         * object that was passed in.
         */
        public final CurrencyExchangesRatesResponse response;

        OnGetCurrencyExchangesRatesSuccessCommand(CurrencyExchangesRatesResponse response) {
            super("onGetCurrencyExchangesRatesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ExchangeRatesView viewInterface) {
            viewInterface.onGetCurrencyExchangesRatesSuccess(response);
        }
    }

    public class OnGetCurrencyExchangesRatesFailedCommand extends ViewCommand<ExchangeRatesView> {
        public final String message;

        OnGetCurrencyExchangesRatesFailedCommand(String message) {
            super("onGetCurrencyExchangesRatesFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExchangeRatesView viewInterface) {
            viewInterface.onGetCurrencyExchangesRatesFailed(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ExchangeRatesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeRatesView viewInterface) {
            viewInterface.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ExchangeRatesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeRatesView viewInterface) {
            viewInterface.hideLoading();
        }
    }

    @Override
    public void onGetCurrencyExchangesRatesSuccess(CurrencyExchangesRatesResponse response) {
        OnGetCurrencyExchangesRatesSuccessCommand command = new OnGetCurrencyExchangesRatesSuccessCommand(response);
        // Registration precedes the view check, so the rates response survives a period with no
        // attached view.
        viewCommands.beforeApply(command);

        // For example, a failed load reported with no view attached returns here, and its message
        // is shown once the view attaches.
        if (this.hasNotView()) {
            return;
        }

        // With views present, the response is delivered here in the same call, not deferred.
        for (ExchangeRatesView view : views) {
            view.onGetCurrencyExchangesRatesSuccess(response);
        }

        // Releasing the command after delivery stops the same rates response from being replayed
        // to a view that attaches later.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrencyExchangesRatesFailed(String message) {
        OnGetCurrencyExchangesRatesFailedCommand command = new OnGetCurrencyExchangesRatesFailedCommand(message);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeRatesView view : views) {
            view.onGetCurrencyExchangesRatesFailed(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeRatesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading goes through the same register, deliver and release steps, so a hide issued
        // while detached is still applied on attach.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeRatesView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }
}
