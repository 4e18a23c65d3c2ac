/*
 * Requests branch details from the mobile API and delivers the parsed body, or the error, to a
 * listener given at construction. getBranchDetails creates the Retrofit call and passes it to
 * BaseModel.executeTask with this object as the callback, so BaseModel decides which of
 * onTaskSuccess and onTaskFailed runs.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.BranchDetailsRequest;
import com.obledor.com.bt.network.objects.responses.BranchDetailsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BranchDetailsModel extends BaseModel implements BaseModel.BaseModelInterface<BranchDetailsResponse> {

    public BranchDetailsModel(BranchDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * The tag, useCache and headers go to BaseModel and NetworkService unchanged. The
     * endpoint is read from the session singleton at call time.
     */
    public void getBranchDetails(int componentTag, boolean useCache, HashMap<String, String> customHeaders, BranchDetailsRequest branchDetailsRequest) {
        Call<BranchDetailsResponse> getBranchDetails = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getBranchDetails(branchDetailsRequest);

        executeTask(componentTag, getBranchDetails, this, BranchDetailsResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<BranchDetailsResponse> call, Response<BranchDetailsResponse> response) {
        // The listener gets response.body() directly; nothing here inspects it.
        listener.onGetBranchDetailsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error details pass through unchanged.
        listener.onGetBranchDetailsFailed(errorMessage, errorObj);
    }

    public interface BranchDetailsListener {
        void onGetBranchDetailsSuccess(BranchDetailsResponse branchDetailsResponse);

        void onGetBranchDetailsFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Public, so code outside the class can swap it; both callbacks call it without a null check,
     * so it must be set before a task completes.
     */
    public BranchDetailsListener listener;
}
