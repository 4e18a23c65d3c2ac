/*
 * Submits a change to round-up settings and returns the RoundUpModifyResponse to a
 * RoundUpModifyModelListener. callModify sends the RoundUpModifyRequest with the caller's header
 * map and no caching, then passes the call and callback to executeTask. The callback calls
 * onCallModifySuccess only when NetworkErrorManagement.validateResponse accepts the body. A
 * rejected body is routed through onTaskFailed to onCallModifyFail with a null message and
 * ErrorObj.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpModifyRequest;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpModifyModel extends BaseModel<RoundUpModifyResponse> {
    private final RoundUpModifyModelListener roundUpModifyModelListener;

    public interface RoundUpModifyModelListener {
        void onCallModifySuccess(RoundUpModifyResponse roundUpModifygetUpSaveResponseResponse);

        void onCallModifyFail(String message, ErrorObj errorObj);
    }

    public RoundUpModifyModel(RoundUpModifyModelListener roundUpModifyModelListener) {
        this.roundUpModifyModelListener = roundUpModifyModelListener;
    }

    /**
     * allHeaders is forwarded as given to createCustomService, as in the other round-up calls that
     * change data. serviceCode only tags the task passed to executeTask.
     */
    public void callModify(int serviceCode, RoundUpModifyRequest modifyRequest,
                           HashMap<String, String> allHeaders) {
        BaseModelInterface<RoundUpModifyResponse> callback = new BaseModelInterface<RoundUpModifyResponse>() {
            @Override
            public void onTaskSuccess(Call<RoundUpModifyResponse> call, Response<RoundUpModifyResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpModifyModelListener.onCallModifySuccess(response.body());
                } else {
                    // Falling back to the failure callback means onCallModifyFail(null, null)
                    // signals a body that failed validation rather than a failed transport.
                    onTaskFailed(null, null);
                }
            }


            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpModifyModelListener.onCallModifyFail(message, errorObj);
            }
        };

        executeTask(serviceCode,
                NetworkService.createCustomService(allHeaders, false,
                        MobileApiInterface.class, null)
                        .roundUpModify(modifyRequest),
                callback, RoundUpModifyResponse.class);

    }

}
