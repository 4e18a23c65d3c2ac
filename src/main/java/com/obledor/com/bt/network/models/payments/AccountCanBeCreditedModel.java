/*
 * Asks the API whether an account can be credited, supplying the endpoint through the getCall hook
 * of BaseModelClient. Results go first to an optional listener and then to the base class
 * handling.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.AccountCanBeCreditedRequest;
import com.obledor.com.bt.network.objects.responses.AccountCanBeCreditedResponse;

import retrofit2.Call;
import retrofit2.Response;

public class AccountCanBeCreditedModel extends BaseModelClient<AccountCanBeCreditedRequest, AccountCanBeCreditedResponse> {

    /**
     * The listener is not final: it may be null, or be replaced or cleared with setListener, so
     * every callback checks it first.
     */
    private OnGetAccountCanBeCreditedInterface listener;

    /**
     * Maps the request object to the account-credit check endpoint whenever the base class asks
     * for the call.
     */
    @Override
    protected Call<AccountCanBeCreditedResponse> getCall(MobileApiInterface mobileApiInterface, AccountCanBeCreditedRequest inputObject) {
        return mobileApiInterface.getAccountCanBeCredited(inputObject);
    }

    public AccountCanBeCreditedModel(OnGetAccountCanBeCreditedInterface listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the full Retrofit call and response before the base class runs. A null
     * listener only skips that first step.
     */
    @Override
    public void onTaskSuccess(Call<AccountCanBeCreditedResponse> call, Response<AccountCanBeCreditedResponse> response) {
        if (listener != null) {
            listener.onGetAccountCanBeCreditedSuccess(call, response);
        }
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (listener != null) {
            listener.onGetAccountCanBeCreditedFailed(message, errorObj);
        }
        super.onTaskFailed(message, errorObj);
    }

    /**
     * A new or null listener only affects results that arrive after this call.
     */
    public void setListener(OnGetAccountCanBeCreditedInterface listener) {
        this.listener = listener;
    }

    /**
     * The callbacks receive raw Retrofit objects, so any check of the status or body is left to
     * the implementer.
     */
    public interface OnGetAccountCanBeCreditedInterface {

        void onGetAccountCanBeCreditedSuccess(Call<AccountCanBeCreditedResponse> call, Response<AccountCanBeCreditedResponse> response);

        void onGetAccountCanBeCreditedFailed(String message, ErrorObj errorObj);
    }


}
