/*
 * Loads the data needed to modify round-up settings and returns it to a
 * RoundUpModifyInfoModelListener. callGetModifyInfo builds a parameterless roundUpModifyInfo call
 * without headers or caching and passes it to executeTask with a callback. The callback checks the
 * body with NetworkErrorManagement.validateResponse. Only an approved body reaches
 * onCallGetModifyInfoSuccess; a rejected one goes to onCallGetModifyInfoFail with null arguments.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpModifyInfoModel extends BaseModel<RoundUpModifyInfoResponse> {
    private final RoundUpModifyInfoModelListener roundUpModifyInfoModelListener;

    public interface RoundUpModifyInfoModelListener {
        void onCallGetModifyInfoSuccess(RoundUpModifyInfoResponse getModifyInfogetUpSaveResponseResponse);

        void onCallGetModifyInfoFail(String message, ErrorObj errorObj);
    }

    public RoundUpModifyInfoModel(RoundUpModifyInfoModelListener roundUpModifyInfoModelListener) {
        this.roundUpModifyInfoModelListener = roundUpModifyInfoModelListener;
    }

    /**
     * The request carries no data; serviceCode only tags the task for executeTask.
     */
    public void callGetModifyInfo(int serviceCode) {
        BaseModelInterface<RoundUpModifyInfoResponse> callback = new BaseModelInterface<RoundUpModifyInfoResponse>() {
            @Override
            public void onTaskSuccess(Call<RoundUpModifyInfoResponse> call, Response<RoundUpModifyInfoResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpModifyInfoModelListener.onCallGetModifyInfoSuccess(response.body());
                } else {
                    // Uses the failure callback so a rejected body and a transport error both end
                    // in onCallGetModifyInfoFail; here both arguments are null.
                    onTaskFailed(null, null);
                }
            }


            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpModifyInfoModelListener.onCallGetModifyInfoFail(message, errorObj);
            }
        };

        executeTask(serviceCode,
                NetworkService.createCustomService(null, false,
                        MobileApiInterface.class, null)
                        .roundUpModifyInfo(),
                callback, RoundUpModifyInfoResponse.class);

    }

}
