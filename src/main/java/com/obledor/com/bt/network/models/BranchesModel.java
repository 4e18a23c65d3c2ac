/*
 * Fetches the delivery branches for an account request from the mobile API and passes the result
 * to one listener. getDeliveryBranch builds the call on the session's project endpoint.
 * BaseModel.executeTask then runs it and calls back onTaskSuccess or onTaskFailed on this object,
 * each forwarding to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestAccountBranchesRequest;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BranchesModel extends BaseModel implements BaseModel.BaseModelInterface<BranchesAccountResponse> {

    public BranchesModel(BranchesListener listener) {
        this.listener = listener;
    }

    /**
     * Tag, cache flag and headers go to BaseModel and NetworkService unchanged; only the request
     * object reaches the API method.
     */
    public void getDeliveryBranch(int componentTag, boolean useCache, HashMap<String, String> customHeaders, RequestAccountBranchesRequest requestDeliveryBranch) {
        Call<BranchesAccountResponse> getDeliveryBranch = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getDeliveryBranch(requestDeliveryBranch);

        executeTask(componentTag, getDeliveryBranch, this, BranchesAccountResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<BranchesAccountResponse> call, Response<BranchesAccountResponse> response) {
        listener.onGetDeliveryBranchSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetDeliveryBranchFailed(errorMessage, errorObj);
    }

    public interface BranchesListener {
        void onGetDeliveryBranchSuccess(BranchesAccountResponse branchesAccountResponse);

        void onGetDeliveryBranchFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Public and read on each callback with no null check, so it must be non-null when a task
     * completes.
     */
    public BranchesListener listener;
}
