/*
 * Forwards SavingDepositAccountView calls to attached views, and buffers those made while no view
 * is attached in Moxy's viewCommands queue. The view contract has three pairs of success and
 * failure callbacks, for the currency list, a minimum amount and an interest rate, plus the
 * loading toggles, and each call gets its own command class. Every method queues its command with
 * beforeApply, returns if hasNotView, and otherwise calls each view and then afterApply. Under
 * OneExecutionStateStrategy a command therefore reaches a view once, either at once or by replay
 * through apply when a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SavingDepositAccountView$$State extends MvpViewState<com.obledor.com.bt.network.views.SavingDepositAccountView> implements com.obledor.com.bt.network.views.SavingDepositAccountView {
    /**
     * The currency list is passed on as the same List reference, and the command keeps that
     * reference too, so changes made to the list before a replay are what the view sees.
     */
    @Override
    public void onGetSavingDepositAccountCurrenciesSuccess(List<String> currencies) {
        OnGetSavingDepositAccountCurrenciesSuccessCommand onGetSavingDepositAccountCurrenciesSuccessCommand = new OnGetSavingDepositAccountCurrenciesSuccessCommand(currencies);
        // Queueing before the view check lets a list that arrives while no view is attached
        // survive until a view attaches.
        viewCommands.beforeApply(onGetSavingDepositAccountCurrenciesSuccessCommand);
        // With no view, the command is left queued and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.onGetSavingDepositAccountCurrenciesSuccess(currencies);
        }
        // Removing the delivered command stops the currency list from being pushed again when a
        // view re-attaches.
        viewCommands.afterApply(onGetSavingDepositAccountCurrenciesSuccessCommand);
    }

    /**
     * A currency failure keeps the message and the ErrorObj as a pair in one command.
     */
    @Override
    public void onGetSavingDepositAccountCurrenciesFail(String error, ErrorObj errorObj) {
        OnGetSavingDepositAccountCurrenciesFailCommand onGetSavingDepositAccountCurrenciesFailCommand = new OnGetSavingDepositAccountCurrenciesFailCommand(error, errorObj);
        viewCommands.beforeApply(onGetSavingDepositAccountCurrenciesFailCommand);
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.onGetSavingDepositAccountCurrenciesFail(error, errorObj);
        }
        viewCommands.afterApply(onGetSavingDepositAccountCurrenciesFailCommand);
    }

    /**
     * The minimum amount arrives as a BigDecimal, so the exact decimal value, scale included, goes
     * unchanged to the view and into the queued command.
     */
    @Override
    public void onGetSavingDepositAccountMinimumAmountForCurrencySuccess(BigDecimal amount) {
        OnGetSavingDepositAccountMinimumAmountForCurrencySuccessCommand onGetSavingDepositAccountMinimumAmountForCurrencySuccessCommand = new OnGetSavingDepositAccountMinimumAmountForCurrencySuccessCommand(amount);
        viewCommands.beforeApply(onGetSavingDepositAccountMinimumAmountForCurrencySuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.onGetSavingDepositAccountMinimumAmountForCurrencySuccess(amount);
        }
        viewCommands.afterApply(onGetSavingDepositAccountMinimumAmountForCurrencySuccessCommand);
    }

    /**
     * This failure has its own command class, separate from the currency failure, so each failure
     * is queued and replayed as a distinct entry.
     */
    @Override
    public void onGetSavingDepositAccountMinimumAmountForCurrencyFail(String error, ErrorObj errorObj) {
        OnGetSavingDepositAccountMinimumAmountForCurrencyFailCommand onGetSavingDepositAccountMinimumAmountForCurrencyFailCommand = new OnGetSavingDepositAccountMinimumAmountForCurrencyFailCommand(error, errorObj);
        viewCommands.beforeApply(onGetSavingDepositAccountMinimumAmountForCurrencyFailCommand);
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.onGetSavingDepositAccountMinimumAmountForCurrencyFail(error, errorObj);
        }
        viewCommands.afterApply(onGetSavingDepositAccountMinimumAmountForCurrencyFailCommand);
    }

    /**
     * The interest-rate success follows the same queue, check, deliver and clear order as the
     * other callbacks; only the payload differs.
     */
    @Override
    public void onGetSavingDepositAccountInterestRateForCurrencySuccess(BigDecimal rate) {
        OnGetSavingDepositAccountInterestRateForCurrencySuccessCommand onGetSavingDepositAccountInterestRateForCurrencySuccessCommand = new OnGetSavingDepositAccountInterestRateForCurrencySuccessCommand(rate);
        viewCommands.beforeApply(onGetSavingDepositAccountInterestRateForCurrencySuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.onGetSavingDepositAccountInterestRateForCurrencySuccess(rate);
        }
        viewCommands.afterApply(onGetSavingDepositAccountInterestRateForCurrencySuccessCommand);
    }

    /**
     * A rate failure that arrives while no view is attached is held and replayed once with both
     * its arguments.
     */
    @Override
    public void onGetSavingDepositAccountInterestRateForCurrencyFail(String error, ErrorObj errorObj) {
        OnGetSavingDepositAccountInterestRateForCurrencyFailCommand onGetSavingDepositAccountInterestRateForCurrencyFailCommand = new OnGetSavingDepositAccountInterestRateForCurrencyFailCommand(error, errorObj);
        viewCommands.beforeApply(onGetSavingDepositAccountInterestRateForCurrencyFailCommand);
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.onGetSavingDepositAccountInterestRateForCurrencyFail(error, errorObj);
        }
        viewCommands.afterApply(onGetSavingDepositAccountInterestRateForCurrencyFailCommand);
    }

    /**
     * The loading toggles use the same one-time delivery, so a show issued while no view was
     * attached is replayed once on attach.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * If a show and then a hide were both queued while no view was attached, both replay in the
     * order they were issued, ending with the hide.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SavingDepositAccountView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Each command class pairs a tag string with the strategy class; the tag names the view method
     * the command stands for.
     */
    public class OnGetSavingDepositAccountCurrenciesSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        /**
         * The field fixes only the reference; the constructor stores the list as given and does
         * not copy it.
         */
        public final List<String> arg0;

        OnGetSavingDepositAccountCurrenciesSuccessCommand(List<String> arg0) {
            super("onGetSavingDepositAccountCurrenciesSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        /**
         * Used on replay, passing the stored list to a view that attached after the call.
         */
        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.onGetSavingDepositAccountCurrenciesSuccess(arg0);
        }

    }

    /**
     * The fields mirror the failure signature: arg0 is the message and arg1 the ErrorObj.
     */
    public class OnGetSavingDepositAccountCurrenciesFailCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetSavingDepositAccountCurrenciesFailCommand(String arg0, ErrorObj arg1) {
            super("onGetSavingDepositAccountCurrenciesFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
            this.arg1 = arg1;
        }

        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.onGetSavingDepositAccountCurrenciesFail(arg0, arg1);
        }

    }

    /**
     * Holds the minimum amount for a delayed delivery.
     */
    public class OnGetSavingDepositAccountMinimumAmountForCurrencySuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        public final BigDecimal arg0;

        OnGetSavingDepositAccountMinimumAmountForCurrencySuccessCommand(BigDecimal arg0) {
            super("onGetSavingDepositAccountMinimumAmountForCurrencySuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        /**
         * Replays the stored amount onto a view that attached later.
         */
        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.onGetSavingDepositAccountMinimumAmountForCurrencySuccess(arg0);
        }

    }

    public class OnGetSavingDepositAccountMinimumAmountForCurrencyFailCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetSavingDepositAccountMinimumAmountForCurrencyFailCommand(String arg0, ErrorObj arg1) {
            super("onGetSavingDepositAccountMinimumAmountForCurrencyFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
            this.arg1 = arg1;
        }

        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.onGetSavingDepositAccountMinimumAmountForCurrencyFail(arg0, arg1);
        }

    }

    /**
     * Interest-rate success command; arg0 is the rate exactly as it was passed in.
     */
    public class OnGetSavingDepositAccountInterestRateForCurrencySuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        public final BigDecimal arg0;

        OnGetSavingDepositAccountInterestRateForCurrencySuccessCommand(BigDecimal arg0) {
            super("onGetSavingDepositAccountInterestRateForCurrencySuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.onGetSavingDepositAccountInterestRateForCurrencySuccess(arg0);
        }

    }

    /**
     * Keeps the rate failure's message and ErrorObj so that apply can pass both back in order.
     */
    public class OnGetSavingDepositAccountInterestRateForCurrencyFailCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetSavingDepositAccountInterestRateForCurrencyFailCommand(String arg0, ErrorObj arg1) {
            super("onGetSavingDepositAccountInterestRateForCurrencyFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
            this.arg1 = arg1;
        }

        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.onGetSavingDepositAccountInterestRateForCurrencyFail(arg0, arg1);
        }

    }

    /**
     * An argument-free command: the showLoading tag and the strategy class are all it carries.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.SavingDepositAccountView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Replays a queued hide onto a newly attached view.
         */
        @Override
        public void apply(SavingDepositAccountView mvpView) {
            mvpView.hideLoading();
        }

    }
}
