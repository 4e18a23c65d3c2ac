/*
 * Requests the loan-online credit status and confirms a chosen pay day, and both report through
 * the one listener given at construction. callCheckStatus forwards the parsed
 * RequestLoanOnlineCreditCheckStatusResponse to onSuccess. callConfirmPayDay signals success with
 * null instead. The listener can therefore tell the two apart only by which call it made or by the
 * null argument. Each call builds a fresh Retrofit service on the session's project endpoint and
 * passes the call, its callbacks and a response class to the inherited executeTask.
 */
package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.RequestLoanOnlineCreditCheckStatusResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RequestLoanOnlineCreditCheckStatusModel extends BaseModel<RequestLoanOnlineCreditCheckStatusResponse> {

    /**
     * Shared by both calls and set only in the constructor. Its methods run from the callbacks
     * built inside each call.
     */
    private RequestLoanOnlineCreditCheckStatusModelListener listener;

    public RequestLoanOnlineCreditCheckStatusModel(RequestLoanOnlineCreditCheckStatusModelListener listener) {
        this.listener = listener;
    }

    /**
     * @param taskId (int) - ID da tarefa
     */
    public void callCheckStatus(int taskId) {
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<RequestLoanOnlineCreditCheckStatusResponse>() {
            @Override
            public void onTaskSuccess(Call<RequestLoanOnlineCreditCheckStatusResponse> call, Response<RequestLoanOnlineCreditCheckStatusResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String msg, ErrorObj error) {
                listener.onFail(msg, error);
            }
        };

        // requestLoanOnlineCheckStatus takes no arguments, so this call sends nothing from the
        // caller beyond taskId. The response class matches the type the listener receives.
        executeTask(taskId, NetworkService.createCustomService(
                null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineCheckStatus(),
                baseModelInterface, RequestLoanOnlineCreditCheckStatusResponse.class);
    }

    /**
     * @param taskId (int) - ID da tarefa
     * @param payDay (String) - The selected pay day
     */
    public void callConfirmPayDay(int taskId, String payDay) {
        // These callbacks are created anew for each call, so repeated pay-day confirmations do not
        // share state inside this model.
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<RequestLoanOnlineCreditCheckStatusResponse>() {
            @Override
            public void onTaskSuccess(Call<RequestLoanOnlineCreditCheckStatusResponse> call, Response<RequestLoanOnlineCreditCheckStatusResponse> response) {
                // Any body returned by the pay-day confirmation is discarded. onSuccess(null)
                // marks success, so listener code must not dereference the argument after
                // callConfirmPayDay.
                listener.onSuccess(null);
            }

            @Override
            public void onTaskFailed(String msg, ErrorObj error) {
                listener.onFail(msg, error);
            }
        };

        // payDay is passed to the API call unchanged. This method does not check it for null,
        // emptiness or format.
        executeTask(taskId, NetworkService.createCustomService(
                null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .requestLoanOnlineConfirmPayDayCheckStatus(payDay),
                baseModelInterface, LoanRequestHolder.class);
    }

    public interface RequestLoanOnlineCreditCheckStatusModelListener {
        void onSuccess(RequestLoanOnlineCreditCheckStatusResponse response);
        void onFail(String msg, ErrorObj err);
    }

}
