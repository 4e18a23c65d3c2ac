/*
 * Asks the mobile API for the fee of a CIP online new request and reports the result to a
 * listener. getFee wraps two listener calls in an anonymous callback, builds the Retrofit call and
 * submits both to the inherited executeTask under the given task id. On success the full Response
 * is forwarded. On failure the message and ErrorObj pass through unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestFeeRequest;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestFeeResponse;

import retrofit2.Call;
import retrofit2.Response;

public class CIPOnlineNewRequestModel extends BaseModel {
    /**
     * Must be set before a result arrives; both callbacks dereference it without a check.
     */
    private CIPOnlineNewRequestModelListener modelListener;

    public CIPOnlineNewRequestModel(CIPOnlineNewRequestModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * Takes no extra headers. The headers and endpoint arguments are both null, and caching is
     * always off.
     */
    public void getFee(int taskId, CIPOnlineNewRequestFeeRequest cipOnlineNewRequestFeeRequest) {

        BaseModelInterface<CIPOnlineNewRequestFeeResponse> job = new BaseModelInterface<CIPOnlineNewRequestFeeResponse>() {
            @Override
            public void onTaskSuccess(Call<CIPOnlineNewRequestFeeResponse> call, Response<CIPOnlineNewRequestFeeResponse> response) {
                modelListener.onGetFeeSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj errorObj) {
                modelListener.onGetFeeFail(failMessage, errorObj);
            }
        };
        executeTask(taskId, NetworkService.createCustomService(null, false, MobileApiInterface.class, null).cIPOnlineNewRequestGetFee(cipOnlineNewRequestFeeRequest), job, CIPOnlineNewRequestFeeResponse.class);
    }

    /**
     * The same two-outcome shape as the creation model, but with its own method names.
     */
    public interface CIPOnlineNewRequestModelListener {
        void onGetFeeSuccess(Response<CIPOnlineNewRequestFeeResponse> response);

        void onGetFeeFail(String failMessage, ErrorObj errorObj);
    }

}
