/*
 * Requests the Western Union country list and reports the Retrofit response, or an error, to the
 * listener supplied at construction. Unlike the models that implement the callback interface
 * themselves, getCountries builds an anonymous BaseModelInterface on each call that forwards to
 * modelListener, then hands it with the call to the inherited executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WesternUnionCountriesRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionCountriesModel extends BaseModel {


    private WesternUnionCountriesModelListener modelListener;

    public WesternUnionCountriesModel(WesternUnionCountriesModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getCountries(int tag, boolean useCache, HashMap<String, String> headers, WesternUnionCountriesRequest request) {

        // The anonymous callback reads modelListener through the enclosing instance when it fires,
        // so the listener set at callback time is the one that receives the result.
        BaseModelInterface listener = new BaseModelInterface<WesternUnionCountriesResponse>() {

            @Override
            public void onTaskSuccess(Call<WesternUnionCountriesResponse> call, Response<WesternUnionCountriesResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };

        // The endpoint argument is null here, where the session-based models pass the
        // SessionInformation project endpoint; the headers and the cache flag come from the
        // caller.
        MobileApiInterface transferNetworkInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null);
        executeTask(tag, transferNetworkInterface.getWesternUnionGetCountries(request), listener, WesternUnionCountriesResponse.class);
    }

    public interface WesternUnionCountriesModelListener {
        void onSuccess(Response<WesternUnionCountriesResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
