/*
 * Runs the add-money request through BaseModelClient. This subclass only supplies which API call
 * to make and notifies a listener of the outcome. Both outcome hooks notify the listener first,
 * when one is set, and then pass control to the superclass handling.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyResponse;

import retrofit2.Call;
import retrofit2.Response;

public class AddMoneyModel extends BaseModelClient<AddMoneyRequest, AddMoneyResponse> {

    private AddMoneyListener listener;

    public AddMoneyModel(AddMoneyListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the generic request to the executeAddMoney endpoint. BaseModelClient supplies the
     * service and the request.
     */
    @Override
    protected Call<AddMoneyResponse> getCall(MobileApiInterface mobileApiInterface,
                                             AddMoneyRequest request) {
        return mobileApiInterface.executeAddMoney(request);
    }

    @Override
    public void onTaskSuccess(Call<AddMoneyResponse> call, Response<AddMoneyResponse> response) {
        // A null listener is skipped, so the model can run without a listener.
        if (listener != null) {
            listener.onAddMoneySuccess(response);
        }
        // Runs after the listener, so the superclass's handling sees the outcome after the
        // listener does.
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        if (listener != null) {
            listener.onAddMoneyFailed(errorMessage, errorObj);
        }
        // The same order applies on failure: listener first, then the superclass.
        super.onTaskFailed(errorMessage, errorObj);
    }

    public interface AddMoneyListener {
        void onAddMoneySuccess(Response<AddMoneyResponse> response);
        void onAddMoneyFailed(String errorMessage, ErrorObj errorObj);
    }
}
