/*
 * Fetches the information shown before closing a round-up account and hands it to a
 * RoundUpInfoCloseModelListener. callGetCloseAccountInfo calls roundUpEntryGetAccountInfoClose
 * with no arguments, no headers and no caching, and passes it to executeTask with a callback. That
 * callback calls onGetInfoCloseAccountSuccess only when NetworkErrorManagement.validateResponse
 * approves the body. Otherwise it calls its own onTaskFailed with nulls, ending in
 * onGetInfoCloseAccountFail.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetCloseAccountInfoResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpInfoCloseAccountModel extends BaseModel<RoundUpGetCloseAccountInfoResponse> {
    private final RoundUpInfoCloseModelListener roundUpInfoCloseModelListener;

    public interface RoundUpInfoCloseModelListener {
        void onGetInfoCloseAccountSuccess(RoundUpGetCloseAccountInfoResponse getAccountRoundUpInfoCloseResponse);

        void onGetInfoCloseAccountFail(String message, ErrorObj errorObj);
    }

    public RoundUpInfoCloseAccountModel(RoundUpInfoCloseModelListener roundUpInfoCloseModelListener) {
        this.roundUpInfoCloseModelListener = roundUpInfoCloseModelListener;
    }

    /**
     * serviceCode is the only input and is used only to tag the task in executeTask. The response
     * class given is RoundUpGetCloseAccountInfoResponse.
     */
    public void callGetCloseAccountInfo(int serviceCode) {
        BaseModelInterface<RoundUpGetCloseAccountInfoResponse> callback = new BaseModelInterface<RoundUpGetCloseAccountInfoResponse>() {
            @Override
            public void onTaskSuccess(Call<RoundUpGetCloseAccountInfoResponse> call, Response<RoundUpGetCloseAccountInfoResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpInfoCloseModelListener.onGetInfoCloseAccountSuccess(response.body());
                } else {
                    // A body that fails validation reaches the listener as
                    // onGetInfoCloseAccountFail(null, null).
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpInfoCloseModelListener.onGetInfoCloseAccountFail(message, errorObj);
            }
        };

        executeTask(serviceCode,
                NetworkService.createCustomService(null, false,
                        MobileApiInterface.class, null)
                        .roundUpEntryGetAccountInfoClose(),
                callback, RoundUpGetCloseAccountInfoResponse.class);

    }

}
