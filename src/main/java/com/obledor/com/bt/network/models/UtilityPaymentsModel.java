/*
 * Submits a utility payment to the session's project endpoint and reports the transaction
 * response, or an error, to the listener held by this model. makeUtilityPayments builds the API
 * service from the caller's headers and cache flag, then passes the call to the inherited
 * executeTask with this model as the callback.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.UtilityPaymentsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UtilityPaymentsModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    private UtilityPaymentsListener listener;

    public UtilityPaymentsModel(UtilityPaymentsListener listener) {
        this.listener = listener;
    }

    public void makeUtilityPayments(int componentTag, boolean useCache, HashMap<String, String> headers, UtilityPaymentsRequest request) {
        // The endpoint is looked up from the SessionInformation singleton each time a payment is
        // made, so it follows the current session.
        MobileApiInterface apiInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        executeTask(componentTag, apiInterface.utilityPayments(request), this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // Passes the full Response, which leaves the listener to read the body and check the
        // status itself.
        listener.onUtilityPaymentsSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onUtilityPaymentsFailed(errorMessage, errorObj);
    }

    public interface UtilityPaymentsListener {
        void onUtilityPaymentsSuccess(Response<GenericTransactionResponse> response);

        void onUtilityPaymentsFailed(String message, ErrorObj errorObj);
    }
}
