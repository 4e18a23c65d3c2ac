/*
 * Lists pending product processes for a set of product ids, page by page and in a chosen order,
 * and reports the result to a PendingProcessesListener. listPendingProcesses copies the filters,
 * paging and ordering from the input into a RequestProductPendingProcesses and builds the call
 * through NetworkService with the merged headers and cache flag. It then gives the call to the
 * inherited executeTask. Unlike the list and document fetch models, success passes only the
 * response body. A null body, or a failure with no ErrorObj, is changed into a failure with the
 * generic server error message.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductPendingProcesses;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class PendingProcessesModel extends BaseModel {

    /**
     * Receives both outcomes and is set only by the constructor.
     */
    private PendingProcessesListener listener;

    public interface PendingProcessesListener {
        void onProductPendingProcessSuccess(ResponseProductPendingProcess response);

        void onProductPendingProcessFailed(String message, ErrorObj errorObj);
    }

    public PendingProcessesModel(PendingProcessesListener listener) {
        this.listener = listener;
    }

    public void listPendingProcesses(ProductPendingProcessesInput input, HashMap<String, String> headers, boolean useCache) {
        // Page size, page number, order field and descending flag are copied as they are. Any
        // range checking is left to the request and server side, not done here.
        RequestProductPendingProcesses requestProductPendingProcesses = new RequestProductPendingProcesses(input.getExtendedProperties(),
                input.getProductIds(), input.getPageSize(), input.getPageNumber(), input.getOrderBy(), input.getOrderDescending());
        // Headers are merged before the service is created, so the input's custom extra headers
        // apply to this single call.
        Call<ResponseProductPendingProcess> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).listPendingProcesses(requestProductPendingProcesses);

        BaseModelInterface<ResponseProductPendingProcess> baseModelInterface = new BaseModelInterface<ResponseProductPendingProcess>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // The listener's message comes from the ErrorObj, not from the errorMessage
                // parameter.
                if (errorObj != null)
                    listener.onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
                else {
                    // A failure without an ErrorObj is given one that carries the generic server
                    // error message, so the listener never sees a null error.
                    errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
                }
            }

            @Override
            public void onTaskSuccess(Call<ResponseProductPendingProcess> call, Response<ResponseProductPendingProcess> result) {
                // Only a non-null body reaches onProductPendingProcessSuccess. The listener
                // receives the body itself rather than the Response wrapper.
                if (result.body() != null)
                    listener.onProductPendingProcessSuccess(result.body());
                else {
                    // A successful HTTP exchange with an empty body is reported as a failure with
                    // the generic message.
                    ErrorObj errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
                }
            }

        };

        // Starts the request under the input's component tag.
        this.executeTask(input.getComponentTag(), call, baseModelInterface, ResponseProductPendingProcess.class);
    }
}
