/*
 * Retrieves the list of other banks and hands the result to a listener. getBanks creates a
 * per-call adapter that translates BaseModel's onTaskSuccess and onTaskFailed into the listener's
 * onSuccess and onFail. It then submits the call through the inherited executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBankGetBanksResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBanksBanksModel extends BaseModel<OtherBankGetBanksResponse> {

    private OtherBanksBanksModelListener otherBanksBanksModelListener;

    public OtherBanksBanksModel(OtherBanksBanksModelListener otherBanksBanksModelListener) {
        this.otherBanksBanksModelListener = otherBanksBanksModelListener;
    }

    public void getBanks(int taskId, boolean useCache, HashMap<String, String> headers) {
        // The anonymous class holds a reference to this model and uses its listener field when the
        // task finishes.
        BaseModel.BaseModelInterface<OtherBankGetBanksResponse> baseModelInterface = new BaseModel.BaseModelInterface<OtherBankGetBanksResponse>() {
            @Override
            public void onTaskSuccess(Call<OtherBankGetBanksResponse> call, Response<OtherBankGetBanksResponse> response) {
                otherBanksBanksModelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                otherBanksBanksModelListener.onFail(message, error);
            }
        };

        // The headers and cache flag go to NetworkService, and the null endpoint leaves the base
        // URL to its default.
        Call<OtherBankGetBanksResponse> call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null)
                .otherBankGetBanks();
        // The response class passed here matches the call's type, OtherBankGetBanksResponse.
        executeTask(taskId, call, baseModelInterface, OtherBankGetBanksResponse.class);
    }

    public interface OtherBanksBanksModelListener {
        void onSuccess(Response<OtherBankGetBanksResponse> response);
        void onFail(String message, ErrorObj error);
    }

}
