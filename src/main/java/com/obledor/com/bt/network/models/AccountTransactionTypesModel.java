/*
 * Requests the account transaction types under a fixed per-class tag and passes the full Retrofit
 * response to a listener. The callback is an anonymous BaseModelInterface built on each call,
 * which forwards success and failure to the listener. The service gets the caller's headers and
 * cache flag with a null endpoint argument.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.AccountTransactionTypesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AccountTransactionTypesModel extends BaseModel {

    /**
     * Derived from the Class object's hashCode, so every instance of this model uses the same tag.
     */
    private final static Integer COMPONENT_TAG = Integer.valueOf(AccountTransactionTypesModel.class.hashCode());

    private AccountTransactionTypesListener accountTransactionTypesListener;

    public AccountTransactionTypesModel(AccountTransactionTypesListener listener) {
        this.accountTransactionTypesListener = listener;
    }

    /**
     * No tag parameter is taken. Each request uses COMPONENT_TAG.
     */
    public void getAccountTransactionTypes(boolean usesCache, HashMap<String, String> additionalHeaders) {
        // Reads the listener field when the task completes, not when the request starts.
        BaseModelInterface<AccountTransactionTypesResponse> baseModelInterface = new BaseModelInterface<AccountTransactionTypesResponse>() {
            @Override
            public void onTaskSuccess(Call<AccountTransactionTypesResponse> call, Response<AccountTransactionTypesResponse> response) {
                // The whole Response is passed on, unlike the sibling models that forward only the
                // body.
                accountTransactionTypesListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                accountTransactionTypesListener.onFail(errorMessage, errorObj);
            }
        };

        // A null endpoint is passed here, leaving the base URL choice to NetworkService.
        MobileApiInterface service = NetworkService.createCustomService(additionalHeaders,
                usesCache,
                MobileApiInterface.class,
                null);
        Call<AccountTransactionTypesResponse> callSvc = service.getAccountTransactionTypes();
        // The response class is passed along with the call for use by executeTask.
        executeTask(COMPONENT_TAG, callSvc, baseModelInterface, AccountTransactionTypesResponse.class);
    }

    /**
     * Caller-side contract that receives the full response on success, or the message and ErrorObj
     * on failure.
     */
    public interface AccountTransactionTypesListener {
        void onSuccess(Response<AccountTransactionTypesResponse> response);

        void onFail(String message, ErrorObj error);
    }

}
