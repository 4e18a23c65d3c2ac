/*
 * Asks the mobile API for the BT24 activation status of an activation code and relays the result
 * to one listener. getBT24ActivationStatus builds the call on the session's project endpoint and
 * runs it through BaseModel.executeTask with this object as the callback, which routes the outcome
 * to onTaskSuccess or onTaskFailed.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.bt24activation.BT24ActivationResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BT24ActivationModel extends BaseModel implements BaseModel.BaseModelInterface<BT24ActivationResponse> {

    private BT24ActivationListener listener;

    public interface BT24ActivationListener {
        void onBT24ActivationSuccess(BT24ActivationResponse response);
        void onBT24ActivationFailed(String errorMessage, ErrorObj errorObj);
    }

    public BT24ActivationModel(BT24ActivationListener listener) {
        this.listener = listener;
    }

    /**
     * The activation code is the only request data; the tag, cache flag and headers are passed
     * unchanged to NetworkService and BaseModel.
     */
    public void getBT24ActivationStatus(int componentTag, boolean useCache, HashMap<String, String> customHeaders, String activationCode) {
        Call<BT24ActivationResponse> request = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .BT24Activation(activationCode);

        executeTask(componentTag, request, this, BT24ActivationResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<BT24ActivationResponse> call, Response<BT24ActivationResponse> response) {
        // Forwards the parsed body, not the Retrofit Response, so the listener cannot see status
        // or headers.
        listener.onBT24ActivationSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onBT24ActivationFailed(errorMessage, errorObj);
    }

}
