/*
 * Loads history entries from the mobile API and reports them to a listener. Unlike the other
 * models here, this class is not its own callback: getHistory builds an anonymous
 * BaseModelInterface on each call, which forwards success with the full Response and failure with
 * the error details. The call uses no custom headers, a null endpoint argument and the class-wide
 * COMPONENT_TAG.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CIPHistoryRequest;
import com.obledor.com.bt.network.objects.responses.CIPHistoryResponse;

import retrofit2.Call;
import retrofit2.Response;

public class CIPHistoryModel extends BaseModel {

    /**
     * Taken from the class hash code and shared by every instance, so concurrent history requests
     * all run under one tag.
     */
    public static final Integer COMPONENT_TAG = CIPHistoryModel.class.hashCode();
    private CIPHistoryModelListener modelListener;

    public CIPHistoryModel(CIPHistoryModelListener cipHistoryModelListener) {
        this.modelListener = cipHistoryModelListener;
    }

    public void getHistory(boolean useCache, CIPHistoryRequest request){
        // A fresh callback is created per request and reads modelListener when the task completes,
        // not when it starts.
        BaseModel.BaseModelInterface modelInterface = new BaseModel.BaseModelInterface<CIPHistoryResponse>() {
            @Override
            public void onTaskSuccess(Call<CIPHistoryResponse> call, Response<CIPHistoryResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };
        Call<CIPHistoryResponse> cipHistory = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, null).getCIPHistory(request);
        executeTask(COMPONENT_TAG, cipHistory, modelInterface, CIPHistoryResponse.class);
    }

    public interface CIPHistoryModelListener {
        void onSuccess(Response<CIPHistoryResponse> response);
        void onFail(String errorMessage, ErrorObj errorObj);
    }

}
