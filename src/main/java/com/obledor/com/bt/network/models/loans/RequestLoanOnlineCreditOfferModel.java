/*
 * Requests an online loan credit offer and confirms a chosen pay day, both against the project
 * endpoint held in the session. Each public call builds a callback, a fresh MobileApiInterface
 * with no extra headers, and a Retrofit call, then hands all three to executeTask with the
 * caller's request code. Both calls report to the one listener given to the constructor. The
 * callbacks pass on no request code, so onSuccess and onFail cannot tell from their arguments
 * which of the two requests finished.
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

public class RequestLoanOnlineCreditOfferModel extends BaseModel {

    /**
     * Set once in the constructor and read by every callback without a check, so it must be
     * non-null before any response or error arrives.
     */
    private RequestLoanOnlineCreditOfferModel.RequestLoanOnlineCreditOfferModelListener listener;

    public RequestLoanOnlineCreditOfferModel(RequestLoanOnlineCreditOfferModel.RequestLoanOnlineCreditOfferModelListener listener) {
        this.listener = listener;
    }

    /**
     * Sends an empty request body. The service is rebuilt on each call, so the endpoint is read
     * from the session singleton at that moment, and a changed project endpoint applies to the
     * next call.
     */
    public void callOffer(int requestCode) {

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

        executeTask(requestCode, mobileApiInterface.requestLoanOnlineOffer(new RequestEmpty()), initServiceBaseModelInterface, LoanRequestHolder.class);
    }

    /**
     * payDayId goes to the API method unchanged. Success yields the same LoanRequestHolder type as
     * callOffer and reaches the same onSuccess.
     */
    public void callConfirmPayDay(int requestCode, String payDayId) {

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

        executeTask(requestCode, mobileApiInterface.requestLoanOnlineConfirmPayDayRequest(payDayId), initServiceBaseModelInterface, LoanRequestHolder.class);
    }



    /**
     * Implemented by the caller. onSuccess gets the response body as returned, and onFail gets the
     * message and ErrorObj from onTaskFailed unchanged.
     */
    public interface RequestLoanOnlineCreditOfferModelListener{
        void onSuccess(LoanRequestHolder response);
        void onFail(String msg, ErrorObj error);
    }

}
