/*
 * Sends a CIP online new-request creation to the mobile API and passes the outcome to a listener
 * given at construction. create builds a one-off anonymous callback and gets a Retrofit call from
 * a service built with the caller's extra headers. It then hands the call and the callback to the
 * inherited executeTask under the caller's task id. The callback forwards the raw Response on
 * success, or the failure message and ErrorObj on failure, unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestCreationRequest;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestCreationResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CIPOnlineNewRequestCreationModel extends BaseModel {

    /**
     * Set once in the constructor and read by both callbacks, so it must be non-null before either
     * outcome arrives.
     */
    private CIPOnlineNewRequestCreationModelListener modelListener;

    public CIPOnlineNewRequestCreationModel(CIPOnlineNewRequestCreationModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void create(int taskId, CIPOnlineNewRequestCreationRequest cipOnlineNewRequestCreationRequest, HashMap<String, String> extraHeaders) {

        // A new callback object is created for each call instead of the model implementing the
        // callback interface itself, as most sibling models do.
        BaseModelInterface<CIPOnlineNewRequestCreationResponse> job = new BaseModelInterface<CIPOnlineNewRequestCreationResponse>() {
            @Override
            public void onTaskSuccess(Call<CIPOnlineNewRequestCreationResponse> call, Response<CIPOnlineNewRequestCreationResponse> response) {
                modelListener.onCIPOnlineNewRequestCreationSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj errorObj) {
                modelListener.onCIPOnlineNewRequestCreationFail(failMessage, errorObj);
            }
        };
        // Caching is off. The endpoint argument is null, where sibling models pass the
        // SessionInformation project endpoint.
        executeTask(taskId, NetworkService.createCustomService(extraHeaders, false, MobileApiInterface.class, null).cIPOnlineNewRequestCreation(cipOnlineNewRequestCreationRequest), job, CIPOnlineNewRequestCreationResponse.class);
    }

    /**
     * The implementer receives the untouched Response, so reading the body and checking the status
     * is its job.
     */
    public interface CIPOnlineNewRequestCreationModelListener {
        void onCIPOnlineNewRequestCreationSuccess(Response<CIPOnlineNewRequestCreationResponse> response);

        void onCIPOnlineNewRequestCreationFail(String failMessage, ErrorObj errorObj);
    }

}
