/*
 * Sends the final confirmation of a loan request and can also ask for an email token. callConfirm
 * wraps the OTP and three flags in a RequestLoanOnlineCreditConfirmRequest. When a token is given,
 * it also adds secure headers with the access code type and the token encrypted through
 * FetchSecretTask. callSendEmailToken uses a separate listener type on the same model class. Each
 * path reports to the view through its own success and fail callbacks, with errors turned into
 * display text by NetworkErrorManagement.
 */
package com.obledor.com.bt.network.presenters.loans;

import android.text.TextUtils;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditConfirmModel;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditConfirmRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseV1;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditConfirmView;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditConfirmPresenter extends BasePresenter<RequestLoanOnlineCreditConfirmView> {

    /**
     * This value is sent in the OBLEDOR-ACCESSCODETYPE header, and only when a token is supplied.
     */
    public static final String ACCESS_CODE_TYPE_41 = "41";

    public RequestLoanOnlineCreditConfirmPresenter() {
    }

    public void callConfirm(int flowID,
                            String otp, boolean rejectOffer, boolean signWithTokenOffline, boolean sendEmailToken, String token) {

        // Stays null when no token is given, and that null is what the model then receives as the
        // header map.
        HashMap<String, String> customSecureHeaders = null;

        // TextUtils.isEmpty treats both null and a zero-length token as empty, so either one skips
        // the headers.
        if (!TextUtils.isEmpty(token)) {
            // Double-brace initialisation creates an anonymous HashMap subclass that also holds a
            // reference to this presenter. The map gets exactly two entries.
            customSecureHeaders = new HashMap<String, String>() {{
                put("OBLEDOR-ACCESSCODETYPE", ACCESS_CODE_TYPE_41);
                // The raw token is not put in the map; only the result of
                // encryptPasswordInteractionID is sent.
                put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(token));
            }};
        }

        RequestLoanOnlineCreditConfirmModel.RequestLoanOnlineCreditConfirmModelListener requestLoanOnlineCreditConfirmModelListener = new RequestLoanOnlineCreditConfirmModel.RequestLoanOnlineCreditConfirmModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder response) {
                getViewState().onConfirmSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                getViewState().onConfirmFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditConfirmModel requestLoanOnlineCreditConfirmModel = new RequestLoanOnlineCreditConfirmModel(requestLoanOnlineCreditConfirmModelListener);
        // otp and the flags go in the request body whether or not a token exists. The token
        // travels only in the headers.
        requestLoanOnlineCreditConfirmModel.callConfirm(flowID, new RequestLoanOnlineCreditConfirmRequest(otp, rejectOffer, signWithTokenOffline, sendEmailToken), customSecureHeaders);
    }

    /**
     * Uses the model's RequestLoanOnlineCreditSendEmailTokenListener, so results arrive through
     * onSendEmailTokenSuccess or onSendEmailTokenFail, not through the confirm callbacks. The
     * success payload is a GenericTransactionResult, not a LoanRequestHolder.
     */
    public void callSendEmailToken(int flowID, String customerTransactionID) {

        RequestLoanOnlineCreditConfirmModel.RequestLoanOnlineCreditSendEmailTokenListener requestLoanOnlineCreditSendEmailTokenListener = new RequestLoanOnlineCreditConfirmModel.RequestLoanOnlineCreditSendEmailTokenListener() {
            @Override
            public void onSendEmailTokenSuccess(GenericTransactionResponseV1.GenericTransactionResult response) {
                getViewState().onSendEmailTokenSuccess(response);
            }

            @Override
            public void onSendEmailTokenFail(String message, ErrorObj errorObj) {
                getViewState().onSendEmailTokenFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditConfirmModel requestLoanOnlineCreditConfirmModel = new RequestLoanOnlineCreditConfirmModel(requestLoanOnlineCreditSendEmailTokenListener);
        requestLoanOnlineCreditConfirmModel.callSendEmailToken(flowID, customerTransactionID);
    }
}
