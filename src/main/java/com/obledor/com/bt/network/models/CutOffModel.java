/*
 * Requests cut-off deposit data with a WithdrawCutOffRequest. It forwards the full Response, or
 * the failure message and ErrorObj, to a CutOffModelListener. getCutOffDeposits uses the session's
 * project endpoint with no headers and the cache off, and passes this model to executeTask as the
 * callback.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WithdrawCutOffRequest;
import com.obledor.com.bt.network.objects.responses.WithdrawCutOffResponse;

import retrofit2.Call;
import retrofit2.Response;

public class CutOffModel extends BaseModel implements BaseModel.BaseModelInterface<WithdrawCutOffResponse> {
    private CutOffModelListener modelListener;

    public CutOffModel(CutOffModelListener listener) {
        this.modelListener = listener;
    }

    /**
     * The callbacks have generic names, onSuccess and onFail. The listener gets the whole Retrofit
     * Response, so reading the body and status is left to it.
     */
    public interface CutOffModelListener {
        void onSuccess(Response<WithdrawCutOffResponse> response);

        void onFail(String errorMessage, ErrorObj error);
    }

    /**
     * componentTag is passed to executeTask unchanged; the request is sent as given.
     */
    public void getCutOffDeposits(int componentTag, WithdrawCutOffRequest request) {
        Call<WithdrawCutOffResponse> call =
                NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .getCutOffDeposits(request);
        executeTask(componentTag, call, this, WithdrawCutOffResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<WithdrawCutOffResponse> call, Response<WithdrawCutOffResponse> response) {
        modelListener.onSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        modelListener.onFail(errorMessage, error);
    }
}
