/*
 * Fetches round-up account details for one user and hands the parsed body to a
 * RoundUpAccountDetailsModelListener. The callback built in callGetAccountDetails checks the body
 * with NetworkErrorManagement.validateResponse before reporting success. A body that fails that
 * check goes to the same failure callback as a transport error, but with a null message and a null
 * ErrorObj.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountDetailsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpAccountDetailsModel extends BaseModel<RoundUpGetAccountDetailsResponse> {
    private final RoundUpAccountDetailsModelListener roundUpAccountDetailsModelListener;

    public interface RoundUpAccountDetailsModelListener {
        void onGetAccountDetailsSuccess(RoundUpGetAccountDetailsResponse getAccountDetailsResponseResponse);

        void onGetAccountDetailsFail(String message, ErrorObj errorObj);
    }

    public RoundUpAccountDetailsModel(RoundUpAccountDetailsModelListener roundUpAccountDetailsModelListener) {
        this.roundUpAccountDetailsModelListener = roundUpAccountDetailsModelListener;
    }

    /**
     * userId is the only request input. The service is created with no headers, no cache and a
     * null endpoint argument, and serviceCode goes unchanged to executeTask to tag the request.
     */
    public void callGetAccountDetails(int serviceCode, String userId) {
        BaseModelInterface<RoundUpGetAccountDetailsResponse> callback = new BaseModelInterface<RoundUpGetAccountDetailsResponse>() {
            @Override
            public void onTaskSuccess(Call<RoundUpGetAccountDetailsResponse> call, Response<RoundUpGetAccountDetailsResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpAccountDetailsModelListener.onGetAccountDetailsSuccess(response.body());
                } else {
                    // Routing through its own onTaskFailed keeps one failure path, so the listener
                    // gets onGetAccountDetailsFail(null, null) here and must accept null
                    // arguments.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpAccountDetailsModelListener.onGetAccountDetailsFail(message, errorObj);
            }
        };

        executeTask(serviceCode,
                NetworkService.createCustomService(null, false,
                        MobileApiInterface.class, null)
                        .roundUpGetAccountDetails(userId),
                callback, RoundUpGetAccountDetailsResponse.class);

    }

}
