/*
 * Declares the callbacks an exchange calculator screen receives: currency lists, the conversion
 * base and quotation, rate information, and the failure or empty outcomes.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.objects.BTCurrencies;

import java.util.List;

public interface ExchangeCalculatorView extends BaseView {
    void onGetCurrenciesSuccess(List<BTCurrencies> currencies);

    /**
     * The state class stores this position in a field named index and passes it back unchanged.
     */
    void onGetCurrenciesAlternative(List<BTCurrencies> currencies, int contentPosition);

    void onGetCurrenciesFail(String message);

    void onGetConversionBase(String base);

    void onGetConversionQuotation(String quotation);

    void onGetRateInformation(String base, String quotation);

    void onGetRateInformationFail(String message);

    void onGetRateInformationEmpty(String message);
}
