/*
 * Runs an action on a product subscription instance and passes the raw outcome to a
 * ProductExecuteListener. executeProduct builds a RequestProductExecute from the extended
 * properties, instance id, action id, body and documents. It creates the call with the merged
 * headers and cache flag and starts it through the inherited executeTask. The callbacks forward
 * their arguments unchanged, so null ErrorObjs and empty bodies reach the listener as they are.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductExecuteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductExecute;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ProductExecuteModel extends BaseModel {

    /**
     * Set by the constructor and called from both callbacks.
     */
    private ProductExecuteListener listener;

    public interface ProductExecuteListener {
        void onProductExecuteSuccess(Response<ResponseProductExecute> result);

        void onProductExecuteFailed(String message, ErrorObj errorObj);
    }

    public ProductExecuteModel(ProductExecuteListener listener) {
        this.listener = listener;
    }

    public void executeProduct(boolean useCache, HashMap<String, String> extraHeaders, ProductExecuteInput input) {

        BaseModelInterface<ResponseProductExecute> baseModelInterface = new BaseModelInterface<ResponseProductExecute>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // No fallback ErrorObj is built here, so the listener may receive null for
                // errorObj.
                listener.onProductExecuteFailed(errorMessage, errorObj);

            }

            @Override
            public void onTaskSuccess(Call<ResponseProductExecute> call, Response<ResponseProductExecute> result) {
                // The whole Response is forwarded, including one whose body is null.
                listener.onProductExecuteSuccess(result);

            }

        };

        // The action id selects what runs on the instance. The body and documents from the input
        // are sent along with it.
        RequestProductExecute requestProductExecute = new RequestProductExecute(input.getExtendedProperties(), input.getInstanceId(), input.getActionId(), input.getBody(), input.getDocuments());
        Call<ResponseProductExecute> callProductExecute = NetworkService.create(mergeMaps(extraHeaders, input.getCustomExtraHeaders()), useCache).executeProduct(requestProductExecute);

        // Starts the call under the input's component tag.
        this.executeTask(input.getComponentTag(), callProductExecute, baseModelInterface, ResponseProductExecute.class);

    }
}
