/*
 * Sends a single true or false declaration for the loan-online credit flow. callDeclarations wraps
 * the boolean in a RequestLoanOnlineCreditDeclarationsRequest and posts it to the session's
 * project endpoint. It relays the returned LoanRequestHolder, or the failure details, to a
 * listener given at construction.
 */
package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditDeclarationsRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import retrofit2.Call;
import retrofit2.Response;

public class RequestLoanOnlineCreditDeclarationsModel extends BaseModel {

    /**
     * Set once in the constructor and used by both callbacks without a null check.
     */
    private RequestLoanOnlineCreditDeclarationsModelListener listener;

    public RequestLoanOnlineCreditDeclarationsModel(RequestLoanOnlineCreditDeclarationsModelListener listener) {
        this.listener = listener;
    }

    /**
     * @param taskId (int) - ID da tarefa
     * @param value (boolean) - value true/false
     */
    public void callDeclarations(int taskId, boolean value) {
        // The request object is built here rather than by the caller, so callers pass only the
        // flag. Because the parameter is a primitive, a null value cannot reach the body.
        RequestLoanOnlineCreditDeclarationsRequest requestBody = new RequestLoanOnlineCreditDeclarationsRequest(value);

        // Both callbacks forward results unchanged, so the listener sees exactly the parsed holder
        // or the failure details.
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

        // The service is rebuilt on every call with no extra headers, using the endpoint the
        // session holds at that moment.
        executeTask(taskId, NetworkService.createCustomService(
                null, false, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineDeclarations(requestBody),
                baseModelInterface, LoanRequestHolder.class);
    }

    /**
     * onSuccess receives response.body() as is, and onFail receives the message and ErrorObj from
     * onTaskFailed.
     */
    public interface RequestLoanOnlineCreditDeclarationsModelListener {
        void onSuccess(LoanRequestHolder response);
        void onFail(String msg, ErrorObj err);
    }
}
