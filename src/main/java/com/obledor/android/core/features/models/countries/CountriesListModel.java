/*
 * Loads the list of countries from the backend and reports it to a listener. fetchCountriesList
 * creates a callback bound to the listener, merges headers, creates a call that takes no request
 * body and passes both to executeTask, whose outcome reaches the listener through
 * onCountriesListSuccess or onCountriesListFailed.
 */
package com.obledor.android.core.features.models.countries;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CountriesListModel extends BaseModel {

    private CountriesListListener listener;

    public CountriesListModel(CountriesListListener listener) {
        super();
        this.listener = listener;
    }

    public void fetchCountriesList(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput customInput) {
        // Declared with a raw type, so the compiler does not check that this callback matches the
        // response class passed to executeTask.
        CountriesListModel.BaseModelInterface countriesListModelInterface = new CountriesListModel.BaseModelInterface<ResponseCountriesList>() {


            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onCountriesListFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCountriesList> call, Response<ResponseCountriesList> response) {
                listener.onCountriesListSuccess(response);
            }
        };
        // The input is used only for its headers and component tag; its extended properties are
        // never sent.
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        // Unlike the other requests, this service call takes no body, so only the merged headers
        // and the cache flag shape the request.
        Call<ResponseCountriesList> call = NetworkService.create(mergedCustomHeaders, useCache).getCountriesList();
        executeTask(customInput.getComponentTag(), call, countriesListModelInterface, ResponseCountriesList.class);
    }

    public interface CountriesListListener {
        void onCountriesListSuccess(Response<ResponseCountriesList> bodyResponse);

        void onCountriesListFailed(String errorMessage, ErrorObj errorObj);
    }
}
