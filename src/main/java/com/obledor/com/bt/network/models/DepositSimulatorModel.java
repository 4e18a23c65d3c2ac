/*
 * Extends BaseModelClient with Void as the request type and supplies getCall, which returns the
 * depositSimulator call. The same object is also the BaseModelInterface callback that relays the
 * full Response, or the message and ErrorObj, to a DepositSimulatorListener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.DepositSimulatorResponse;

import retrofit2.Call;

public class DepositSimulatorModel extends BaseModelClient<Void, DepositSimulatorResponse> implements BaseModel.BaseModelInterface<DepositSimulatorResponse> {

    private DepositSimulatorListener listener;

    public DepositSimulatorModel(DepositSimulatorListener listener) {

        this.listener = listener;
    }

    @Override
    protected Call<DepositSimulatorResponse> getCall(MobileApiInterface mobileApiInterface, Void requestBody) {
        return mobileApiInterface.depositSimulator();
    }

    @Override
    public void onTaskSuccess(Call<DepositSimulatorResponse> call, retrofit2.Response<DepositSimulatorResponse> response) {

        // The whole Retrofit Response is passed on, so the listener reads the body and status
        // itself.
        listener.onDepositSimulatorSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {

        listener.onDepositSimulatorFailed(errorMessage, error);
    }

    public interface DepositSimulatorListener {

        void onDepositSimulatorSuccess(retrofit2.Response<DepositSimulatorResponse> response);

        void onDepositSimulatorFailed(String errorMessage, ErrorObj error);
    }
}
