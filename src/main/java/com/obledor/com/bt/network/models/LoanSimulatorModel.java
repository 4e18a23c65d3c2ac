/*
 * Runs a loan simulation through BaseModelClient, which is typed on the request and response
 * classes, and reports the outcome to an optional listener. This subclass only supplies getCall,
 * which maps a LoanSimulatorRequest to the simulateLoan call, plus the two task callbacks. Both
 * callbacks skip the listener when it is null, so the model may be built without one.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.LoanSimulatorRequest;
import com.obledor.com.bt.network.objects.responses.LoanSimulatorResponse;

import retrofit2.Call;

public class LoanSimulatorModel extends BaseModelClient<LoanSimulatorRequest, LoanSimulatorResponse> {

    private LoanSimulatorListener listener;

    public LoanSimulatorModel(LoanSimulatorListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the Call without executing it; the MobileApiInterface instance is supplied by
     * whoever invokes this hook.
     */
    @Override
    protected Call<LoanSimulatorResponse> getCall(MobileApiInterface mobileApiInterface, LoanSimulatorRequest request) {
        return mobileApiInterface.simulateLoan(request);
    }

    @Override
    public void onTaskSuccess(Call<LoanSimulatorResponse> call, retrofit2.Response<LoanSimulatorResponse> response) {
        if (this.listener != null) {
            this.listener.onSimulateLoanSuccess(response);
        }
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (this.listener != null) {
            this.listener.onSimulateLoanFailed(message, errorObj);
        }
    }


    public interface LoanSimulatorListener {
        public void onSimulateLoanSuccess(retrofit2.Response<LoanSimulatorResponse> response);

        public void onSimulateLoanFailed(String message, ErrorObj errorObj);
    }
}
