/*
 * Declares the calls made on the transfer input screen: resetting and setting up the preferential
 * and negotiated amount views, switching between same-currency and other-currency layouts, and
 * showing or hiding loading. It also declares a success and failure callback pair for each data
 * request: products, periodicities, fees, order number, exchange rate, cut-offs, dealers and
 * exchange pairs. Every method carries OneExecutionStateStrategy. With it, the generated state
 * class queues a call made while no view is attached and delivers it once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.objects.ForeignExchangeCutOffs;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Extends BaseView. Any method added here also needs a matching override and command in the state
 * class.
 */
public interface SameBankTransferInputView extends BaseView {

    /**
     * The annotation decides how the state class queues and releases this call, so it has to agree
     * with the strategy class passed in the matching command constructor.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void resetPreferential();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void resetNegotiated();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateOtherCurrencyInfoText();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSameCurrencyLayouts();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showOtherCurrencyLayouts();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void initSourceAndTargetAmountViewsPreferential();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void initSourceAndTargetAmountViewsNegotiated();

    /**
     * fromSourceAmount tells the view which amount the result was calculated from.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRateUpdated(BigDecimal result, boolean fromSourceAmount);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetProductsSuccess(ResponseCustomerProducts result, int operationType);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetProductsFailed(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetTransferPeriodicitiesFailed(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetFeeInternalTransferSuccess(GenericItem genericItem);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetFeeInternalTransferFailed(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetEMSOrderNumberSuccess(int order);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetEMSOrderNumberFailed(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetRTFeesSuccess(BigDecimal fee);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetRTFeesFailed(String message);

    /**
     * Two rates, two currency references and an amount arrive together, with the boxed
     * amountCalculatedType allowed to be null.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetExchangeRateSuccess(BigDecimal exchangeRate, BigDecimal sellRate, String mainCurrencyRef, BigDecimal amountToConvert, Integer amountCalculatedType, String newCurrencyRef, boolean convertSourceAmount);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetExchangeRateFailed(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetForeignExchangeCutOffsSuccess(ForeignExchangeCutOffs result);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetForeignExchangeCutOffsFailed(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetDealersSuccess(List<String> dealers);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetDealersFailed(String message);

    /**
     * Only this success callback has no parameters; every failure callback takes a String message.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetExchangePairsSuccess();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetExchangePairsFailed(String message);

}
