/*
 * Requests a loan repayment fee calculation and relays the outcome to the one listener given at
 * construction. calculatorFee builds a MobileApiInterface service on the session's project
 * endpoint and hands the calculateFee call to executeTask. It registers this object as the
 * callback, with LoanRepaymentCalculatorFeeResponse as the expected type. onTaskSuccess passes the
 * whole Retrofit Response on, so the listener reads the status and body itself, and onTaskFailed
 * passes the message and ErrorObj through.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.LoanRepaymentCalculateFeeRequest;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentCalculatorFeeResponse;

import retrofit2.Call;
import retrofit2.Response;

public class LoanRepaymentCalculatorFeeModel extends BaseModel implements BaseModel.BaseModelInterface<LoanRepaymentCalculatorFeeResponse> {
    private LoanPaymentCalculatorFeeListener listener;

    public LoanRepaymentCalculatorFeeModel(LoanRepaymentCalculatorFeeModel.LoanPaymentCalculatorFeeListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the other loan models here, the header map is null and useCache is fixed at false, so
     * a caller cannot turn on the cache for this request; the tag goes to executeTask unchanged.
     */
    public void calculatorFee(int tag, LoanRepaymentCalculateFeeRequest request) {
        executeTask(tag, NetworkService.createCustomService(null,
                false,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).calculateFee(request), this,LoanRepaymentCalculatorFeeResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<LoanRepaymentCalculatorFeeResponse> call, Response<LoanRepaymentCalculatorFeeResponse> response) {
        listener.onCalculatorFeeSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onCalculatorFeeFailed(message, errorObj);
    }

    public interface LoanPaymentCalculatorFeeListener {
        public void onCalculatorFeeSuccess(Response<LoanRepaymentCalculatorFeeResponse> response);

        public void onCalculatorFeeFailed(String message, ErrorObj errorObj);
    }
}
