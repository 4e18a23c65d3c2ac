/*
 * Requests the product list and reports the result to the ListProductsListener supplied at
 * construction. The request has no parameters of its own. Only the merged headers and the cache
 * flag shape it, which is why a plain BaseInput is enough. The call and an anonymous
 * BaseModelInterface go to the inherited executeTask under the input's component tag. A missing
 * ErrorObj on failure, or a null body on success, becomes a failure with the generic server error
 * message, so the failure callback always gets a non-null ErrorObj.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ListProductsModel extends BaseModel {

    /**
     * Set once in the constructor and used by both callbacks without a null check.
     */
    private ListProductsListener listener;

    public interface ListProductsListener {
        void onProductListProductsSuccess(Response<ResponseProductListProducts> response);

        void onProductListProductsFailed(String message, ErrorObj errorObj);
    }

    public ListProductsModel(ListProductsListener listener) {
        this.listener = listener;
    }

    /**
     * The caller's headers come first in mergeMaps, followed by the input's custom extra headers.
     * useCache is forwarded to NetworkService.create unchanged.
     */
    public void listProducts(BaseInput getListProductsIput, HashMap<String, String> headers, boolean useCache) {

        Call<ResponseProductListProducts> call = NetworkService.create(mergeMaps(headers,getListProductsIput.getCustomExtraHeaders()) , useCache).listProducts();
        BaseModelInterface<ResponseProductListProducts> baseModelInterface = new BaseModelInterface<ResponseProductListProducts>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // The incoming errorMessage is ignored either way. The message passed on is always
                // taken from the ErrorObj that is sent with it.
                if (errorObj != null)
                    listener.onProductListProductsFailed(errorObj.getMessage(), errorObj);
                else {
                    // Replacement error built from the app's generic server error string when the
                    // failure arrived without an ErrorObj.
                    errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductListProductsFailed(errorObj.getMessage(), errorObj);
                }
            }

            @Override
            public void onTaskSuccess(Call<ResponseProductListProducts> call, Response<ResponseProductListProducts> result) {
                // Success is only reported when a body is present, and the full Response is handed
                // over so the listener can read its body.
                if (result.body() != null)
                    listener.onProductListProductsSuccess(result);
                else {
                    ErrorObj errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductListProductsFailed(errorObj.getMessage(), errorObj);
                }
            }
        };

        // executeTask receives the component tag, the call and the callbacks; nothing is sent
        // until this point.
        executeTask(getListProductsIput.getComponentTag(), call, baseModelInterface, ResponseProductListProducts.class);
    }

}
