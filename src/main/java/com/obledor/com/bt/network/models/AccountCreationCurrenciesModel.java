/*
 * Fetches the currencies available for account creation and passes the result to a listener. The
 * model is its own BaseModelInterface and is handed to executeTask. Success forwards only the
 * response body, and failure forwards the message and ErrorObj unchanged. The service is built
 * with caller-supplied headers, the cache flag and the session's project endpoint.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.AccountCreationCurrenciesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AccountCreationCurrenciesModel extends BaseModel implements BaseModel.BaseModelInterface<AccountCreationCurrenciesResponse> {

    /**
     * Implemented by the caller. Exactly one of the two methods is invoked per task outcome
     * reported by BaseModel.
     */
    public interface AccountCreationCurrenciesListener {
        void onAccountCreationCurrenciesSuccess(AccountCreationCurrenciesResponse responseObj);

        void onAccountCreationCurrenciesFailed(String message, ErrorObj error);
    }

    /**
     * Called without a null check, so a non-null listener is required.
     */
    private AccountCreationCurrenciesListener listener;

    public AccountCreationCurrenciesModel(AccountCreationCurrenciesListener listener) {
        this.listener = listener;
    }

    /**
     * tag and the cache flag are passed through unchanged to executeTask and createCustomService.
     */
    public void getAvailableCurrencies(int tag, boolean useCache, HashMap<String, String> addHeaders) {
        MobileApiInterface service = NetworkService.createCustomService(addHeaders,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());
        // Passing this makes the overrides below receive the outcome.
        executeTask(tag, service.getAvailableAccountCreationCurrencies(),
                this,
                AccountCreationCurrenciesResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<AccountCreationCurrenciesResponse> call, Response<AccountCreationCurrenciesResponse> response) {
        // Only the body is forwarded, so the listener cannot see the HTTP status or headers.
        listener.onAccountCreationCurrenciesSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onAccountCreationCurrenciesFailed(errorMessage, errorObj);
    }
}
