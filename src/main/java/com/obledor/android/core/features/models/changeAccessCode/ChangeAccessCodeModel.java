/*
 * Sends a change-access-code request for the configured user and reports the outcome to a listener
 * that is supplied at construction. requestChangeAccessCode builds the request body and creates a
 * service call from the caller's headers, the input's extra headers and the cache flag. It then
 * hands that call to the inherited executeTask, together with a callback that forwards either the
 * failure or the raw response to the listener.
 */
package com.obledor.android.core.features.models.changeAccessCode;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestChangeAccessCode;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeAccessCodeModel extends BaseModel {

    /**
     * Receives the outcome of requestChangeAccessCode. It is set once by the constructor, and it
     * must not be null when a request completes, because both callback methods call it directly.
     */
    private ChangeAccessCodeListener changeAccessListener;

    public ChangeAccessCodeModel(ChangeAccessCodeListener listener) {
        this.changeAccessListener = listener;
    }

    public void requestChangeAccessCode(boolean cached, HashMap<String, String> customHeaders, ChangeAccessCodeInput changeAccessCodeInput) {
        BaseModelInterface<ResponseChangeAccessCode> requestChangeAccessCodeCallback = new BaseModelInterface<ResponseChangeAccessCode>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                changeAccessListener.onChangeAccessFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseChangeAccessCode> call, Response<ResponseChangeAccessCode> response) {
                changeAccessListener.onChangeAccessResult(response);
            }

        };

        // The username comes from the stored configuration, not from the input. The input supplies
        // the old code, the new code and the access code id, which are passed in that order after
        // the username.
        RequestChangeAccessCode changeAccessRequest = new RequestChangeAccessCode(ConfigData.getConfigUsername(),
                changeAccessCodeInput.getOldAccessCode(), changeAccessCodeInput.getNewAccessCode(), changeAccessCodeInput.getAccessCodeId());

        Call<ResponseChangeAccessCode> changeAccessCodeCall = NetworkService.create(mergeMaps(customHeaders, changeAccessCodeInput.getCustomExtraHeaders()), cached).changeAccessCode(changeAccessRequest);
        executeTask(changeAccessCodeInput.getComponentTag(), changeAccessCodeCall, requestChangeAccessCodeCallback, ResponseChangeAccessCode.class);

    }

    public interface ChangeAccessCodeListener {

        void onChangeAccessFailed(String errorMessage, ErrorObj error);

        void onChangeAccessResult(Response<ResponseChangeAccessCode> response);
    }
}
