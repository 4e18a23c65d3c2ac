/*
 * Runs two recovery requests, user validation and identity-key loading, and each reports to its
 * own listener passed to the constructor. Both methods build a callback and store it in a field.
 * They then create the service from the given headers and cache flag, and pass the call to
 * executeTask under the caller's task id. The two requests share no state beyond the listeners,
 * and the shown code enforces no order between them.
 */
package com.obledor.android.core.features.models.passwordRecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverUserModel extends BaseModel {

    /**
     * Both listeners are set together in the constructor; each is used only by the callback of its
     * own method.
     */
    private IdentityKeysListener identityKeysListener;
    private RecoverUserCallbackListener recoverUserListener;

    /**
     * Each field is overwritten every time its method is called, so it refers only to the latest
     * callback.
     */
    private BaseModelInterface<ResponseIdentityKeys> identityKeysCallback;
    private BaseModelInterface<ResponseValidateRecoverUser> recoverUserCallback;

    public RecoverUserModel(IdentityKeysListener identityKeysListener, RecoverUserCallbackListener recoverUserListener) {
        this.identityKeysListener = identityKeysListener;
        this.recoverUserListener = recoverUserListener;
    }

    /**
     * Sends the caller's RecoverData unchanged, so it carries however many items the caller put in
     * it.
     */
    public void validateRecoverUser(RecoverData recoverData, Integer taskId, boolean useCache, HashMap<String, String> headers) {
        recoverUserCallback = new BaseModelInterface<ResponseValidateRecoverUser>() {

            @Override
            public void onTaskSuccess(Call<ResponseValidateRecoverUser> call, Response<ResponseValidateRecoverUser> response) {
                recoverUserListener.onValidateRecoverUserSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                recoverUserListener.onValidateRecoverUserFailed(errormessage, error);
            }
        };

        // Uses the constructor that takes no extended properties, so only the recover data goes
        // into the request.
        RequestValidateRecoverUser requestObj = new RequestValidateRecoverUser(recoverData);

        Call<ResponseValidateRecoverUser> call = NetworkService.create(headers, useCache).validateRecoverUser(requestObj);
        executeTask(taskId, call, recoverUserCallback, ResponseValidateRecoverUser.class);
    }

    /**
     * Loads the identity keys with an empty request, passing taskId through as it is.
     */
    public void loadIdentityKeys(Integer taskId, boolean useCache, HashMap<String, String> headers) {

        identityKeysCallback = new BaseModelInterface<ResponseIdentityKeys>() {

            @Override
            public void onTaskSuccess(Call<ResponseIdentityKeys> call, Response<ResponseIdentityKeys> response) {
                // The full Retrofit Response is forwarded, so the listener can read the status and
                // headers as well as the body.
                identityKeysListener.onGetIdentityKeysSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                identityKeysListener.onGetIdentityKeysFailed(errormessage, error);
            }
        };

        // The no-argument RequestEmpty is used, so an empty body with no extended properties is
        // sent.
        RequestEmpty requestObj = new RequestEmpty();
        Call<ResponseIdentityKeys> call = NetworkService.create(headers, useCache).getIdentityKeys(requestObj);
        executeTask(taskId, call, identityKeysCallback, ResponseIdentityKeys.class);
    }


    /**
     * On success the listener gets the full Response; on failure it gets a message and an
     * ErrorObj.
     */
    public interface IdentityKeysListener {

        void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> responseBody);

        void onGetIdentityKeysFailed(String errorMessage, ErrorObj error);
    }

    public interface RecoverUserCallbackListener {

        void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> responseBody);

        void onValidateRecoverUserFailed(String errorMessage, ErrorObj error);
    }

}
