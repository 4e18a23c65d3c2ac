/*
 * Loads the current online loan request and starts it after verification, each returning a
 * LoanRequestHolder from the session's project endpoint. The class binds BaseModel's type
 * parameter to LoanRequestHolder. callGet and callVerifyStart each pair a forwarding callback with
 * a newly built service that has no extra headers, then pass both to executeTask with the caller's
 * request code. They share one listener, and the callbacks carry no request code, so results from
 * the two calls arrive through the same two methods.
 */
package com.obledor.com.bt.network.models.loans;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineStartRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import retrofit2.Call;
import retrofit2.Response;

public class RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel extends BaseModel<LoanRequestHolder> {

    /**
     * Set once in the constructor and used by every callback; it is not checked, so it must be
     * non-null before a result comes back.
     */
    private RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModelListener listener;

    public RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel(RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModelListener listener) {
        this.listener = listener;
    }

    /**
     * Sends an empty request body. The endpoint comes from the session singleton at call time.
     */
    public void callGet(int requestCode) {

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

        executeTask(requestCode, mobileApiInterface.requestLoanOnlineGet(new RequestEmpty()), initServiceBaseModelInterface, LoanRequestHolder.class);
    }

    /**
     * The caller's RequestLoanOnlineStartRequest is sent unchanged. Success and failure reach the
     * same listener methods as callGet.
     */
    public void callVerifyStart(int requestCode, RequestLoanOnlineStartRequest request) {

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

        executeTask(requestCode, mobileApiInterface.requestLoanOnlineVerifyStart(request), initServiceBaseModelInterface, LoanRequestHolder.class);
    }



    /**
     * onSuccess gets the raw response body and onFail gets the message and ErrorObj from
     * onTaskFailed.
     */
    public interface RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModelListener {
        void onSuccess(LoanRequestHolder response);

        void onFail(String msg, ErrorObj error);
    }

}
