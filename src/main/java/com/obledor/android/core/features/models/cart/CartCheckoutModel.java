/*
 * Sends a cart checkout request and reports the outcome to the CartCheckoutCallback given at
 * construction. checkoutCart builds a RequestCartProcess from the presenter input and obtains the
 * call from NetworkService with the merged headers. It then hands the call to the inherited
 * executeTask, together with an adapter that forwards failure or success to the listener.
 */
package com.obledor.android.core.features.models.cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cart.CartCheckoutPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CartCheckoutModel extends BaseModel {
    /**
     * Set only in the constructor and read only inside the response adapter, so it must be
     * non-null by the time a result is delivered.
     */
    private CartCheckoutCallback listener;

    public CartCheckoutModel(CartCheckoutCallback listener) {
        this.listener = listener;
    }

    public void checkoutCart(boolean forceCache, HashMap<String, String> customHeaders, CartCheckoutPresenterInput cartCheckoutPresenterInput){

        // Adapts the generic BaseModelInterface to this model's callback, passing the error
        // message, the ErrorObj or the whole Retrofit Response through unchanged.
        BaseModelInterface<ResponseCartProcess> responseCallback = new BaseModelInterface<ResponseCartProcess>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onCartCheckoutFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCartProcess> call, Response<ResponseCartProcess> response) {
                listener.onCartCheckoutSuccess(response);
            }
        };

        RequestCartProcess requestCartProcess = new RequestCartProcess(cartCheckoutPresenterInput.getExtendedProperties(), cartCheckoutPresenterInput.getCartTransaction());

        // forceCache and the map that mergeMaps builds from customHeaders and the input's extra
        // headers both go to NetworkService.create, and checkoutCart picks the endpoint.
        Call<ResponseCartProcess> call = NetworkService.create(mergeMaps(customHeaders, cartCheckoutPresenterInput.getCustomExtraHeaders()), forceCache).checkoutCart(requestCartProcess);

        executeTask(cartCheckoutPresenterInput.getComponentTag(), call, responseCallback, ResponseCartProcess.class);
    }

    public interface CartCheckoutCallback{

        void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj);

        void onCartCheckoutSuccess(Response<ResponseCartProcess> item);
    }
}
