/*
 * Declares the success callback, carrying a CurrencyExchangesRatesResponse, and the failure
 * callback, carrying a message, for loading currency exchange rates.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangesRatesResponse;

public interface ExchangeRatesView extends BaseView {

    void onGetCurrencyExchangesRatesSuccess(CurrencyExchangesRatesResponse currencyExchangesRatesResponse);

    void onGetCurrencyExchangesRatesFailed(String message);


}
