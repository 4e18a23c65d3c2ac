/*
 * Asks the server for account-enabling data for the given Integer. AccountEnablingModel implements
 * the callback itself, so getAccountEnablingFor passes this to executeTask. The two overrides then
 * forward the Response, or the message and ErrorObj, to the listener.
 */
package com.obledor.com.bt.network.models.accountenabling;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.accountenabling.AccountEnablingResponse;

import retrofit2.Call;
import retrofit2.Response;

public class AccountEnablingModel extends BaseModel implements BaseModel.BaseModelInterface<AccountEnablingResponse> {

    private AccountEnablingListener listener;

    public AccountEnablingModel(AccountEnablingListener listener) {
        this.listener = listener;
    }

    /**
     * The boxed Integer is passed through without a check, so null reaches the API call as is;
     * headers are null and caching is off on every call.
     */
    public void getAccountEnablingFor(int requestCode, Integer request) {
        // The endpoint comes from the session singleton when the call is made, not when the model
        // is built.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());

        Call<AccountEnablingResponse> accountEnablingFor = mobileApiInterface.getAccountEnablingFor(request);

        executeTask(requestCode, accountEnablingFor, this, AccountEnablingResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<AccountEnablingResponse> call, Response<AccountEnablingResponse> response) {
        listener.onGetAccountEnablingSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        listener.onGetAccountEnablingFailed(message, error);
    }

    public interface AccountEnablingListener {

        void onGetAccountEnablingSuccess(Response<AccountEnablingResponse> data);

        void onGetAccountEnablingFailed(String message, ErrorObj error);
    }
}
