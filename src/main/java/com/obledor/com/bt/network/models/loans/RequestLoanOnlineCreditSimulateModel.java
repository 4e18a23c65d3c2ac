/*
 * Sends a loan simulation request to the session's project endpoint and reports the outcome to one
 * listener. callSimulate wraps the listener in a BaseModelInterface and builds a
 * MobileApiInterface with no extra headers. It then lets executeTask run the call under the
 * caller's request code.
 */
package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditSimulateRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import retrofit2.Call;
import retrofit2.Response;

public class RequestLoanOnlineCreditSimulateModel extends BaseModel {

    /**
     * Set once in the constructor and read by both callbacks, so it must be non-null by the time
     * the task completes.
     */
    private RequestLoanOnlineCreditSimulateModel.RequestLoanOnlineCreditSimulateModelListener listener;

    public RequestLoanOnlineCreditSimulateModel(RequestLoanOnlineCreditSimulateModel.RequestLoanOnlineCreditSimulateModelListener listener) {
        this.listener = listener;
    }

    /**
     * The request object is forwarded as given. A success body of type LoanRequestHolder reaches
     * onSuccess unchanged, and a failure message with its ErrorObj reaches onFail.
     */
    public void callSimulate(int requestCode, RequestLoanOnlineCreditSimulateRequest request) {

        BaseModelInterface<LoanRequestHolder> initServiceBaseModelInterface = new BaseModelInterface<LoanRequestHolder>(){
            @Override
            public void onTaskSuccess(Call<LoanRequestHolder> call, Response<LoanRequestHolder> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());

        executeTask(requestCode, mobileApiInterface.requestLoanOnlineSimulate(request), initServiceBaseModelInterface, LoanRequestHolder.class);
    }


    /**
     * The callbacks in callSimulate are the only callers shown.
     */
    public interface RequestLoanOnlineCreditSimulateModelListener {
        void onSuccess(LoanRequestHolder response);

        void onFail(String msg, ErrorObj error);
    }

}
