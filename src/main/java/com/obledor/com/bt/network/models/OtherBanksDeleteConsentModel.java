/*
 * Revokes one consent at another bank and reports the result through a listener. deleteConsent
 * wraps a DeleteConsentRequest around the given id, builds the call, and submits it through
 * executeTask inside a try block. The anonymous adapter forwards BaseModel's success or failure to
 * the listener's onSuccess or onFail.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.DeleteConsentRequest;
import com.obledor.com.bt.network.objects.responses.psd2.manage.unlink.DeleteConsentsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBanksDeleteConsentModel extends BaseModel<DeleteConsentsResponse> {

    /**
     * This listener type is nested in this class, so it is distinct from OtherBanksConsentModel's
     * listener of the same name.
     */
    private OtherBanksConsentModelListener otherBanksConsentModelListener;

    public OtherBanksDeleteConsentModel(OtherBanksConsentModelListener otherBanksBanksModelListener) {
        this.otherBanksConsentModelListener = otherBanksBanksModelListener;
    }

    /**
     * consendId is the only value identifying which consent to delete.
     */
    public void deleteConsent(int taskId, boolean useCache, HashMap<String,String> headers, String consendId) {
        BaseModelInterface<DeleteConsentsResponse> baseModelInterface = new BaseModelInterface<DeleteConsentsResponse>() {
            @Override
            public void onTaskSuccess(Call<DeleteConsentsResponse> call, Response<DeleteConsentsResponse> response) {
                otherBanksConsentModelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                otherBanksConsentModelListener.onFail(message, error);
            }
        };

        Call<DeleteConsentsResponse> call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null)
                .deleteConsents(new DeleteConsentRequest(null,consendId));
        // If executeTask throws synchronously, the exception is printed and swallowed, and no
        // listener method is called.
        try {
            executeTask(taskId, call, baseModelInterface, DeleteConsentsResponse.class);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public interface OtherBanksConsentModelListener {
        void onSuccess(Response<DeleteConsentsResponse> response);
        void onFail(String message, ErrorObj error);
    }
}
