/*
 * Sends one account's personalization settings (visibility, default flag, display name and
 * extended properties) to the backend and hands the outcome to a listener.
 * updateAccountPersonalization builds the request body, merges the header maps, creates the call
 * through NetworkService and passes it to executeTask with this model as the callback. The two
 * overrides then forward success or failure unchanged to the listener supplied at construction.
 */
package com.obledor.android.core.features.models.accountpersonalization;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.currentAccounts.RequestAccountPersonalization;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the callback interface itself, so every request made through one instance reports
 * through the same two overrides and reaches the same listener.
 */
public class AccountPersonalizationModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseAccountPersonalization> {

    /**
     * Must be non-null before a result arrives, since both overrides call it directly and would
     * throw a NullPointerException otherwise.
     */
    private AccountPersonalizationListener listener;

    public AccountPersonalizationModel(AccountPersonalizationListener listener) {
        super();
        this.listener = listener;
    }

    public void updateAccountPersonalization(boolean useCache, HashMap<String, String> customExtraHeaders,
                                             AccountPersonalizationInput customInput) {
        // The customer id is read from the session singleton at call time rather than stored,
        // while every account field comes from the input; a null customInput throws here before
        // any request is built.
        RequestAccountPersonalization body = new RequestAccountPersonalization(
                SessionInformation.getSingleton().getCustomerId(), customInput.getAccountNumber(), customInput.isVisible(),
                customInput.isDefault(), customInput.getAccountName(), customInput.getExtendedProperties());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        Call<ResponseAccountPersonalization> call = NetworkService.create(mergedCustomHeaders, useCache).accountPersonalization(body);
        // Nothing is returned to the caller; the response or error arrives later through
        // onTaskSuccess or onTaskFailed, tagged by the component tag taken from the input.
        executeTask(customInput.getComponentTag(), call, this, ResponseAccountPersonalization.class);

    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.onAccountPersonalizationFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAccountPersonalization> call, Response<ResponseAccountPersonalization> response) {
        listener.onAccountPersonalizationSuccess(response);
    }

    public interface AccountPersonalizationListener {
        void onAccountPersonalizationSuccess(Response<ResponseAccountPersonalization> bodyResponse);

        void onAccountPersonalizationFailed(String errorMessage, ErrorObj errorObj);
    }
}
