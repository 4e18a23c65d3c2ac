/*
 * Loads states and cities for a country in the Western Union flow. getStates wraps the caller's
 * WesternUnionStatesRequest in a Retrofit call from a per-call service and passes it, with an
 * inline callback, to executeTask. The callback relays the raw Response on success, and the
 * message with ErrorObj on failure, to the listener set in the constructor.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WesternUnionStatesRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionStatesCitiesModel extends BaseModel {

    private WesternUnionStatesCitiesModelListener modelListener;

    public WesternUnionStatesCitiesModel(WesternUnionStatesCitiesModelListener listener) {
        this.modelListener = listener;
    }

    /**
     * The request object is passed through as given; this method neither checks nor copies it, so
     * a null or half-filled request reaches the API call unchanged.
     */
    public void getStates(int requestCode, boolean useCache, HashMap<String, String> headers, WesternUnionStatesRequest request) {

        BaseModel.BaseModelInterface<WesternUnionStatesCitiesResponse> modelInterface = new BaseModel.BaseModelInterface<WesternUnionStatesCitiesResponse>() {
            @Override
            public void onTaskSuccess(Call<WesternUnionStatesCitiesResponse> call, Response<WesternUnionStatesCitiesResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                modelListener.onFail(message, error);
            }
        };

        // A fresh service is built on each call with the caller's headers and useCache flag;
        // nothing is cached between calls.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(headers, useCache,
                MobileApiInterface.class, null);

        // Named mRequest because the parameter already uses the name request.
        Call<WesternUnionStatesCitiesResponse> mRequest = mobileApiInterface.getWesternUnionGetStatesCitiesByCountry(request);

        executeTask(requestCode, mRequest,modelInterface, WesternUnionStatesCitiesResponse.class);
    }

    /**
     * Listeners receive no requestCode, so a listener shared by several calls cannot tell from
     * these arguments alone which call a result belongs to.
     */
    public interface WesternUnionStatesCitiesModelListener {
        void onSuccess(Response<WesternUnionStatesCitiesResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
