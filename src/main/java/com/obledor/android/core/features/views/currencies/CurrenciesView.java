/*
 * Callbacks for a currencies request, returning a message with ErrorObj on failure or a
 * ResponseCurrencies object on success.
 */
package com.obledor.android.core.features.views.currencies;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

public interface CurrenciesView extends BaseView {

    void onGetCurrenciesFailed(String errorMsg, ErrorObj error);

    void onGetCurrenciesSuccess(ResponseCurrencies responseCurrencies);
}
