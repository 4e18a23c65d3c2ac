/*
 * Looks up customer details for a RequestAlias and passes the decoded CustomerDetailsResponse to a
 * listener. getCustomerDetails builds the service against the session's project endpoint, sends
 * the given request, and queues the call with the model itself as callback. The base class then
 * calls onTaskSuccess or onTaskFailed, which forward to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerDetailsModel extends BaseModel implements BaseModel.BaseModelInterface<CustomerDetailsResponse>{

    public CustomerDetailsModel(CustomerDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Public and not final, so a caller can replace it after construction. The listener present
     * when the task finishes is the one called.
     */
    public CustomerDetailsListener listener;

    /**
     * Extra headers are fixed to null, while useCache still comes from the caller. taskID is only
     * handed to executeTask.
     */
    public void getCustomerDetails(int taskID, boolean useCache, RequestAlias customerDetails){
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null,
                useCache, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());
        Call<CustomerDetailsResponse> call = mobileApiInterface.getCustomerDetails(customerDetails);

        executeTask(taskID, call, this, CustomerDetailsResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CustomerDetailsResponse> call, Response<CustomerDetailsResponse> response) {
        // Delivers only the body, without the HTTP status or headers.
        listener.onGetCustomerDetailsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        listener.onGetCustomerDetailsFailed(error, errorObj);
    }

    public interface CustomerDetailsListener{

        void onGetCustomerDetailsSuccess(CustomerDetailsResponse response);

        void onGetCustomerDetailsFailed(String error, ErrorObj errorObj);
    }
}
