/*
 * Starts a new product subscription for a product id and reports the raw outcome to a
 * ProductCreateListener. createProduct builds a RequestProductCreate from the extended properties,
 * the product id and the input's force flag. It creates the call with the merged headers and cache
 * flag and runs it through the inherited executeTask. Both callbacks pass their arguments through
 * as they are: a failure may carry a null ErrorObj, and a success may carry a null body.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductCreateInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductCreate;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ProductCreateModel extends BaseModel {

    /**
     * Set once in the constructor and used by both callbacks.
     */
    private ProductCreateListener listener;

    public interface ProductCreateListener {
        void onProductCreateSuccess(Response<ResponseProductCreate> result);

        void onProductCreateFailed(String message, ErrorObj errorObj);
    }

    public ProductCreateModel(ProductCreateListener listener) {
        this.listener = listener;
    }

    public void createProduct(boolean useCache, HashMap<String, String> extraHeaders, ProductCreateInput input) {

        BaseModelInterface<ResponseProductCreate> baseModelInterface = new BaseModelInterface<ResponseProductCreate>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // Message and ErrorObj are passed on unchanged, with no generic fallback.
                listener.onProductCreateFailed(errorMessage, errorObj);

            }

            @Override
            public void onTaskSuccess(Call<ResponseProductCreate> call, Response<ResponseProductCreate> result) {
                // The body is not checked before the Response is handed to the listener.
                listener.onProductCreateSuccess(result);

            }

        };

        // The force flag is copied from the input as it is. Its meaning is decided by the server,
        // not by this model.
        RequestProductCreate requestProductCreate = new RequestProductCreate(input.getExtendedProperties(), input.getProductId(), input.getForce());
        // mergeMaps combines the caller's extra headers with the input's custom extra headers
        // before the service is created.
        Call<ResponseProductCreate> callProductCreate = NetworkService.create(mergeMaps(extraHeaders, input.getCustomExtraHeaders()), useCache).createProduct(requestProductCreate);

        this.executeTask(input.getComponentTag(), callProductCreate, baseModelInterface, ResponseProductCreate.class);

    }
}
