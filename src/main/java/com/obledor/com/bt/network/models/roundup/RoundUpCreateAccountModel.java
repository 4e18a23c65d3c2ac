/*
 * Opens a round-up account from a RoundUpCreateAccountRequest and returns the
 * RoundUpCreateAccountResponse to a RoundUpCreateAccountModelListener. roundUpCreateAccount builds
 * the call with the caller's headers and caching disabled, then gives it and a callback to
 * executeTask. The callback reports success only after NetworkErrorManagement.validateResponse
 * accepts the body. Otherwise it calls its own onTaskFailed with nulls, so validation failures and
 * transport failures both arrive at onFail.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpCreateAccountResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpCreateAccountModel extends BaseModel<RoundUpCreateAccountResponse> {
    private final RoundUpCreateAccountModelListener roundUpCreateAccountModelListener;

    public interface RoundUpCreateAccountModelListener {
        void onSuccess(RoundUpCreateAccountResponse roundUpCreateAccountResponse);

        void onFail(String message, ErrorObj errorObj);
    }

    public RoundUpCreateAccountModel(RoundUpCreateAccountModelListener roundUpCreateAccountModelListener) {
        this.roundUpCreateAccountModelListener = roundUpCreateAccountModelListener;
    }

    /**
     * The caller's header map goes to createCustomService as given, and serviceCode tags the task
     * in executeTask. The request object is passed straight to roundUpCreateAccount.
     */
    public void roundUpCreateAccount(int serviceCode, RoundUpCreateAccountRequest createAccountRequest,
                                     HashMap<String, String> allHeaders) {
        BaseModelInterface<RoundUpCreateAccountResponse> callback = new BaseModelInterface<RoundUpCreateAccountResponse>() {
            @Override
            public void onTaskSuccess(Call<RoundUpCreateAccountResponse> call, Response<RoundUpCreateAccountResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpCreateAccountModelListener.onSuccess(response.body());
                } else {
                    // The listener cannot distinguish this case by its arguments except that both
                    // are null, whereas transport failures normally carry a message or ErrorObj
                    // from the base model.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpCreateAccountModelListener.onFail(message, errorObj);
            }
        };
        executeTask(serviceCode,
                NetworkService.createCustomService(allHeaders, false,
                        MobileApiInterface.class, null)
                        .roundUpCreateAccount(createAccountRequest),
                callback, RoundUpCreateAccountResponse.class);

    }

}
