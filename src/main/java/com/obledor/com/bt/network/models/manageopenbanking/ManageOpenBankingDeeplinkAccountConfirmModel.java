/*
 * Sends the confirmation for an account deeplink flow and passes the result to a listener given at
 * construction. Each confirm call builds a new API service from the caller's headers and targets
 * the account confirm endpoint. It then runs the call through the inherited executeTask with an
 * adapter that forwards to the listener.
 */
package com.obledor.com.bt.network.models.manageopenbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmRequest;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ManageOpenBankingDeeplinkAccountConfirmModel extends BaseModel<ManageOpenBankingDeeplinkResponse> {

    /**
     * The listener must be non-null, since neither adapter callback checks it before use.
     */
    private final ManageOpenBankingDeeplinkAccountConfirmModelListener manageOpenBankingDeeplinkAccountConfirmModelListener;

    public interface ManageOpenBankingDeeplinkAccountConfirmModelListener {
        void onSuccess(ManageOpenBankingDeeplinkResponse response);
        void onFail(String message, ErrorObj error);
    }

    public ManageOpenBankingDeeplinkAccountConfirmModel(ManageOpenBankingDeeplinkAccountConfirmModelListener manageOpenBankingDeeplinkAccountConfirmModelListener) {
        this.manageOpenBankingDeeplinkAccountConfirmModelListener = manageOpenBankingDeeplinkAccountConfirmModelListener;
    }

    public void confirm(int tag, HashMap<String, String> headers, ManageOpenBankingDeeplinkAccountConfirmRequest request) {

        // Success forwards only response.body(), and failure forwards the message and error object
        // unchanged, so the Retrofit call and status are dropped.
        BaseModelInterface<ManageOpenBankingDeeplinkResponse> baseModelInterface = new BaseModelInterface<ManageOpenBankingDeeplinkResponse>() {
            @Override
            public void onTaskSuccess(Call<ManageOpenBankingDeeplinkResponse> call, Response<ManageOpenBankingDeeplinkResponse> response) {
                manageOpenBankingDeeplinkAccountConfirmModelListener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingDeeplinkAccountConfirmModelListener.onFail(message, errorObj);
            }
        };

        // A service is created for each request from the given headers. The false and null fill
        // the slots where EMSOrderNumberModel passes its useCache flag and project endpoint.
        Call<ManageOpenBankingDeeplinkResponse> call = NetworkService
                .createCustomService(headers, false, MobileApiInterface.class, null)
                .openBankingAccountConfirm(request);

        // The tag is handed on as given, together with ManageOpenBankingDeeplinkResponse.class,
        // which is shared with the balance and payment deeplink confirmations.
        executeTask(tag, call, baseModelInterface, ManageOpenBankingDeeplinkResponse.class);
    }
}
