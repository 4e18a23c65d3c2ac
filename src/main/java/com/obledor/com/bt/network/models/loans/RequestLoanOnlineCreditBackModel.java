/*
 * Sends the requestLoanOnlineBack call with an empty body and reports the result to a listener
 * given at construction. callBack builds a Retrofit service on the session's project endpoint and
 * hands the call, its two callbacks and the LoanRequestHolder response class to the inherited
 * executeTask.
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

public class RequestLoanOnlineCreditBackModel extends BaseModel {

    /**
     * Assigned once in the constructor and used without a null check, so the constructor must
     * receive a non-null listener.
     */
    private RequestLoanOnlineCreditBackModelListener listener;

    public RequestLoanOnlineCreditBackModel(RequestLoanOnlineCreditBackModelListener listener) {
        this.listener = listener;
    }

    /**
     * @param taskId (int) - ID da tarefa
     */
    public void callBack(int taskId) {
        // Neither callback transforms anything: success passes response.body() unchanged, and
        // failure passes the message and ErrorObj through.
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

        // The endpoint is read from the SessionInformation singleton on every call, so a changed
        // project endpoint applies from the next call. Null goes in the header slot that other
        // models fill with extra headers.
        executeTask(taskId, NetworkService.createCustomService(
                null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineBack(new RequestEmpty()),
                baseModelInterface, LoanRequestHolder.class);
    }

    public interface RequestLoanOnlineCreditBackModelListener {
        void onSuccess(LoanRequestHolder response);
        void onFail(String msg, ErrorObj err);
    }
}
