/*
 * Uploads a document into a product subscription instance and reports the outcome to a
 * ProductDocumentListener. addProductDocument packs the document data, instance id, id, content
 * type and filename into a RequestProductDocument. It builds the call with the merged headers and
 * cache flag and gives it to the inherited executeTask. On success the listener receives only the
 * response body. A null body, or a failure with no ErrorObj, becomes a failure with the generic
 * server error message, so the failure callback always receives a non-null ErrorObj.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ProductDocumentModel extends BaseModel {

    /**
     * Fixed at construction and called from both callbacks.
     */
    private ProductDocumentListener listener;

    public interface ProductDocumentListener {
        void onProductDocumentSuccess(ResponseProductDocument response);

        void onProductDocumentFailed(String message, ErrorObj errorObj);
    }

    public ProductDocumentModel(ProductDocumentListener listener) {
        this.listener = listener;
    }

    public void addProductDocument(ProductDocumentInput input, HashMap<String, String> headers, boolean useCache) {

        // All six values are taken from the input as they are. The document data travels in the
        // request body together with its content type and filename.
        RequestProductDocument request = new RequestProductDocument(input.getExtendedProperties(),
                input.getDocumentData(), input.getInstanceId(), input.getId(), input.getContentType(), input.getFilename());

        Call<ResponseProductDocument> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).addProductDocument(request);

        BaseModelInterface<ResponseProductDocument> baseModelInterface = new BaseModelInterface<ResponseProductDocument>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // The errorMessage parameter is dropped in favour of the ErrorObj's own message.
                if (errorObj != null)
                    listener.onProductDocumentFailed(errorObj.getMessage(), errorObj);
                else {
                    // Fallback error created when the failure came without one, using the app's
                    // generic server error string.
                    errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductDocumentFailed(errorObj.getMessage(), errorObj);
                }
            }

            @Override
            public void onTaskSuccess(Call<ResponseProductDocument> call, Response<ResponseProductDocument> result) {
                // Only a present body counts as success, and the listener receives the body rather
                // than the Response.
                if (result.body() != null)
                    listener.onProductDocumentSuccess(result.body());
                else {
                    ErrorObj errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductDocumentFailed(errorObj.getMessage(), errorObj);
                }
            }

        };
        // Runs the upload under the input's component tag.
        executeTask(input.getComponentTag(), call, baseModelInterface, ResponseProductDocument.class);
    }
}
