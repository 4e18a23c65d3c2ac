/*
 * Fetches corporate customer info for a given cif, account offset and card offset, and reports the
 * outcome to a listener. getCustomerInfoCorporateIMM builds a MobileApiInterface service on the
 * session's project endpoint. It wraps the three strings in a CustomerInfoCorporateIMMRequest and
 * hands the call to executeTask with this model as the callback. On success only the result inside
 * the body is forwarded. On failure the message and ErrorObj are first merged into one display
 * string by NetworkErrorManagement.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.CustomerInfoCorporateIMMRequest;
import com.obledor.com.bt.network.objects.responses.CustomerInfoCorporateIMMResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerInfoCorporateIMMModel extends BaseModel implements BaseModel.BaseModelInterface<CustomerInfoCorporateIMMResponse> {
    /**
     * Set once in the constructor and read by both callbacks, so a null listener would throw when
     * the task completes.
     */
    private CustomerInfoCorporateIMMListener listener;

    public CustomerInfoCorporateIMMModel(CustomerInfoCorporateIMMListener listener) {
        this.listener = listener;
    }

    public void getCustomerInfoCorporateIMM(int componentTag,
                                            boolean useCache,
                                            HashMap<String, String> requestHeaders,
                                            String cif,
                                            String accountOffset,
                                            String cardOffset) {
        // Headers and the cache flag go straight to the service factory. The base URL is read from
        // the session singleton on every call, so an endpoint stored later applies to the next
        // request.
        Call<CustomerInfoCorporateIMMResponse> call =
                NetworkService.createCustomService(requestHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .getCustomerInfoCorporateIMM(new CustomerInfoCorporateIMMRequest(cif, accountOffset, cardOffset));
        executeTask(componentTag, call, this, CustomerInfoCorporateIMMResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CustomerInfoCorporateIMMResponse> call, Response<CustomerInfoCorporateIMMResponse> response) {
        // Unwraps two levels, body() and then getResult(), so the listener never sees the status
        // code or headers.
        listener.onGetCustomerInfoCorporateIMMSuccess(response.body().getResult());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        // Unlike most sibling models, the ErrorObj is not passed on; the listener receives only
        // the string that getVisibleMessage derives from both inputs.
        listener.onGetCustomerInfoCorporateIMMFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, error));
    }

    public interface CustomerInfoCorporateIMMListener {
        void onGetCustomerInfoCorporateIMMSuccess(CustomerInfoCorporateIMMResponse.Result result);

        void onGetCustomerInfoCorporateIMMFailed(String errorMessage);
    }
}
