/*
 * Requests a loan payment plan and relays the result to a listener. getPaymentPlan builds the
 * paymentPlan call with null headers, the caller's caching flag and request body, and the
 * session's project endpoint. It hands the call, the id and this object as the callback to
 * executeTask. onTaskSuccess and onTaskFailed forward the full Response, or the message and error
 * object, to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.LoanPaymentPlanRequest;
import com.obledor.com.bt.network.objects.responses.LoanPaymentPlanResponse;

import retrofit2.Call;
import retrofit2.Response;

public class LoanPaymentPlanModel extends BaseModel implements BaseModel.BaseModelInterface<LoanPaymentPlanResponse> {

    /**
     * Public and assigned in the constructor; both callbacks dereference it, so it must be
     * non-null when a task completes.
     */
    public LoanPaymentPlanListener listener;

    public LoanPaymentPlanModel(LoanPaymentPlanListener listener) {
        this.listener = listener;
    }

    public void getPaymentPlan(int id, boolean cacheFinalResponse, LoanPaymentPlanRequest requestBody) {
        // Headers are null, so only the request body and the caching flag vary between calls.
        Call<LoanPaymentPlanResponse> call = NetworkService.createCustomService(null, cacheFinalResponse, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).paymentPlan(requestBody);
        executeTask(id, call, this, LoanPaymentPlanResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<LoanPaymentPlanResponse> call, Response<LoanPaymentPlanResponse> response) {
        // The full Response is forwarded, so the status and headers stay available to the
        // listener.
        listener.onGetPaymentPlanSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetPaymentPlanFailed(message, errorObj);
    }

    public interface LoanPaymentPlanListener {
        void onGetPaymentPlanSuccess(Response<LoanPaymentPlanResponse> response);

        void onGetPaymentPlanFailed(String message, ErrorObj errorObj);

    }
}
