/*
 * Declares three request outcomes, each with a success and a fail callback: currencies as a list
 * of strings, countries as a list of country results, and states and cities as a single result.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;

import java.util.List;

public interface WesternUnionReceiveMoneyStep1View extends BaseView {

    void onGetWesternUnionReceiveMoneyCurrenciesSuccess(List<String> currencies);

    /**
     * Every fail callback here takes the same pair, a message and an ErrorObj.
     */
    void onGetWesternUnionReceiveMoneyCurrenciesFail(String message, ErrorObj error);

    void onGetWesternUnionReceiveMoneyCountriesSuccess(List<WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> countries);

    void onGetWesternUnionReceiveMoneyCountriesFail(String message, ErrorObj error);

    /**
     * This success callback takes one result object rather than a list, unlike the other two
     * success callbacks.
     */
    void onGetWesternUnionSendMoneyStatesCitiesSuccess(WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult result);

    void onGetWesternUnionSendMoneyStatesCitiesFail(String message, ErrorObj error);
}
