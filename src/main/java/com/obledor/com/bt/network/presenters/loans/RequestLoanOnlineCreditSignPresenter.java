/*
 * Sends the signature for a loan contract and handles the case where the outcome is unclear.
 * callSign reports a finished signing through onSignSuccess, but switches to onSignNoResponse when
 * the response progress status equals PARTIAL_EXECUTED. callSignOnNoResponse takes only the
 * contract code. It treats success as onSignSuccess, only the two listed error codes as a real
 * onSignFail, and any other failure as still no response. Each call uses a new
 * RequestLoanOnlineCreditSignModel with its own listener.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditSignModel;
import com.obledor.com.bt.network.objects.responses.LoanRequestSignResponse;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditSignView;

public class RequestLoanOnlineCreditSignPresenter extends BasePresenter<RequestLoanOnlineCreditSignView> {

    /**
     * These two codes are the only errors that callSignOnNoResponse reports as a definite signing
     * failure. They are compared with ErrorObj.getCode().
     */
    private static final String ERROR_CODE_1 = "SIGNR_AINC-3_EXX";
    private static final String ERROR_CODE_2 = "SIGNR_AINC-3_EX000";
    //region Async Calls
    public void callSign(int contractCode, String credentialType, String token) {

        RequestLoanOnlineCreditSignModel.RequestLoanOnlineCreditSignModelListener listener = new RequestLoanOnlineCreditSignModel.RequestLoanOnlineCreditSignModelListener() {
            @Override
            public void onSuccess(LoanRequestSignResponse signResponse) {
                // A null progress counts as success. A response whose progress status is
                // PARTIAL_EXECUTED goes to onSignNoResponse with the full response, so the view
                // keeps that data.
                if (signResponse.getProgress() != null && signResponse.getProgress().getStatus() == TransactionsConstants.TransactionsProgressStatus.PARTIAL_EXECUTED.getStatus()) {
                    getViewState().onSignNoResponse(signResponse);
                } else {
                    getViewState().onSignSuccess(signResponse);
                }
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                getViewState().onSignFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
        RequestLoanOnlineCreditSignModel requestLoanOnlineCreditSignModel = new RequestLoanOnlineCreditSignModel(listener);
        requestLoanOnlineCreditSignModel.callSign(contractCode, credentialType, token);
    }

    public void callSignOnNoResponse(int contractCode) {

        RequestLoanOnlineCreditSignModel.RequestLoanOnlineCreditSignModelListener listener = new RequestLoanOnlineCreditSignModel.RequestLoanOnlineCreditSignModelListener() {
            @Override
            public void onSuccess(LoanRequestSignResponse signResponse) {
                getViewState().onSignSuccess(signResponse);
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                // Calling equals on the constants means a null error code simply fails the match.
                // It then falls into the no-response branch instead of onSignFail.
                if (ERROR_CODE_1.equals(error.getCode()) || ERROR_CODE_2.equals(error.getCode())) {
                    getViewState().onSignFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
                } else {
                    // Passing null here means the view gets no response object, unlike callSign,
                    // which passes the partial response.
                    getViewState().onSignNoResponse(null);
                }

            }
        };
        RequestLoanOnlineCreditSignModel requestLoanOnlineCreditSignModel = new RequestLoanOnlineCreditSignModel(listener);
        requestLoanOnlineCreditSignModel.callSignOnNoResponse(contractCode);
    }
    //endregion
}
