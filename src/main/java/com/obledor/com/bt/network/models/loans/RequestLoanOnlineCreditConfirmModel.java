/*
 * Confirms the loan-online credit request with caller-supplied headers and separately sends an
 * email token. Each result goes to its own listener type. Each of the two constructors sets only
 * one listener field and leaves the other null. An instance built with the confirm listener can
 * therefore serve only callConfirm, and one built with the email-token listener can serve only
 * callSendEmailToken. Both calls build a Retrofit service on the session's project endpoint and
 * hand the call, callbacks and response class to the inherited executeTask.
 */
package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditConfirmRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseV1;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RequestLoanOnlineCreditConfirmModel extends BaseModel {

    /**
     * Set only by the first constructor and read only by callConfirm's callbacks.
     */
    private RequestLoanOnlineCreditConfirmModelListener listener;
    /**
     * Set only by the second constructor and read only by callSendEmailToken's callbacks.
     */
    private RequestLoanOnlineCreditSendEmailTokenListener emailTokenListener;

    public RequestLoanOnlineCreditConfirmModel(RequestLoanOnlineCreditConfirmModelListener listener) {
        this.listener = listener;
    }

    public RequestLoanOnlineCreditConfirmModel(RequestLoanOnlineCreditSendEmailTokenListener emailTokenListener) {
        this.emailTokenListener = emailTokenListener;
    }

    /**
     * @param taskId (int)     - ID da tarefa
     * @param requestBody (RequestLoanOnlineCreditConfirmRequest)     - request body
     * @param mHeaders (HashMap) - extra request headers
     */
    public void callConfirm(int taskId, RequestLoanOnlineCreditConfirmRequest requestBody, HashMap<String,String> mHeaders) {
        // These callbacks forward the parsed LoanRequestHolder and the failure details unchanged
        // to the confirm listener.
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

        // mHeaders fills the extra-header slot that callSendEmailToken leaves null, so the caller
        // decides which headers accompany the confirmation. The body is sent unchanged.
        executeTask(taskId, NetworkService.createCustomService(
                mHeaders, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineConfirm(requestBody),
                baseModelInterface, LoanRequestHolder.class);
    }

    /**
     * @param taskId (int)    - ID da tarefa
     * @param emailToken (String) - The email token
     */
    public void callSendEmailToken(int taskId, String emailToken) {
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<GenericTransactionResponseV1>() {
            @Override
            public void onTaskSuccess(Call<GenericTransactionResponseV1> call, Response<GenericTransactionResponseV1> response) {
                // Unlike the other callbacks in this document, this one unwraps the body and
                // passes only getResult(). The listener therefore receives a
                // GenericTransactionResponseV1.GenericTransactionResult rather than the whole
                // response.
                emailTokenListener.onSendEmailTokenSuccess(response.body().getResult());
            }

            @Override
            public void onTaskFailed(String msg, ErrorObj error) {
                emailTokenListener.onSendEmailTokenFail(msg, error);
            }
        };

        // emailToken travels as the argument of requestLoanOnlineSendEmailToken, not as a header,
        // and no extra headers are supplied.
        executeTask(taskId, NetworkService.createCustomService(null, false, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineSendEmailToken(emailToken), baseModelInterface, GenericTransactionResponse.class);
    }

    public interface RequestLoanOnlineCreditConfirmModelListener {
        void onSuccess(LoanRequestHolder response);
        void onFail(String msg, ErrorObj err);
    }

    /**
     * Its method names differ from those of the confirm listener, so a single class can implement
     * both interfaces without a clash.
     */
    public interface RequestLoanOnlineCreditSendEmailTokenListener {
        void onSendEmailTokenSuccess(GenericTransactionResponseV1.GenericTransactionResult response);
        void onSendEmailTokenFail(String msg, ErrorObj err);
    }
}
