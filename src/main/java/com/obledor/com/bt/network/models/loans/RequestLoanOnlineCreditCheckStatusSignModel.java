package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.requestloan.SignContractAgreementResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model for signing the loan contract. callSign sends the signature with credential type and token headers.
 * callSignOnNoResponse sends a request with no arguments. Both report through the same listener.
 */
public class RequestLoanOnlineCreditCheckStatusSignModel extends BaseModel<SignContractAgreementResponse> {

    private RequestLoanOnlineCreditCheckStatusSignModelListener listener;

    public RequestLoanOnlineCreditCheckStatusSignModel(RequestLoanOnlineCreditCheckStatusSignModelListener listener) {
        this.listener = listener;
    }

    /**
     * @param taskId (int) - ID da tarefa
     * @param credentialType (String) - passed to the extra headers
     * @param token (String) - passed to the extra headers
     * @param signature (String) - signature sent with the request
     */
    public void callSign(int taskId, String credentialType, String token, String signature) {
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<SignContractAgreementResponse>() {
            @Override
            public void onTaskSuccess(Call<SignContractAgreementResponse> call, Response<SignContractAgreementResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String msg, ErrorObj error) {
                listener.onFail(msg, error);
            }
        };

        // credentialType and token become extra headers through BaseModelClient.getExtraHeaders. The
        // signature travels in the API call itself, not in the headers.
        executeTask(taskId, NetworkService.createCustomService(BaseModelClient.getExtraHeaders(credentialType, token), false,
                MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineCheckStatusSign(signature),
                baseModelInterface, SignContractAgreementResponse.class);
    }

    /**
     * Sends the no-response sign request with no headers and no arguments. Its outcome reaches the
     * same onSuccess and onFail as callSign, so the listener sees both calls alike.
     */
    public void callSignOnNoResponse(int taskId) {
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<SignContractAgreementResponse>() {
            @Override
            public void onTaskSuccess(Call<SignContractAgreementResponse> call, Response<SignContractAgreementResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String msg, ErrorObj error) {
                listener.onFail(msg, error);
            }
        };

        executeTask(taskId, NetworkService.createCustomService(null, false, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).requestLoanOnlineSignOnNoResponse(), baseModelInterface, SignContractAgreementResponse.class);
    }

    public interface RequestLoanOnlineCreditCheckStatusSignModelListener {
        void onSuccess(SignContractAgreementResponse response);
        void onFail(String msg, ErrorObj err);
    }
}
