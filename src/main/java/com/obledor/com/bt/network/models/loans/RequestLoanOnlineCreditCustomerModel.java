/*
 * Sends customer data for the loan-online credit flow. callCustomer posts a caller-built
 * RequestLoanOnlineCreditCustomerRequest to the project endpoint read from the session singleton.
 * It relays the returned LoanRequestHolder, or the failure details, to a listener given at
 * construction.
 */
package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditCustomerRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import retrofit2.Call;
import retrofit2.Response;

public class RequestLoanOnlineCreditCustomerModel extends BaseModel {

    /**
     * Set once by the constructor and used without a null check, so a null listener makes either
     * callback fail.
     */
    private RequestLoanOnlineCreditCustomerModelListener listener;

    public RequestLoanOnlineCreditCustomerModel(RequestLoanOnlineCreditCustomerModelListener listener) {
        this.listener = listener;
    }

    /**
     * @param taskId (int) - ID da tarefa
     * @param requestBody (RequestLoanOnlineCreditCustomerRequest) - request body
     */
    public void callCustomer(int taskId, RequestLoanOnlineCreditCustomerRequest requestBody) {
        // Both callbacks delegate straight to the listener without transforming anything.
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<LoanRequestHolder>() {
            @Override
            public void onTaskSuccess(Call<LoanRequestHolder> call, Response<LoanRequestHolder> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String msg, ErrorObj error) {
                listener.onFail(msg, error);
            }
        };

        // requestBody is forwarded unchanged and is not validated here, so the caller must fill it
        // completely. Null goes in the extra-header slot.
        executeTask(taskId, NetworkService.createCustomService(
                null, false, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineCustomer(requestBody),
                baseModelInterface, LoanRequestHolder.class);
    }

    /**
     * onSuccess receives response.body() unchanged. onFail receives the message and ErrorObj
     * passed to onTaskFailed.
     */
    public interface RequestLoanOnlineCreditCustomerModelListener {
        void onSuccess(LoanRequestHolder response);
        void onFail(String msg, ErrorObj err);
    }
}
