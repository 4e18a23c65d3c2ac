/*
 * Sends an open banking payment confirmation and passes the outcome to a listener given at
 * construction. Each confirm call builds a new API service from the caller's headers. It then
 * wraps the listener in an adapter and hands the call, tag and adapter to the inherited
 * executeTask.
 */
package com.obledor.com.bt.network.models.manageopenbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingConfirmPaymentRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ManageOpenBankingConfirmPaymentModel extends BaseModel<GenericItemListResponse> {

    /**
     * Callers must pass a non-null listener, because both adapter callbacks use it without a null
     * check.
     */
    private final ManageOpenBankingConfirmPaymentModelListener manageOpenBankingAuthorizationsModelListener;

    public interface ManageOpenBankingConfirmPaymentModelListener {
        void onSuccess(GenericItemListResponse response);
        void onFail(String message, ErrorObj error);
    }

    public ManageOpenBankingConfirmPaymentModel(ManageOpenBankingConfirmPaymentModelListener manageOpenBankingAuthorizationsModelListener) {
        this.manageOpenBankingAuthorizationsModelListener = manageOpenBankingAuthorizationsModelListener;
    }

    public void confirm(int tag, HashMap<String, String> headers, ManageOpenBankingConfirmPaymentRequest request) {

        // The adapter forwards only the response body on success, and the message and error object
        // on failure, so the listener never sees the Retrofit call or HTTP status.
        BaseModelInterface<GenericItemListResponse> baseModelInterface = new BaseModelInterface<GenericItemListResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
                manageOpenBankingAuthorizationsModelListener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingAuthorizationsModelListener.onFail(message, errorObj);
            }
        };

        // A new service is built for every call. It passes false and null in the same argument
        // positions where EMSOrderNumberModel passes its useCache flag and the session's project
        // endpoint.
        Call<GenericItemListResponse> call = NetworkService
                .createCustomService(headers, false, MobileApiInterface.class, null)
                .openBankingConfirmPayment(request);

        // The caller's tag is passed through unchanged, and GenericItemListResponse.class names
        // the type the base class works with.
        executeTask(tag, call, baseModelInterface, GenericItemListResponse.class);
    }
}
