/*
 * Loads the lookup lists for the second send-money step: EMS currencies, countries, and states
 * with cities. Each public method builds a fresh model around one of the listener fields and
 * starts the request with the caller's tag. Results reach the view only through that listener. On
 * failure, each listener first clears the response cache for its own endpoint path, then passes
 * the failure message and error object to the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.WesternUnionCountriesModel;
import com.obledor.com.bt.network.models.WesternUnionSendMoneyCurrenciesEMSModel;
import com.obledor.com.bt.network.models.WesternUnionStatesCitiesModel;
import com.obledor.com.bt.network.objects.request.WesternUnionCountriesRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionStatesRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View;

import retrofit2.Response;

public class WesternUnionSendMoneyStep2Presenter extends BasePresenter<WesternUnionSendMoneyStep2View> {

    /**
     * Shared by every getCurrenciesEMS call, because each new model is built with this same
     * listener instance.
     */
    private WesternUnionSendMoneyCurrenciesEMSModel.WesternUnionSendMoneyCurrenciesEMSModelListener
            westernUnionSendMoneyCurrenciesEMSModelListener = new WesternUnionSendMoneyCurrenciesEMSModel.WesternUnionSendMoneyCurrenciesEMSModelListener() {
        @Override
        public void onSuccess(Response<WesternUnionSendMoneyCurrenciesEMSResponse> response) {
            // Only the currencies list inside the result is passed on, not the whole result
            // object. The response body and its result are read without null checks.
            getViewState().onGetWesternUnionSendMoneyCurrenciesEMSSuccess(response.body().getResult().getCurrencies());
        }

        @Override
        public void onFail(String failMessage, ErrorObj errorObj) {
            //clean cache for this inquiry
            NetworkService.cleanResponseFromCache("api/custom/WesternUnion/Send/GetCurrenciesEMS");
            // The cache path is cleared before the view is told, so any retry the view starts
            // afterwards runs against a cleared entry.
            getViewState().onGetWesternUnionSendMoneyCurrenciesEMSFail(failMessage, errorObj);
        }
    };

    /**
     * This presenter shows no loading indicator of its own; the tag is only passed through to the
     * model.
     */
    public void getCurrenciesEMS(int tag){
        WesternUnionSendMoneyCurrenciesEMSModel emsModel = new WesternUnionSendMoneyCurrenciesEMSModel(westernUnionSendMoneyCurrenciesEMSModelListener);
        // No request object is sent for currencies, unlike countries and states, which wrap the
        // country string.
        emsModel.getCurrenciesEMS(tag, true, null);
    }

    private WesternUnionCountriesModel.WesternUnionCountriesModelListener
            westernUnionSendMoneyCountriesModelListener = new WesternUnionCountriesModel.WesternUnionCountriesModelListener() {

        @Override
        public void onSuccess(Response<WesternUnionCountriesResponse> response) {
            getViewState().onGetWesternUnionSendMoneyCountriesSuccess(response.body().getResult());
        }

        @Override
        public void onFail(String failMessage, ErrorObj errorObj) {
            //clean cache for this inquiry
            NetworkService.cleanResponseFromCache("api/custom/WesternUnion/GetCountries");
            getViewState().onGetWesternUnionSendMoneyCountriesFail(failMessage, errorObj);
        }
    };

    /**
     * The country string goes into a WesternUnionCountriesRequest, and the whole result object
     * reaches the view.
     */
    public void getCountries(int tag, String country) {
        WesternUnionCountriesModel model = new WesternUnionCountriesModel(westernUnionSendMoneyCountriesModelListener);
        model.getCountries(tag, true, null, new WesternUnionCountriesRequest(country));
    }

    private WesternUnionStatesCitiesModel.WesternUnionStatesCitiesModelListener
            westernUnionSendMoneyStatesCitiesModelListener = new WesternUnionStatesCitiesModel.WesternUnionStatesCitiesModelListener() {

        @Override
        public void onSuccess(Response<WesternUnionStatesCitiesResponse> response) {
            getViewState().onGetWesternUnionSendMoneyStatesCitiesSuccess(response.body().getResult());
        }

        @Override
        public void onFail(String failMessage, ErrorObj errorObj) {
            //clean cache for this inquiry
            NetworkService.cleanResponseFromCache("api/custom/WesternUnion/GetStatesByCountry");
            getViewState().onGetWesternUnionSendMoneyStatesCitiesFail(failMessage, errorObj);
        }
    };

    /**
     * Calls the model's getStates with the country wrapped in a WesternUnionStatesRequest. The
     * failure path clears the GetStatesByCountry cache entry.
     */
    public void getStatesCitiesByCountry(int tag, String country) {
        WesternUnionStatesCitiesModel model = new WesternUnionStatesCitiesModel(westernUnionSendMoneyStatesCitiesModelListener);
        model.getStates(tag, true, null, new WesternUnionStatesRequest(country));
    }
}
