/*
 * Queues kid-deposit-account results and forwards them to the attached KidDepositAccountView
 * instances. There are two lookups, the currency list and the interest rate with its minimum
 * amount, and each has a success callback and a failure callback. There are also showLoading and
 * hideLoading. Every method builds a ViewCommand, queues it with beforeApply, returns early if no
 * view is attached, and otherwise calls every attached view and then afterApply. Under
 * OneExecutionStateStrategy, a queued command is applied once to the next view that attaches and
 * then dropped, so each result reaches a view once rather than on every reattach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * All six methods share the inherited views set and viewCommands queue. The order in which a
 * presenter calls them is the order in which they are replayed.
 */
public class KidDepositAccountView$$State extends MvpViewState<KidDepositAccountView> implements KidDepositAccountView {

    @Override
    public void onGetKidDepositAccountCurrenciesSuccess(List<String> currencies) {
        OnGetKidDepositAccountCurrenciesSuccessCommand onGetKidDepositAccountCurrenciesSuccessCommand = new OnGetKidDepositAccountCurrenciesSuccessCommand(currencies);
        // The command is queued before any view is checked, so a currency list that arrives with
        // no screen attached can still be delivered later through apply.
        viewCommands.beforeApply(onGetKidDepositAccountCurrenciesSuccessCommand);

        // Returning here leaves the command in the queue. afterApply runs only on the path where
        // views actually received the call.
        if (hasNotView()) {
            return;
        }

        for (KidDepositAccountView view : views) {
            view.onGetKidDepositAccountCurrenciesSuccess(currencies);
        }

        // This removes the delivered command so it is not applied again to a view that attaches
        // later.
        viewCommands.afterApply(onGetKidDepositAccountCurrenciesSuccessCommand);
    }

    @Override
    public void onGetKidDepositAccountCurrenciesFail(String message, ErrorObj errorObj) {
        OnGetKidDepositAccountCurrenciesFailCommand onGetKidDepositAccountCurrenciesFailCommand = new OnGetKidDepositAccountCurrenciesFailCommand(message, errorObj);
        viewCommands.beforeApply(onGetKidDepositAccountCurrenciesFailCommand);

        if (hasNotView()) {
            return;
        }

        for (KidDepositAccountView view : views) {
            view.onGetKidDepositAccountCurrenciesFail(message, errorObj);
        }

        viewCommands.afterApply(onGetKidDepositAccountCurrenciesFailCommand);
    }

    @Override
    public void onGetKidDepositAccountInterestRateMinimumAmountSuccess(BigDecimal interestRate, BigDecimal minimumAmount) {
        // Both values go into one command, so the rate and the minimum amount are always replayed
        // together rather than as two separate commands.
        OnGetKidDepositAccountInterestRateMinimumAmountSuccessCommand onGetKidDepositAccountInterestRateMinimumAmountSuccessCommand = new OnGetKidDepositAccountInterestRateMinimumAmountSuccessCommand(interestRate, minimumAmount);
        viewCommands.beforeApply(onGetKidDepositAccountInterestRateMinimumAmountSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (KidDepositAccountView view : views) {
            // interestRate is passed first and minimumAmount second. The command keeps the same
            // order in its amount1 and amount2 fields.
            view.onGetKidDepositAccountInterestRateMinimumAmountSuccess(interestRate, minimumAmount);
        }

        viewCommands.afterApply(onGetKidDepositAccountInterestRateMinimumAmountSuccessCommand);
    }

    @Override
    public void onGetKidDepositAccountInterestRateMinimumAmountFail(String message, ErrorObj errorObj) {
        OnGetKidDepositAccountInterestRateMinimumAmountFailCommand onGetKidDepositAccountInterestRateMinimumAmountFailCommand = new OnGetKidDepositAccountInterestRateMinimumAmountFailCommand(message, errorObj);
        viewCommands.beforeApply(onGetKidDepositAccountInterestRateMinimumAmountFailCommand);

        if (hasNotView()) {
            return;
        }

        for (KidDepositAccountView view : views) {
            view.onGetKidDepositAccountInterestRateMinimumAmountFail(message, errorObj);
        }

        viewCommands.afterApply(onGetKidDepositAccountInterestRateMinimumAmountFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (KidDepositAccountView view : views) {
            view.showLoading();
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

        for (KidDepositAccountView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the list reference that was passed in and hands that same reference to the view on
     * replay.
     */
    public class OnGetKidDepositAccountCurrenciesSuccessCommand extends ViewCommand<KidDepositAccountView> {

        public final List<String> currencies;

        OnGetKidDepositAccountCurrenciesSuccessCommand(List<String> currencies) {
            super("onGetKidDepositAccountCurrenciesSuccess", OneExecutionStateStrategy.class);

            this.currencies = currencies;
        }

        @Override
        public void apply(KidDepositAccountView view) {
            view.onGetKidDepositAccountCurrenciesSuccess(currencies);
        }
    }

    public class OnGetKidDepositAccountCurrenciesFailCommand extends ViewCommand<KidDepositAccountView> {

        public final String message;
        public final ErrorObj errorObj;

        OnGetKidDepositAccountCurrenciesFailCommand(String message, ErrorObj errorObj) {
            super("onGetKidDepositAccountCurrenciesFail", OneExecutionStateStrategy.class);

            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(KidDepositAccountView view) {
            view.onGetKidDepositAccountCurrenciesFail(message, errorObj);
        }
    }

    /**
     * Replays a success for the rate and minimum-amount lookup to a view that was not attached
     * when it happened.
     */
    public class OnGetKidDepositAccountInterestRateMinimumAmountSuccessCommand extends ViewCommand<KidDepositAccountView> {

        public final BigDecimal amount1;
        public final BigDecimal amount2;

        OnGetKidDepositAccountInterestRateMinimumAmountSuccessCommand(BigDecimal amount1, BigDecimal amount2) {
            super("onGetKidDepositAccountInterestRateMinimumAmountSuccess", OneExecutionStateStrategy.class);

            // amount1 receives the interestRate argument and amount2 receives minimumAmount. For
            // example, a rate of 3.5 and a minimum of 100 are stored as amount1 = 3.5 and amount2
            // = 100, then passed back to the view in that same order.
            this.amount1 = amount1;
            this.amount2 = amount2;
        }

        @Override
        public void apply(KidDepositAccountView view) {
            view.onGetKidDepositAccountInterestRateMinimumAmountSuccess(amount1, amount2);
        }
    }

    /**
     * The failure counterpart of the rate lookup. It keeps the message and error object so that a
     * view attached later still sees the error.
     */
    public class OnGetKidDepositAccountInterestRateMinimumAmountFailCommand extends ViewCommand<KidDepositAccountView> {

        public final String message;
        public final ErrorObj errorObj;

        OnGetKidDepositAccountInterestRateMinimumAmountFailCommand(String message, ErrorObj errorObj) {
            super("onGetKidDepositAccountInterestRateMinimumAmountFail", OneExecutionStateStrategy.class);

            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(KidDepositAccountView view) {
            view.onGetKidDepositAccountInterestRateMinimumAmountFail(message, errorObj);
        }
    }

    /**
     * Carries no data. If showLoading and hideLoading are both queued without a view, both are
     * applied in order when a view attaches.
     */
    public class ShowLoadingCommand extends ViewCommand<KidDepositAccountView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KidDepositAccountView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<KidDepositAccountView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KidDepositAccountView view) {
            view.hideLoading();
        }
    }
}
