/*
 * Carries the exchange calculator's results to its views: currency lists, the chosen base and
 * quotation, rate information, failure or empty messages, and the loading toggles. Each of the ten
 * public methods packs its arguments into a matching nested command, registers it with
 * viewCommands, calls the same method on every attached view, and then releases the command. When
 * no view is attached, the method stops after registering, so the command is applied later to the
 * view that attaches. All commands use OneExecutionStateStrategy, so each is applied once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.objects.BTCurrencies;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExchangeCalculatorView$$State extends MvpViewState<ExchangeCalculatorView> implements ExchangeCalculatorView {
    public class OnGetCurrenciesSuccessCommand extends ViewCommand<ExchangeCalculatorView> {
        /**
         * The list reference is stored as given, so a delayed replay shows the view that list as
         * it stands at replay time.
         */
        public final List<BTCurrencies> currencies;

        OnGetCurrenciesSuccessCommand(List<BTCurrencies> currencies) {
            super("onGetCurrenciesSuccess", OneExecutionStateStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetCurrenciesSuccess(currencies);
        }
    }

    public class OnGetCurrenciesAlternativeCommand extends ViewCommand<ExchangeCalculatorView> {
        public final List<BTCurrencies> currencies;
        /**
         * Receives the interface's contentPosition argument under the name index and passes it to
         * the view unchanged.
         */
        public final int index;

        OnGetCurrenciesAlternativeCommand(List<BTCurrencies> currencies, int index) {
            // As with every command here, the tag is the view method name, and the strategy class
            // decides how the queue handles it.
            super("onGetCurrenciesAlternative", OneExecutionStateStrategy.class);
            this.currencies = currencies;
            this.index = index;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetCurrenciesAlternative(currencies, index);
        }
    }

    public class OnGetCurrenciesFailCommand extends ViewCommand<ExchangeCalculatorView> {
        public final String message;

        OnGetCurrenciesFailCommand(String message) {
            super("onGetCurrenciesFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetCurrenciesFail(message);
        }
    }

    public class OnGetConversionBaseCommand extends ViewCommand<ExchangeCalculatorView> {
        public final String base;

        OnGetConversionBaseCommand(String base) {
            super("onGetConversionBase", OneExecutionStateStrategy.class);
            this.base = base;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetConversionBase(base);
        }
    }

    public class OnGetConversionQuotationCommand extends ViewCommand<ExchangeCalculatorView> {
        public final String quotation;

        OnGetConversionQuotationCommand(String quotation) {
            super("onGetConversionQuotation", OneExecutionStateStrategy.class);
            this.quotation = quotation;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetConversionQuotation(quotation);
        }
    }

    public class OnGetRateInformationCommand extends ViewCommand<ExchangeCalculatorView> {
        /**
         * Both strings travel in one command, so a replay sets base and quotation in a single
         * call, as the direct call does.
         */
        public final String base;
        public final String quotation;

        OnGetRateInformationCommand(String base, String quotation) {
            super("onGetRateInformation", OneExecutionStateStrategy.class);
            this.base = base;
            this.quotation = quotation;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetRateInformation(base, quotation);
        }
    }

    public class OnGetRateInformationFailCommand extends ViewCommand<ExchangeCalculatorView> {
        public final String message;

        OnGetRateInformationFailCommand(String message) {
            super("onGetRateInformationFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetRateInformationFail(message);
        }
    }

    public class OnGetRateInformationEmptyCommand extends ViewCommand<ExchangeCalculatorView> {
        public final String message;

        OnGetRateInformationEmptyCommand(String message) {
            // Empty and fail outcomes are separate commands with separate tags, so they reach
            // different view methods.
            super("onGetRateInformationEmpty", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.onGetRateInformationEmpty(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ExchangeCalculatorView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ExchangeCalculatorView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeCalculatorView viewInterface) {
            viewInterface.hideLoading();
        }
    }

    @Override
    public void onGetCurrenciesSuccess(List<BTCurrencies> currencies) {
        OnGetCurrenciesSuccessCommand command = new OnGetCurrenciesSuccessCommand(currencies);
        // Registering first is what keeps the list for a view that is not attached yet. Without
        // it, a result arriving while detached would be dropped.
        viewCommands.beforeApply(command);

        // For example, onGetCurrenciesSuccess(list) with no views returns here, and the stored
        // list is applied once to the next attached view.
        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetCurrenciesSuccess(currencies);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrenciesAlternative(List<BTCurrencies> currencies, int index) {
        // Both arguments are captured, so a replay gives the view the same list and position; a
        // position of 2 passed now still arrives as 2 later.
        OnGetCurrenciesAlternativeCommand command = new OnGetCurrenciesAlternativeCommand(currencies, index);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetCurrenciesAlternative(currencies, index);
        }

        // afterApply runs only after the views were called, and it removes the command so it is
        // not replayed to them again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetCurrenciesFail(String message) {
        OnGetCurrenciesFailCommand command = new OnGetCurrenciesFailCommand(message);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetCurrenciesFail(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetConversionBase(String base) {
        OnGetConversionBaseCommand command = new OnGetConversionBaseCommand(base);
        // Follows the same sequence as the other methods: register, deliver if a view exists, then
        // release.
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetConversionBase(base);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetConversionQuotation(String quotation) {
        OnGetConversionQuotationCommand command = new OnGetConversionQuotationCommand(quotation);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetConversionQuotation(quotation);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetRateInformation(String base, String quotation) {
        // A replay of this command delivers base and quotation together, in the order they were
        // passed.
        OnGetRateInformationCommand command = new OnGetRateInformationCommand(base, quotation);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetRateInformation(base, quotation);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetRateInformationFail(String message) {
        OnGetRateInformationFailCommand command = new OnGetRateInformationFailCommand(message);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetRateInformationFail(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetRateInformationEmpty(String message) {
        // When detached, the empty message is held and delivered once, just as the failure message
        // in onGetRateInformationFail is.
        OnGetRateInformationEmptyCommand command = new OnGetRateInformationEmptyCommand(message);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.onGetRateInformationEmpty(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Loading toggles follow the same queue rule: showLoading called while detached reaches
        // the next attached view before any later queued command.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ExchangeCalculatorView view : views) {
            view.hideLoading();
        }

        // If a view throws inside the loop above, this line is not reached, and the command stays
        // queued.
        viewCommands.afterApply(command);
    }
}
