/*
 * Loads three lookup lists for the first receive-money step: receivable currencies, countries for
 * a currency, and states for a country. Each goes to the view. Each public method builds a new
 * model bound to one of three listener fields and fires the request; no loading indicator is
 * managed here. Each listener validates the body through NetworkErrorManagement and forwards the
 * result on success. On any failure it calls NetworkService.cleanResponseFromCache with its
 * endpoint path, then reports the raw model id and error.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.WesternUnionCountriesModel;
import com.obledor.com.bt.network.models.WesternUnionReceiveMoneyCurrenciesEmsModel;
import com.obledor.com.bt.network.models.WesternUnionStatesCitiesModel;
import com.obledor.com.bt.network.objects.request.WesternUnionCountriesRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionStatesRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionReceiveMoneyCurrenciesEmsResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep1View;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WesternUnionReceiveMoneyStep1Presenter extends BasePresenter<WesternUnionReceiveMoneyStep1View> {

    /**
     * Shared by every currencies request. On success it converts the body into plain description
     * strings before reaching the view.
     */
    private WesternUnionReceiveMoneyCurrenciesEmsModel.WesternUnionReceiveMoneyCurrenciesEmsModelListener currenciesEmsModelListener =
            new WesternUnionReceiveMoneyCurrenciesEmsModel.WesternUnionReceiveMoneyCurrenciesEmsModelListener() {
                @Override
                public void onSuccess(Response<WesternUnionReceiveMoneyCurrenciesEmsResponse> response) {
                    // validateResponse receives the body, which may be null. A rejected body is
                    // sent to onFail with nulls, so it takes the same cache-clearing path as a
                    // network failure.
                    if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                        getViewState().onGetWesternUnionReceiveMoneyCurrenciesSuccess(generateCurrenciesList(response.body()));
                    } else {
                        onFail(null, null);
                    }
                }

                @Override
                public void onFail(String apiModelId, ErrorObj errorObj) {
                    // Clears only the currencies path; the countries and states entries are
                    // untouched.
                    NetworkService.cleanResponseFromCache("api/custom/WesternUnion/Receive/GetCurrenciesEMS");
                    getViewState().onGetWesternUnionReceiveMoneyCurrenciesFail(apiModelId, errorObj);
                }
            };

    /**
     * Shared by every countries request. The view gets the unwrapped result without conversion.
     */
    private WesternUnionCountriesModel.WesternUnionCountriesModelListener countriesModelListener =
            new WesternUnionCountriesModel.WesternUnionCountriesModelListener() {
                @Override
                public void onSuccess(Response<WesternUnionCountriesResponse> response) {
                    if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                        getViewState().onGetWesternUnionReceiveMoneyCountriesSuccess(response.body().getResult());
                    } else {
                        // A rejected body reaches the view as a failure with null model id and
                        // error object.
                        onFail(null, null);
                    }
                }

                @Override
                public void onFail(String apiModelId, ErrorObj errorObj) {
                    // Clears only the countries path.
                    NetworkService.cleanResponseFromCache("api/custom/WesternUnion/GetCountries");
                    getViewState().onGetWesternUnionReceiveMoneyCountriesFail(apiModelId, errorObj);
                }
            };

    /**
     * Shared by every states request. Despite the field name, the model used is
     * WesternUnionStatesCitiesModel.
     */
    private WesternUnionStatesCitiesModel.WesternUnionStatesCitiesModelListener statesModelListener =
            new WesternUnionStatesCitiesModel.WesternUnionStatesCitiesModelListener() {
                @Override
                public void onSuccess(Response<WesternUnionStatesCitiesResponse> response) {
                    if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                        // The unwrapped result goes to the view's StatesCities success method as
                        // is.
                        getViewState().onGetWesternUnionSendMoneyStatesCitiesSuccess(response.body().getResult());
                    } else {
                        onFail(null, null);
                    }
                }

                @Override
                public void onFail(String apiModelId, ErrorObj errorObj) {
                    // Clears only the states path.
                    NetworkService.cleanResponseFromCache("api/custom/WesternUnion/GetStatesByCountry");
                    getViewState().onGetWesternUnionSendMoneyStatesCitiesFail(apiModelId, errorObj);
                }
            };

    /**
     * Each call creates a new model but reuses the same listener, so overlapping calls report to
     * the same view methods in arrival order.
     */
    public void getWesternUnionReceiveMoneyCurrencies(int componentTag) {
        WesternUnionReceiveMoneyCurrenciesEmsModel requestModel = new WesternUnionReceiveMoneyCurrenciesEmsModel(currenciesEmsModelListener);
        // Passes true as the second argument, where the transaction requests in this package pass
        // false, and null as the third.
        requestModel.getWesternUnionReceiveMoneyCurrenciesEms(componentTag, true, null);
    }

    /**
     * Keeps each entry's description in server order; for example, entries described "EUR" and
     * "USD" give ["EUR", "USD"]. A null result or list throws NullPointerException.
     */
    private List<String> generateCurrenciesList(WesternUnionReceiveMoneyCurrenciesEmsResponse responseObj) {
        List<String> currenciesList = new ArrayList<>();
        for (WesternUnionReceiveMoneyCurrenciesEmsResponse.WesternUnionSendMoneyCurrenciesEms currency :
                responseObj.getResult().getCurrenciesList()) {
            currenciesList.add(currency.getDescription());
        }
        return currenciesList;
    }

    /**
     * The chosen currency is the only value in WesternUnionCountriesRequest.
     */
    public void getWesternUnionReceiveMoneyCountries(int componentTag, String currency) {
        WesternUnionCountriesModel requestModel = new WesternUnionCountriesModel(countriesModelListener);
        requestModel.getCountries(componentTag, true, null,
                new WesternUnionCountriesRequest(currency));
    }

    /**
     * The country code is the only value in WesternUnionStatesRequest.
     */
    public void getWesternUnionReceiveMoneyStates(int componentTag, String countryCode) {
        WesternUnionStatesCitiesModel requestModel = new WesternUnionStatesCitiesModel(statesModelListener);
        requestModel.getStates(componentTag, true, null,
                new WesternUnionStatesRequest(countryCode));
    }
}
