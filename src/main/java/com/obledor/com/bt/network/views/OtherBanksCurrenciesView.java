/*
 * Callbacks for loading currencies: success passes the list of CurrenciesEntity from
 * OtherBankGetCurrenciesResponse, and failure passes a message with an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;

import java.util.List;

public interface OtherBanksCurrenciesView extends BaseView {
    void onGetCurrenciesSuccess(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currencies);

    void onGetCurrenciesFail(String customMessage, ErrorObj error);
}
