/*
 * Resumes a product subscription process by its process id and passes the raw outcome to a
 * ResumeProductListener. resumeProduct sends the same RequestProductGeneric shape as the abort
 * model, but the reply is read as a ResponseProductCreate, so a resumed process comes back in the
 * same form as a newly created one. The call is built with the merged headers and cache flag and
 * runs through the inherited executeTask. Both callbacks forward their arguments without adding a
 * fallback or checking the body.
 */
package com.obledor.android.core.features.models.productsubscription;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ResumeProductModel extends BaseModel {

    /**
     * Set once in the constructor and called from both callbacks.
     */
    private ResumeProductListener listener;

    public interface ResumeProductListener {
        void onProductResumeSuccess(Response<ResponseProductCreate> result);

        void onProductResumeFailed(String message, ErrorObj errorObj);
    }

    public ResumeProductModel(ResumeProductListener listener) {
        this.listener = listener;
    }

    public void resumeProduct(boolean useCache, HashMap<String, String> extraHeaders, ProductGenericInput input) {

        BaseModelInterface<ResponseProductCreate> baseModelInterface = new BaseModelInterface<ResponseProductCreate>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // Forwarded as received, so errorObj can be null.
                listener.onProductResumeFailed(errorMessage, errorObj);

            }

            @Override
            public void onTaskSuccess(Call<ResponseProductCreate> call, Response<ResponseProductCreate> result) {
                // The Response reaches the listener even when its body is null.
                listener.onProductResumeSuccess(result);

            }

        };

        // Only the process id and the extended properties identify the process to resume.
        RequestProductGeneric requestProductGeneric = new RequestProductGeneric(input.getExtendedProperties(),input.getProcessId());
        Call<ResponseProductCreate> callProductResume = NetworkService.create(mergeMaps(extraHeaders, input.getCustomExtraHeaders()), useCache).resumeProduct(requestProductGeneric);

        // ResponseProductCreate.class is passed so that executeTask handles the reply as a
        // create-style response.
        this.executeTask(input.getComponentTag(), callProductResume, baseModelInterface, ResponseProductCreate.class);

    }
}
