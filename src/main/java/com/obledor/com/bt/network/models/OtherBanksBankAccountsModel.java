/*
 * Loads the user's accounts held at other banks and reports them through a listener.
 * getBankAccounts wraps the listener in an anonymous BaseModelInterface, builds the service with a
 * null endpoint argument, and passes the call to the inherited executeTask. executeTask decides
 * which of the two adapter methods runs.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.psd2.groupaccounts.BankAccountsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBanksBankAccountsModel extends BaseModel {

    /**
     * Read only inside the anonymous callback, so it has to be set before the request finishes.
     */
    private OtherBanksBankAccountsModelListener otherBanksBankAccountsModelListener;

    public OtherBanksBankAccountsModel(OtherBanksBankAccountsModelListener otherBanksBankAccountsModelListener) {
        this.otherBanksBankAccountsModelListener = otherBanksBankAccountsModelListener;
    }

    public void getBankAccounts(int taskId, boolean useCache, HashMap<String,String> headers) {
        // A new adapter is made per request and maps BaseModel's callback names onto onSuccess and
        // onFail.
        BaseModel.BaseModelInterface<BankAccountsResponse> baseModelInterface = new BaseModelInterface<BankAccountsResponse>() {
            @Override
            public void onTaskSuccess(Call<BankAccountsResponse> call, Response<BankAccountsResponse> response) {
                otherBanksBankAccountsModelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                otherBanksBankAccountsModelListener.onFail(message, error);
            }
        };
        // The endpoint argument is null here, so the base URL is whatever NetworkService chooses
        // when none is given.
        Call<BankAccountsResponse> call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null)
                .otherBankGetBankAccounts();
        executeTask(taskId, call, baseModelInterface, BankAccountsResponse.class);
    }

    public interface OtherBanksBankAccountsModelListener {
        void onSuccess(Response<BankAccountsResponse> response);
        void onFail(String message, ErrorObj error);
    }
}
