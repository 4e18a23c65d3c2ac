/*
 * Sends a recovery-token request with an empty body and reports the outcome to a single listener,
 * using a task id and headers that the caller supplies.
 */
package com.obledor.android.core.features.models.passwordRecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverTokenModel extends BaseModel {

    private RecoverTokenListener recoverTokenListener;
    /**
     * This field is replaced on each sendRecoverToken call, so only the latest callback stays
     * referenced.
     */
    private BaseModelInterface<ResponseGenericConfirmation> recoverTokenCallback;

    public RecoverTokenModel(RecoverTokenListener recoverTokenListener) {
        this.recoverTokenListener = recoverTokenListener;
    }


    /**
     * The task id is handed to executeTask, and the headers go to NetworkService.create unchanged.
     */
    public void sendRecoverToken(Integer taskId, boolean useCache, HashMap<String, String> headers) {
        recoverTokenCallback = new BaseModelInterface<ResponseGenericConfirmation>() {

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                recoverTokenListener.onGetSendRecoverTokenSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                recoverTokenListener.onGetSendRecoverTokenFailed(errormessage, error);
            }
        };

        // Built with the no-argument constructor, so no extended properties are attached to the
        // body.
        RequestEmpty requestObj = new RequestEmpty();
        Call<ResponseGenericConfirmation> call = NetworkService.create(headers, useCache).sendRecoverToken(requestObj);
        executeTask(taskId, call, recoverTokenCallback, ResponseGenericConfirmation.class);
    }


    public interface RecoverTokenListener {
        void onGetSendRecoverTokenSuccess(Response<ResponseGenericConfirmation> responseBody);

        void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj error);
    }

}
