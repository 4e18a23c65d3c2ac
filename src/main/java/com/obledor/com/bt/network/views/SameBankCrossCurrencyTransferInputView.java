/*
 * Declares the callbacks a presenter uses to drive the cross-currency transfer input screen. They
 * cover layout and amount-view setup, rate updates, and a success and failure pair for each data
 * request, with each failure carrying an error message string.
 * SameBankCrossCurrencyTransferInputView$$State implements every method here to queue and forward
 * calls.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.objects.ForeignExchangeCutOffs;

import java.math.BigDecimal;
import java.util.List;

/**
 * Through BaseView comes showLoading and hideLoading, which the state class also buffers.
 */
public interface SameBankCrossCurrencyTransferInputView extends BaseView {

    void initSourceAndTargetAmountViewsPreferential();

    void initSourceAndTargetAmountViewsNegotiated();

    void showSameCurrencyLayouts();

    void showOtherCurrencyLayouts();

    void updateOtherCurrencyInfoText();

    void resetPreferential();

    void resetNegotiated();

    void onRateUpdated(BigDecimal amount, boolean negotiated);

    void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts, int selectedPresetPosition);

    void onGetProductsFailed(String errorMessage);

    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response);

    void onGetTransferPeriodicitiesFailed(String errorMessage);

    void onGetFeeInternalTransferSuccess(GenericItem fee);

    void onGetFeeInternalTransferFailed(String errorMessage);

    /**
     * The order number is a primitive int, so no null case exists.
     */
    void onGetEMSOrderNumberSuccess(int ordNum);

    void onGetEMSOrderNumberFailed(String errorMessage);

    void onGetRTFeesSuccess(BigDecimal fee);

    void onGetRTFeesFailed(String errorMessage);

    /**
     * Seven values arrive in a single call. rateRoundingDecimal is boxed, so a null is
     * representable.
     */
    void onGetExchangeRateSuccess(BigDecimal rate, BigDecimal exchangeRate, String rateType, BigDecimal operationCharge, Integer rateRoundingDecimal, String ratesExpireDate, boolean containsDealer);

    void onGetExchangeRateFailed(String errorMessage);

    void onGetForeignExchangeCutOffsSuccess(ForeignExchangeCutOffs dateTime);

    void onGetForeignExchangeCutOffsFailed(String errorMessage);

    void onGetDealersSuccess(List<String> dealers);

    void onGetDealersFailed(String errorMessage);

    void onGetExchangePairsSuccess();

    void onGetExchangePairsFailed(String errorMessage);
}
