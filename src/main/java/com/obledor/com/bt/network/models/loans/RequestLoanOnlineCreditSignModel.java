package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.LoanRequestSignResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Of the two calls, only callSign sends extra headers, built from credentialType and token.
 * callSignOnNoResponse sends none.
 */
public class RequestLoanOnlineCreditSignModel extends BaseModel {

    private RequestLoanOnlineCreditSignModelListener listener;

    public RequestLoanOnlineCreditSignModel(RequestLoanOnlineCreditSignModel.RequestLoanOnlineCreditSignModelListener listener) {
        this.listener = listener;
    }

    public void callSign(int requestCode, String credentialType, String token) {

        BaseModelInterface<LoanRequestSignResponse> initServiceBaseModelInterface = new BaseModelInterface<LoanRequestSignResponse>(){
            @Override
            public void onTaskSuccess(Call<LoanRequestSignResponse> call, Response<LoanRequestSignResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onFail(message, errorObj);
            }
        };

        // The headers are built from credentialType and token for this one service instance. A later call
        // with other credentials builds a new instance with its own headers.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(BaseModelClient.getExtraHeaders(credentialType, token), false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());

        executeTask(requestCode, mobileApiInterface.requestLoanOnlineSign(new RequestEmpty()), initServiceBaseModelInterface, LoanRequestSignResponse.class);
    }

    /**
     * Same response type and listener as callSign, but the service is built without extra headers.
     * No credentialType or token goes with this request.
     */
    public void callSignOnNoResponse(int requestCode) {

        BaseModelInterface<LoanRequestSignResponse> initServiceBaseModelInterface = new BaseModelInterface<LoanRequestSignResponse>(){
            @Override
            public void onTaskSuccess(Call<LoanRequestSignResponse> call, Response<LoanRequestSignResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());

        executeTask(requestCode, mobileApiInterface.requestLoanOnlineSignOnNoResponse(new RequestEmpty()), initServiceBaseModelInterface, LoanRequestSignResponse.class);
    }

    /**
     * Shared by both calls. The callbacks do not say which call finished.
     */
    public interface RequestLoanOnlineCreditSignModelListener {
        void onSuccess(LoanRequestSignResponse response);

        void onFail(String msg, ErrorObj error);
    }

}
