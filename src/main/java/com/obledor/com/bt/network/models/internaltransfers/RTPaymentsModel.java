/*
 * Submits a payment built as an RTPaymentRequest and relays the outcome to a listener, with the
 * same self-callback shape as the foreign exchange models. makeRTPayment creates the service with
 * the caller's headers and the session's project endpoint, then passes this model as the callback
 * to executeTask. Both callbacks forward to the listener without validation or null checks. The
 * listener must be non-null and must examine the Response itself.
 */
package com.obledor.com.bt.network.models.internaltransfers;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTPaymentRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RTPaymentsModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    RTPaymentsListener listener;

    public RTPaymentsModel(RTPaymentsListener listener) {
        this.listener = listener;
    }

    public void makeRTPayment(int requestId, HashMap<String, String> headers, RTPaymentRequest RTPaymentRequest) {
        // The project endpoint is read from the session singleton each time a payment is made, not
        // cached in the model.
        Call call = NetworkService.createCustomService(headers, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).makeRTPayment(RTPaymentRequest);
        super.executeTask(requestId, call, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        listener.onRTPaymentSuccess(response);
    }

    @Override
    public void onTaskFailed(String error, ErrorObj aErrorDetails) {
        // The raw message and ErrorObj pass through as received; turning them into display text is
        // left to the listener.
        listener.onRTPaymentFailed(error, aErrorDetails);
    }

    public interface RTPaymentsListener {
        void onRTPaymentSuccess(Response<GenericTransactionResponse> response);

        void onRTPaymentFailed(String error, ErrorObj errorDetails);
    }
}
