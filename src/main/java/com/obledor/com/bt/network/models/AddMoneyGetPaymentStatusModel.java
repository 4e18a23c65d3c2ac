/*
 * Requests the status of an add-money payment and passes it to a listener. getPaymentStatus wraps
 * the listener in an anonymous BaseModelInterface and runs otherBankGetPaymentStatus through
 * executeTask. The caller's tag, cache flag, extra headers and request object are all passed
 * through unchanged. Success forwards the body, and failure forwards the message and ErrorObj.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentStatusRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentStatusResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Typed to the status response, matching the callback built in getPaymentStatus.
 */
public class AddMoneyGetPaymentStatusModel extends BaseModel<AddMoneyGetPaymentStatusResponse> {

    /**
     * Must be non-null, because both callback paths call it directly.
     */
    private OtherBanksGetPaymentStatusModelListener otherBanksGetPaymentStatusModelListener;

    public AddMoneyGetPaymentStatusModel(OtherBanksGetPaymentStatusModelListener listener) {
        this.otherBanksGetPaymentStatusModelListener = listener;
    }

    /**
     * The caller controls the headers and caching. The endpoint argument is fixed at null.
     */
    public void getPaymentStatus(int tag, boolean usesCache, HashMap<String, String> additionalHeaders, AddMoneyPaymentStatusRequest request) {
        BaseModelInterface<AddMoneyGetPaymentStatusResponse> baseModelInterface = new BaseModelInterface<AddMoneyGetPaymentStatusResponse>() {
            @Override
            public void onTaskSuccess(Call<AddMoneyGetPaymentStatusResponse> call, Response<AddMoneyGetPaymentStatusResponse> response) {
                // Headers and HTTP status are dropped. Only the parsed body is passed on.
                otherBanksGetPaymentStatusModelListener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                otherBanksGetPaymentStatusModelListener.onFail(errorMessage, errorObj);
            }
        };

        // The additionalHeaders map is handed over as given and may be null.
        MobileApiInterface service = NetworkService.createCustomService(additionalHeaders,
                usesCache,
                MobileApiInterface.class,
                null);

        // The response class lets executeTask handle the body type.
        executeTask(tag, service.otherBankGetPaymentStatus(request),
                baseModelInterface,
                AddMoneyGetPaymentStatusResponse.class);
    }

    /**
     * Implemented by screens that wait for the payment status result.
     */
    public interface OtherBanksGetPaymentStatusModelListener {
        void onSuccess(AddMoneyGetPaymentStatusResponse responseObj);

        void onFail(String errorMessage, ErrorObj errorObj);
    }
}
