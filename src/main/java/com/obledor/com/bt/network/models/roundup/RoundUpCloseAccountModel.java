/*
 * Closes a round-up account and reports the GenericTransactionResponse to a
 * RoundUpCloseAccountModelListener. roundUpCloseAccount sends the request with the caller's full
 * header map and no caching, then passes the call and callback to executeTask. On success, the
 * callback accepts the body only if NetworkErrorManagement.validateResponse approves it. A
 * rejected body is reported through onFail with a null message and ErrorObj, the same method that
 * transport failures reach.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCloseAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpCloseAccountModel extends BaseModel<GenericTransactionResponse> {
    private final RoundUpCloseAccountModelListener roundUpCloseAccountModelListener;

    public interface RoundUpCloseAccountModelListener {
        void onSuccess(GenericTransactionResponse response);

        void onFail(String message, ErrorObj errorObj);
    }

    public RoundUpCloseAccountModel(RoundUpCloseAccountModelListener roundUpCloseAccountModelListener) {
        this.roundUpCloseAccountModelListener = roundUpCloseAccountModelListener;
    }

    /**
     * allHeaders is forwarded to createCustomService unchanged, unlike the read-only round-up
     * calls, which pass null. The response class handed to executeTask is
     * GenericTransactionResponse.
     */
    public void roundUpCloseAccount(int serviceCode, RoundUpCloseAccountRequest roundUpCloseAccountRequest,
                                    HashMap<String, String> allHeaders) {
        BaseModelInterface<GenericTransactionResponse> callback = new BaseModelInterface<GenericTransactionResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpCloseAccountModelListener.onSuccess(response.body());
                } else {
                    // Reuses the failure path, so onFail(null, null) means the server answered but
                    // the body failed validation.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpCloseAccountModelListener.onFail(message, errorObj);
            }
        };
        executeTask(serviceCode,
                NetworkService.createCustomService(allHeaders, false,
                        MobileApiInterface.class, null)
                        .roundUpCloseAccount(roundUpCloseAccountRequest),
                callback, GenericTransactionResponse.class);

    }

}
