/*
 * Fetches the user's consents for other banks and reports them to a listener. getConsent builds
 * the call, wraps the listener in an adapter for BaseModel's callbacks, and submits the call
 * through executeTask inside a try block. A later success or failure reaches the listener through
 * onSuccess or onFail.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBanksConsentModel extends BaseModel<ConsentsResponse> {

    private OtherBanksConsentModelListener otherBanksConsentModelListener;

    /**
     * The parameter name differs from the field, but the argument is stored as this model's
     * consent listener.
     */
    public OtherBanksConsentModel(OtherBanksConsentModelListener otherBanksBanksModelListener) {
        this.otherBanksConsentModelListener = otherBanksBanksModelListener;
    }

    public void getConsent(int taskId, boolean useCache, HashMap<String,String> headers) {
        BaseModel.BaseModelInterface<ConsentsResponse> baseModelInterface = new BaseModel.BaseModelInterface<ConsentsResponse>() {
            @Override
            public void onTaskSuccess(Call<ConsentsResponse> call, Response<ConsentsResponse> response) {
                otherBanksConsentModelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                otherBanksConsentModelListener.onFail(message, error);
            }
        };

        Call<ConsentsResponse> call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null)
                .getConsents();
        // An exception thrown synchronously by executeTask is printed and swallowed, so in that
        // case neither listener method runs and the caller gets no callback.
        try {
            executeTask(taskId, call, baseModelInterface, ConsentsResponse.class);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public interface OtherBanksConsentModelListener {
        void onSuccess(Response<ConsentsResponse> response);
        void onFail(String message, ErrorObj error);
    }

}
