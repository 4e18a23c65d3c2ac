/*
 * Searches other banks using criteria in a request object and reports the matches to a listener.
 * getFilteredBanks builds an adapter that forwards BaseModel's two callbacks to the listener. It
 * then sends the request as the call's argument and submits the call through the inherited
 * executeTask. The caller supplies the filter, headers and cache flag.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankFilteredBanksRequest;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBankGetFilteredBanksResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBanksFilteredBanksModel extends BaseModel<OtherBankGetFilteredBanksResponse> {

    /**
     * Despite the name, this field holds an OtherBanksFilteredBanksModelListener.
     */
    private OtherBanksFilteredBanksModelListener otherBanksBanksModelListener;

    public OtherBanksFilteredBanksModel(OtherBanksFilteredBanksModelListener otherBanksBanksModelListener) {
        this.otherBanksBanksModelListener = otherBanksBanksModelListener;
    }

    /**
     * The request object is passed to the service as is and is not checked or copied here.
     */
    public void getFilteredBanks(int taskId, boolean useCache, HashMap<String, String> headers, OtherBankFilteredBanksRequest request) {
        BaseModelInterface<OtherBankGetFilteredBanksResponse> baseModelInterface = new BaseModelInterface<OtherBankGetFilteredBanksResponse>() {
            @Override
            public void onTaskSuccess(Call<OtherBankGetFilteredBanksResponse> call, Response<OtherBankGetFilteredBanksResponse> response) {
                otherBanksBanksModelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                otherBanksBanksModelListener.onFail(message, error);
            }
        };
        // The endpoint argument is null, so the base URL comes from NetworkService's default.
        Call<OtherBankGetFilteredBanksResponse> call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null)
                .otherBankGetFilteredBanks(request);
        // The task id lets the caller match this result with its request.
        executeTask(taskId, call, baseModelInterface, OtherBankGetFilteredBanksResponse.class);
    }

    public interface OtherBanksFilteredBanksModelListener {
        void onSuccess(Response<OtherBankGetFilteredBanksResponse> response);
        void onFail(String message, ErrorObj error);
    }

}
