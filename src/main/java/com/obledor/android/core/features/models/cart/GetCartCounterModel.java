/*
 * Fetches the cart counter and reports it to a GetCartCounterCallback. It accepts a plain
 * BaseInput, because the request body is a RequestEmpty that carries only the extended properties.
 */
package com.obledor.android.core.features.models.cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class GetCartCounterModel extends BaseModel {
    private GetCartCounterCallback listener;

    public GetCartCounterModel(GetCartCounterCallback listener) {
        this.listener = listener;
    }

    /**
     * forceCache is forwarded to NetworkService.create as is. customHeaders is combined with the
     * input's extra headers through mergeMaps before the call is created.
     */
    public void  getCartCounter(boolean forceCache, HashMap<String, String> customHeaders, BaseInput cartCounterPresenterInput){

        // Passes the raw Retrofit Response rather than its body, so the listener has to read
        // body() itself.
        BaseModelInterface<ResponseCartCounter> responseCallback = new BaseModelInterface<ResponseCartCounter>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onGetCartCounterFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCartCounter> call, Response<ResponseCartCounter> response) {
                listener.onGetCartCounterSuccess(response);
            }
        };

        RequestEmpty requestEmpty = new RequestEmpty(cartCounterPresenterInput.getExtendedProperties());

        Call<ResponseCartCounter> call = NetworkService.create(mergeMaps(customHeaders, cartCounterPresenterInput.getCustomExtraHeaders()), forceCache).getCartCounter(requestEmpty);

        // The component tag, the call, the adapter and the response class all go to executeTask,
        // and the class must agree with ResponseCartCounter used by the call.
        executeTask(cartCounterPresenterInput.getComponentTag(), call, responseCallback, ResponseCartCounter.class);
    }

    public interface GetCartCounterCallback{

        void onGetCartCounterFailed(String errorMessage, ErrorObj errorObj);

        void onGetCartCounterSuccess(Response<ResponseCartCounter> item);
    }
}
