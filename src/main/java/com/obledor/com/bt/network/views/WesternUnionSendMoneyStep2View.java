/*
 * Declares the callbacks for three lookups this screen depends on, currencies, countries and
 * states-cities, each reported either as a result or as a message with an ErrorObj, on top of
 * BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;

import java.util.List;

public interface WesternUnionSendMoneyStep2View extends BaseView {

    /**
     * Receives a list of currency results, whereas the states-cities success below receives one
     * result object.
     */
    void onGetWesternUnionSendMoneyCurrenciesEMSSuccess(List<WesternUnionSendMoneyCurrenciesEMSResponse.WesternUnionSendMoneyCurrenciesEMSResult> listCurrencies);

    void onGetWesternUnionSendMoneyCurrenciesEMSFail(String message, ErrorObj error);

    void onGetWesternUnionSendMoneyCountriesSuccess(List<WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> listCountries);

    void onGetWesternUnionSendMoneyCountriesFail(String message, ErrorObj error);

    /**
     * Takes a single result object rather than a list, unlike the currency and country callbacks.
     */
    void onGetWesternUnionSendMoneyStatesCitiesSuccess(WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult statesCitiesResult);

    void onGetWesternUnionSendMoneyStatesCitiesFail(String message, ErrorObj error);
}
