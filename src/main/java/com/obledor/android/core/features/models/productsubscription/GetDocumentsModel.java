/*
 * Fetches a single product document by instance id and document id and reports the outcome to the
 * GetDocumentsListener given at construction. getProductDocument combines the caller's headers
 * with the input's custom extra headers through mergeMaps and builds the Retrofit call from
 * NetworkService. It then passes the call and an anonymous BaseModelInterface to the inherited
 * executeTask. Those callbacks turn a success with a null body, or a failure with no ErrorObj,
 * into a failure that carries the generic server error message. As a result, the listener's
 * failure method always receives a non-null ErrorObj.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class GetDocumentsModel extends BaseModel {

    /**
     * Set once in the constructor and called directly by both callbacks below, so it must be
     * non-null before a request is started.
     */
    private GetDocumentsListener listener;

    public interface GetDocumentsListener {
        void onProductGetDocumentSuccess(Response<ResponseProductGetDocument> response);

        void onProductGetDocumentFailed(String message, ErrorObj errorObj);
    }

    public GetDocumentsModel(GetDocumentsListener listener) {
        this.listener = listener;
    }

    /**
     * useCache goes straight to NetworkService.create. Both ids are read from the input and passed
     * as separate arguments to the service method.
     */
    public void getProductDocument(GetDocumentsInput getDocumentsInput, HashMap<String, String> headers, boolean useCache) {

        Call<ResponseProductGetDocument> call = NetworkService.create(mergeMaps(headers,getDocumentsInput.getCustomExtraHeaders()) , useCache).getProductDocument(getDocumentsInput.getInstanceId(), getDocumentsInput.getDocumentId());

        BaseModelInterface<ResponseProductGetDocument> baseModelInterface = new BaseModelInterface<ResponseProductGetDocument>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // The errorMessage argument is not used. The listener gets the ErrorObj's own
                // message, so the text and the object always agree.
                if (errorObj != null)
                    listener.onProductGetDocumentFailed(errorObj.getMessage(), errorObj);
                else {
                    // Fallback error whose message is the app's generic server error string, read
                    // through the application context from CoreApplicationClass.
                    errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductGetDocumentFailed(errorObj.getMessage(), errorObj);
                }
            }

            @Override
            public void onTaskSuccess(Call<ResponseProductGetDocument> call, Response<ResponseProductGetDocument> result) {
                // An empty body counts as a failure, so onProductGetDocumentSuccess only sees
                // responses with a body. It receives the whole Response, not just the body.
                if (result.body() != null)
                    listener.onProductGetDocumentSuccess(result);
                else {
                    ErrorObj errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductGetDocumentFailed(errorObj.getMessage(), errorObj);
                }
            }
        };

        // The input's component tag travels with the call into executeTask, which drives the
        // callbacks above.
        executeTask(getDocumentsInput.getComponentTag(), call, baseModelInterface, ResponseProductGetDocument.class);
    }

}
