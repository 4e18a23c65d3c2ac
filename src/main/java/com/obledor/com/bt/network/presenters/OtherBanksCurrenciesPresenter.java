/*
 * Fetches the currencies offered for other banks and reports them to the attached view. Each
 * getCurrencies call builds a new model that reports to one shared listener. On success the
 * listener validates the response body, then either passes the currency list to the view or takes
 * the failure path with a null message and error. A failure from the model reaches the view
 * unchanged.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.OtherBanksCurrenciesModel;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;
import com.obledor.com.bt.network.views.OtherBanksCurrenciesView;

import retrofit2.Response;

public class OtherBanksCurrenciesPresenter extends BasePresenter<OtherBanksCurrenciesView> {

    private OtherBanksCurrenciesModel.OtherBanksCurrenciesModelListener otherBankCurrenciesModelListener = new OtherBanksCurrenciesModel.OtherBanksCurrenciesModelListener() {
        @Override
        public void onSuccess(Response<OtherBankGetCurrenciesResponse> response) {
            // A body that fails validation is handled like a failed call, so the view gets
            // onGetCurrenciesFail(null, null) and never reads the result.
            if( !NetworkErrorManagement.getInstance().validateResponse( response.body() ) ){
                onFail(null, null);
                return;
            }

            getViewState().onGetCurrenciesSuccess(response.body().getResult().getCurrencies());
        }

        @Override
        public void onFail(String message, ErrorObj error) {
            getViewState().onGetCurrenciesFail(message, error);
        }
    };

    public void getCurrencies(int componentTag) {
        // This is the only presenter here that passes true as the second argument to its model;
        // the others pass false.
        new OtherBanksCurrenciesModel(otherBankCurrenciesModelListener).getCurrencies(componentTag, true, null);
    }
}
