/*
 * Records each call made on the transfer input view as a command object and passes it on to every
 * attached view, so that a call made while no view is attached is not lost. Each override builds
 * the matching inner ViewCommand, registers it with viewCommands through beforeApply, and returns
 * early if hasNotView() reports no views. Otherwise it calls the same method on each view in views
 * and then calls afterApply. Every command uses OneExecutionStateStrategy: Moxy keeps such a
 * command queued only until it has been applied once. A command left queued by the early return is
 * replayed through its apply method when a view attaches, and is then dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.objects.ForeignExchangeCutOffs;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Gets viewCommands, the attached views and hasNotView() from MvpViewState. Each override below
 * follows the same four steps, and because the class implements SameBankTransferInputView, a
 * method added to the interface needs an override of that shape here plus a matching command
 * class.
 */
public class SameBankTransferInputView$$State extends MvpViewState<SameBankTransferInputView> implements SameBankTransferInputView {
    @Override
    public void resetPreferential() {
        // A new command is built on every call, so two calls made in a row while no view is
        // attached queue two separate commands, and both are replayed.
        ResetPreferentialCommand command = new ResetPreferentialCommand();
        // The command is registered before the view check, and that order is what keeps it: if
        // this line moved below the hasNotView() return, a call made with no view attached would
        // be lost.
        viewCommands.beforeApply(command);

        // With no attached view, the method returns with the command still queued and without
        // afterApply, so the command is applied once when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly with the original arguments; the command's
        // own apply method is used only on replay.
        for (SameBankTransferInputView view : views) {
            view.resetPreferential();
        }


        // Under OneExecutionStateStrategy this takes the command off the queue, so a view that
        // attaches later does not get this call a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void resetNegotiated() {
        // The reset commands for the two rate modes are queued independently; the strategy does
        // not let a later command replace an earlier one with a different tag.
        ResetNegotiatedCommand command = new ResetNegotiatedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.resetNegotiated();
        }


        // Without this release, the reset would be replayed again on the next attach even though
        // every current view already ran it.
        viewCommands.afterApply(command);
    }

    @Override
    public void updateOtherCurrencyInfoText() {
        // Takes no arguments, so a replayed command gives the view nothing beyond the call itself.
        UpdateOtherCurrencyInfoTextCommand command = new UpdateOtherCurrencyInfoTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.updateOtherCurrencyInfoText();
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void showSameCurrencyLayouts() {
        ShowSameCurrencyLayoutsCommand command = new ShowSameCurrencyLayoutsCommand();
        // If showSameCurrencyLayouts and showOtherCurrencyLayouts are both called while no view is
        // attached, both stay queued and reach the attaching view in the order they were called.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.showSameCurrencyLayouts();
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void showOtherCurrencyLayouts() {
        ShowOtherCurrencyLayoutsCommand command = new ShowOtherCurrencyLayoutsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.showOtherCurrencyLayouts();
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void initSourceAndTargetAmountViewsPreferential() {
        // The preferential and negotiated amount-view setup commands carry different tags, so
        // queuing one does not remove the other.
        InitSourceAndTargetAmountViewsPreferentialCommand command = new InitSourceAndTargetAmountViewsPreferentialCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.initSourceAndTargetAmountViewsPreferential();
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void initSourceAndTargetAmountViewsNegotiated() {
        InitSourceAndTargetAmountViewsNegotiatedCommand command = new InitSourceAndTargetAmountViewsNegotiatedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.initSourceAndTargetAmountViewsNegotiated();
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onRateUpdated(BigDecimal result, boolean fromSourceAmount) {
        // Both arguments are captured in the command, so a replay after attach passes the same
        // rate and the same fromSourceAmount flag as this call.
        OnRateUpdatedCommand command = new OnRateUpdatedCommand(result, fromSourceAmount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            // Views get the method parameters here, not the command's fields; both hold the same
            // values.
            view.onRateUpdated(result, fromSourceAmount);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts result, int operationType) {
        // operationType is stored as a primitive int copy; result is stored by reference, so
        // changes made to that response object before a replay are what the view receives.
        OnGetProductsSuccessCommand command = new OnGetProductsSuccessCommand(result, operationType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetProductsSuccess(result, operationType);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetProductsFailed(String message) {
        // message is stored as given, with no check, so a null message is queued and delivered as
        // null.
        OnGetProductsFailedCommand command = new OnGetProductsFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetProductsFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {
        // The periodicities response is kept by reference in the command until the command is
        // applied and released.
        OnGetTransferPeriodicitiesSuccessCommand command = new OnGetTransferPeriodicitiesSuccessCommand(response);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetTransferPeriodicitiesSuccess(response);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message) {
        OnGetTransferPeriodicitiesFailedCommand command = new OnGetTransferPeriodicitiesFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetTransferPeriodicitiesFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetFeeInternalTransferSuccess(GenericItem genericItem) {
        // The fee item is passed straight through; no part of it is read or checked here.
        OnGetFeeInternalTransferSuccessCommand command = new OnGetFeeInternalTransferSuccessCommand(genericItem);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetFeeInternalTransferSuccess(genericItem);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetFeeInternalTransferFailed(String message) {
        OnGetFeeInternalTransferFailedCommand command = new OnGetFeeInternalTransferFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetFeeInternalTransferFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetEMSOrderNumberSuccess(int order) {
        // order is a primitive and is copied into the command, so later changes to the caller's
        // variable cannot affect a replay.
        OnGetEMSOrderNumberSuccessCommand command = new OnGetEMSOrderNumberSuccessCommand(order);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetEMSOrderNumberSuccess(order);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetEMSOrderNumberFailed(String message) {
        OnGetEMSOrderNumberFailedCommand command = new OnGetEMSOrderNumberFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetEMSOrderNumberFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetRTFeesSuccess(BigDecimal fee) {
        // BigDecimal is immutable, so a queued fee replays exactly the value passed here.
        OnGetRTFeesSuccessCommand command = new OnGetRTFeesSuccessCommand(fee);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetRTFeesSuccess(fee);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetRTFeesFailed(String message) {
        OnGetRTFeesFailedCommand command = new OnGetRTFeesFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetRTFeesFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetExchangeRateSuccess(BigDecimal exchangeRate, BigDecimal sellRate, String mainCurrencyRef, BigDecimal amountToConvert, Integer amountCalculatedType, String newCurrencyRef, boolean convertSourceAmount) {
        // The seven arguments must stay in the same order in this call, in the command constructor
        // and in the view call below. Swapping exchangeRate and sellRate, for example, would still
        // compile, because both are BigDecimal.
        OnGetExchangeRateSuccessCommand command = new OnGetExchangeRateSuccessCommand(exchangeRate, sellRate, mainCurrencyRef, amountToConvert, amountCalculatedType, newCurrencyRef, convertSourceAmount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            // amountCalculatedType is a boxed Integer and reaches the view unchanged, including
            // when it is null.
            view.onGetExchangeRateSuccess(exchangeRate, sellRate, mainCurrencyRef, amountToConvert, amountCalculatedType, newCurrencyRef, convertSourceAmount);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetExchangeRateFailed(String message) {
        OnGetExchangeRateFailedCommand command = new OnGetExchangeRateFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetExchangeRateFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetForeignExchangeCutOffsSuccess(ForeignExchangeCutOffs result) {
        // The cut-offs object is stored by reference, like the other response types.
        OnGetForeignExchangeCutOffsSuccessCommand command = new OnGetForeignExchangeCutOffsSuccessCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetForeignExchangeCutOffsSuccess(result);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetForeignExchangeCutOffsFailed(String message) {
        OnGetForeignExchangeCutOffsFailedCommand command = new OnGetForeignExchangeCutOffsFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetForeignExchangeCutOffsFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetDealersSuccess(List<String> dealers) {
        // dealers is stored by reference, not copied, so items added to or removed from that list
        // before a replay show up in what the attaching view gets.
        OnGetDealersSuccessCommand command = new OnGetDealersSuccessCommand(dealers);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetDealersSuccess(dealers);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetDealersFailed(String message) {
        OnGetDealersFailedCommand command = new OnGetDealersFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetDealersFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetExchangePairsSuccess() {
        // The success callback for exchange pairs carries no data; only the failure callback
        // carries a message.
        OnGetExchangePairsSuccessCommand command = new OnGetExchangePairsSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetExchangePairsSuccess();
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void onGetExchangePairsFailed(String message) {
        OnGetExchangePairsFailedCommand command = new OnGetExchangePairsFailedCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.onGetExchangePairsFailed(message);
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // The loading indicator also uses the one-execution strategy. A showLoading followed by a
        // hideLoading while no view is attached leaves both queued, and they replay in that order.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.showLoading();
        }


        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SameBankTransferInputView view : views) {
            view.hideLoading();
        }


        // Removing hideLoading after delivery keeps a later attach from replaying it.
        viewCommands.afterApply(command);
    }

    /**
     * Each command class wraps one interface method: its constructor passes the method name as the
     * tag and the strategy class to ViewCommand, and apply repeats the call on a view during
     * replay.
     */
    public class HideLoadingCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * The constructor has package access, so these commands are built in this package, here by
         * the overrides above.
         */
        HideLoadingCommand() {
            // Moxy asks the strategy class given here how to queue and release this command, so it
            // has to match the @StateStrategyType on the interface method.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SameBankTransferInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.showLoading();
        }
    }

    public class OnGetExchangePairsFailedCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * The field is public and final; it is set once in the constructor and read back by apply.
         */
        public final String message;

        OnGetExchangePairsFailedCommand(String message) {
            super("onGetExchangePairsFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetExchangePairsFailed(message);
        }
    }

    /**
     * Holds no fields, because the matching interface method takes no arguments.
     */
    public class OnGetExchangePairsSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        OnGetExchangePairsSuccessCommand() {
            super("onGetExchangePairsSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetExchangePairsSuccess();
        }
    }

    public class OnGetDealersFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetDealersFailedCommand(String message) {
            super("onGetDealersFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetDealersFailed(message);
        }
    }

    public class OnGetDealersSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * This is the same list instance the caller passed, shared until the command is dropped.
         */
        public final List<String> dealers;

        OnGetDealersSuccessCommand(List<String> dealers) {
            super("onGetDealersSuccess", OneExecutionStateStrategy.class);
            this.dealers = dealers;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetDealersSuccess(dealers);
        }
    }

    public class OnGetForeignExchangeCutOffsFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetForeignExchangeCutOffsFailedCommand(String message) {
            super("onGetForeignExchangeCutOffsFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetForeignExchangeCutOffsFailed(message);
        }
    }

    public class OnGetForeignExchangeCutOffsSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * The cut-offs result is held as given, for apply to pass on.
         */
        public final ForeignExchangeCutOffs result;

        OnGetForeignExchangeCutOffsSuccessCommand(ForeignExchangeCutOffs result) {
            super("onGetForeignExchangeCutOffsSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetForeignExchangeCutOffsSuccess(result);
        }
    }

    public class OnGetExchangeRateFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetExchangeRateFailedCommand(String message) {
            super("onGetExchangeRateFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetExchangeRateFailed(message);
        }
    }

    /**
     * One final field for each parameter of onGetExchangeRateSuccess, in the same order as the
     * method's parameters.
     */
    public class OnGetExchangeRateSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        public final BigDecimal exchangeRate;
        public final BigDecimal sellRate;
        public final String mainCurrencyRef;
        public final BigDecimal amountToConvert;
        /**
         * A boxed Integer, so null survives capture; convertSourceAmount below is a primitive and
         * can only be true or false.
         */
        public final Integer amountCalculatedType;
        public final String newCurrencyRef;
        public final boolean convertSourceAmount;

        /**
         * The constructor parameters follow the interface method's order, so each value lands in
         * the field of the same name.
         */
        OnGetExchangeRateSuccessCommand(BigDecimal exchangeRate, BigDecimal sellRate, String mainCurrencyRef, BigDecimal amountToConvert, Integer amountCalculatedType, String newCurrencyRef, boolean convertSourceAmount) {
            super("onGetExchangeRateSuccess", OneExecutionStateStrategy.class);
            this.exchangeRate = exchangeRate;
            this.sellRate = sellRate;
            this.mainCurrencyRef = mainCurrencyRef;
            this.amountToConvert = amountToConvert;
            this.amountCalculatedType = amountCalculatedType;
            this.newCurrencyRef = newCurrencyRef;
            this.convertSourceAmount = convertSourceAmount;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            // Replays the seven captured values in the order the interface declares.
            view.onGetExchangeRateSuccess(exchangeRate, sellRate, mainCurrencyRef, amountToConvert, amountCalculatedType, newCurrencyRef, convertSourceAmount);
        }
    }

    public class OnGetRTFeesFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetRTFeesFailedCommand(String message) {
            super("onGetRTFeesFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetRTFeesFailed(message);
        }
    }

    public class OnGetRTFeesSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * The fee is kept as the immutable BigDecimal that was passed.
         */
        public final BigDecimal fee;

        OnGetRTFeesSuccessCommand(BigDecimal fee) {
            super("onGetRTFeesSuccess", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetRTFeesSuccess(fee);
        }
    }

    public class OnGetEMSOrderNumberFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetEMSOrderNumberFailedCommand(String message) {
            super("onGetEMSOrderNumberFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetEMSOrderNumberFailed(message);
        }
    }

    public class OnGetEMSOrderNumberSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * The order is copied as an int when the command is built.
         */
        public final int order;

        OnGetEMSOrderNumberSuccessCommand(int order) {
            super("onGetEMSOrderNumberSuccess", OneExecutionStateStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetEMSOrderNumberSuccess(order);
        }
    }

    public class OnGetFeeInternalTransferFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetFeeInternalTransferFailedCommand(String message) {
            super("onGetFeeInternalTransferFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetFeeInternalTransferFailed(message);
        }
    }

    public class OnGetFeeInternalTransferSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * The command keeps the fee item by reference until apply runs.
         */
        public final GenericItem genericItem;

        OnGetFeeInternalTransferSuccessCommand(GenericItem genericItem) {
            super("onGetFeeInternalTransferSuccess", OneExecutionStateStrategy.class);
            this.genericItem = genericItem;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetFeeInternalTransferSuccess(genericItem);
        }
    }

    public class OnGetTransferPeriodicitiesFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetTransferPeriodicitiesFailedCommand(String message) {
            super("onGetTransferPeriodicitiesFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetTransferPeriodicitiesFailed(message);
        }
    }

    public class OnGetTransferPeriodicitiesSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * The periodicities response is held for replay without being read.
         */
        public final ResponseGenericParameter response;

        OnGetTransferPeriodicitiesSuccessCommand(ResponseGenericParameter response) {
            super("onGetTransferPeriodicitiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetTransferPeriodicitiesSuccess(response);
        }
    }

    public class OnGetProductsFailedCommand extends ViewCommand<SameBankTransferInputView> {
        public final String message;

        OnGetProductsFailedCommand(String message) {
            super("onGetProductsFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetProductsFailed(message);
        }
    }

    public class OnGetProductsSuccessCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * Both values from onGetProductsSuccess are kept, so a replay restores the operationType
         * that went with that result.
         */
        public final ResponseCustomerProducts result;
        public final int operationType;

        OnGetProductsSuccessCommand(ResponseCustomerProducts result, int operationType) {
            super("onGetProductsSuccess", OneExecutionStateStrategy.class);
            this.result = result;
            this.operationType = operationType;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onGetProductsSuccess(result, operationType);
        }
    }

    public class OnRateUpdatedCommand extends ViewCommand<SameBankTransferInputView> {
        /**
         * Holds the calculated BigDecimal together with the flag recording which amount it was
         * calculated from.
         */
        public final BigDecimal result;
        public final boolean fromSourceAmount;

        OnRateUpdatedCommand(BigDecimal result, boolean fromSourceAmount) {
            super("onRateUpdated", OneExecutionStateStrategy.class);
            this.result = result;
            this.fromSourceAmount = fromSourceAmount;
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.onRateUpdated(result, fromSourceAmount);
        }
    }

    /**
     * No captured state; a replay simply runs the negotiated amount-view setup again on the
     * attaching view.
     */
    public class InitSourceAndTargetAmountViewsNegotiatedCommand extends ViewCommand<SameBankTransferInputView> {
        InitSourceAndTargetAmountViewsNegotiatedCommand() {
            super("initSourceAndTargetAmountViewsNegotiated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.initSourceAndTargetAmountViewsNegotiated();
        }
    }

    public class InitSourceAndTargetAmountViewsPreferentialCommand extends ViewCommand<SameBankTransferInputView> {
        InitSourceAndTargetAmountViewsPreferentialCommand() {
            super("initSourceAndTargetAmountViewsPreferential", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.initSourceAndTargetAmountViewsPreferential();
        }
    }

    /**
     * The two layout commands differ only in the method they call and their tag.
     */
    public class ShowOtherCurrencyLayoutsCommand extends ViewCommand<SameBankTransferInputView> {
        ShowOtherCurrencyLayoutsCommand() {
            super("showOtherCurrencyLayouts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.showOtherCurrencyLayouts();
        }
    }

    public class ShowSameCurrencyLayoutsCommand extends ViewCommand<SameBankTransferInputView> {
        ShowSameCurrencyLayoutsCommand() {
            super("showSameCurrencyLayouts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.showSameCurrencyLayouts();
        }
    }

    /**
     * Replays the info text update without arguments, so the view builds the text from its own
     * state at replay time.
     */
    public class UpdateOtherCurrencyInfoTextCommand extends ViewCommand<SameBankTransferInputView> {
        UpdateOtherCurrencyInfoTextCommand() {
            super("updateOtherCurrencyInfoText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.updateOtherCurrencyInfoText();
        }
    }

    /**
     * Queued and released like every other command here, so this reset reaches a given view at
     * most once.
     */
    public class ResetNegotiatedCommand extends ViewCommand<SameBankTransferInputView> {
        ResetNegotiatedCommand() {
            super("resetNegotiated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.resetNegotiated();
        }
    }

    /**
     * The preferential reset mirrors the negotiated one, with its own tag.
     */
    public class ResetPreferentialCommand extends ViewCommand<SameBankTransferInputView> {
        ResetPreferentialCommand() {
            super("resetPreferential", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SameBankTransferInputView view) {
            view.resetPreferential();
        }
    }

}
