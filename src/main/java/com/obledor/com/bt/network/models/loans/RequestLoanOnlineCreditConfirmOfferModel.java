/*
 * Sends the requestLoanOnlineConfirmOffer call with an empty RequestEmpty body to the session's
 * project endpoint. It relays the returned LoanRequestHolder, or the failure message and ErrorObj,
 * to a listener given at construction.
 */
package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import retrofit2.Call;
import retrofit2.Response;

public class RequestLoanOnlineCreditConfirmOfferModel extends BaseModel {

    /**
     * Never reassigned after the constructor, and every callback of callConfirmOffer goes through
     * it without a null check.
     */
    private RequestLoanOnlineCreditConfirmOfferModelListener listener;

    public RequestLoanOnlineCreditConfirmOfferModel(RequestLoanOnlineCreditConfirmOfferModelListener listener) {
        this.listener = listener;
    }

    /**
     * @param taskId (int) - ID da tarefa
     */
    public void callConfirmOffer(int taskId) {
        // The success callback passes response.body() as is, so any interpretation of the holder
        // happens in the listener.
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

        // A new RequestEmpty is created on every call, so nothing from the caller beyond taskId
        // reaches the request. The service is rebuilt each time from the current session endpoint.
        executeTask(taskId, NetworkService.createCustomService(
                null, false, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineConfirmOffer(new RequestEmpty()),
                baseModelInterface, LoanRequestHolder.class);
    }

    /**
     * onSuccess takes the holder unchanged, and onFail takes the message and ErrorObj given to
     * onTaskFailed.
     */
    public interface RequestLoanOnlineCreditConfirmOfferModelListener {
        void onSuccess(LoanRequestHolder response);
        void onFail(String msg, ErrorObj err);
    }
}
