/*
 * Sends the confirmation for a balance deeplink flow and passes the result to a listener given at
 * construction. Each confirm call builds a new API service from the caller's headers and calls the
 * balance confirm endpoint. It then hands that call to the inherited executeTask with an adapter
 * that forwards to the listener.
 */
package com.obledor.com.bt.network.models.manageopenbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmRequest;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ManageOpenBankingDeeplinkBalanceConfirmModel extends BaseModel<ManageOpenBankingDeeplinkResponse> {

    /**
     * The listener must not be null, because both callbacks below call it directly.
     */
    private final ManageOpenBankingDeeplinkBalanceConfirmModelListener manageOpenBankingDeeplinkBalanceConfirmModelListener;

    public interface ManageOpenBankingDeeplinkBalanceConfirmModelListener {
        void onSuccess(ManageOpenBankingDeeplinkResponse response);
        void onFail(String message, ErrorObj error);
    }

    public ManageOpenBankingDeeplinkBalanceConfirmModel(ManageOpenBankingDeeplinkBalanceConfirmModelListener manageOpenBankingDeeplinkBalanceConfirmModelListener) {
        this.manageOpenBankingDeeplinkBalanceConfirmModelListener = manageOpenBankingDeeplinkBalanceConfirmModelListener;
    }

    public void confirm(int tag, HashMap<String, String> headers, ManageOpenBankingDeeplinkBalanceConfirmRequest request) {

        // On success only the response body goes to the listener. On failure the message and error
        // object pass through untouched, so the listener never sees the HTTP status.
        BaseModelInterface<ManageOpenBankingDeeplinkResponse> baseModelInterface = new BaseModelInterface<ManageOpenBankingDeeplinkResponse>() {
            @Override
            public void onTaskSuccess(Call<ManageOpenBankingDeeplinkResponse> call, Response<ManageOpenBankingDeeplinkResponse> response) {
                manageOpenBankingDeeplinkBalanceConfirmModelListener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingDeeplinkBalanceConfirmModelListener.onFail(message, errorObj);
            }
        };

        // A new service is made for each call from the caller's headers. The false and null sit
        // where EMSOrderNumberModel passes useCache and the session project endpoint.
        Call<ManageOpenBankingDeeplinkResponse> call = NetworkService
                .createCustomService(headers, false, MobileApiInterface.class, null)
                .openBankingBalanceConfirm(request);

        // The caller's tag goes through as given. The response class is the same
        // ManageOpenBankingDeeplinkResponse used by the account and payment deeplink
        // confirmations.
        executeTask(tag, call, baseModelInterface, ManageOpenBankingDeeplinkResponse.class);
    }
}
