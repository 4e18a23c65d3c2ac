/*
 * Aborts a product subscription process identified by a process id and passes the raw outcome to a
 * ProductAbortListener. abortProduct wraps the process id and extended properties in a
 * RequestProductGeneric, builds the call with the merged headers and cache flag, and runs it
 * through the inherited executeTask. The callbacks add nothing. The failure message and ErrorObj
 * are forwarded as received, even when null, and the success Response is passed on without
 * checking its body.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ProductAbortModel extends BaseModel {

    /**
     * Set once in the constructor and called from both callbacks.
     */
    private ProductAbortListener listener;

    public interface ProductAbortListener {
        void onProductAbortSuccess(Response<ResponseProductAbort> result);

        void onProductAbortFailed(String message, ErrorObj errorObj);
    }

    public ProductAbortModel(ProductAbortListener listener) {
        this.listener = listener;
    }

    public void abortProduct(boolean useCache, HashMap<String, String> extraHeaders, ProductGenericInput input) {

        // The callbacks are created before the call, but they only run once executeTask starts the
        // request.
        BaseModelInterface<ResponseProductAbort> baseModelInterface = new BaseModelInterface<ResponseProductAbort>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // Forwarded unchanged, so errorObj may be null here, unlike in the models that
                // build a generic fallback.
                listener.onProductAbortFailed(errorMessage, errorObj);

            }

            @Override
            public void onTaskSuccess(Call<ResponseProductAbort> call, Response<ResponseProductAbort> result) {
                // The Response is passed through whether or not its body is null, so the listener
                // must check the body itself.
                listener.onProductAbortSuccess(result);

            }

        };

        // Only the process id and the extended properties are sent to identify what to abort.
        RequestProductGeneric requestProductGeneric = new RequestProductGeneric(input.getExtendedProperties(),input.getProcessId());
        Call<ResponseProductAbort> callProductAbort = NetworkService.create(mergeMaps(extraHeaders, input.getCustomExtraHeaders()), useCache).abortProduct(requestProductGeneric);

        // The input's component tag goes to executeTask along with the call.
        this.executeTask(input.getComponentTag(), callProductAbort, baseModelInterface, ResponseProductAbort.class);

    }
}
