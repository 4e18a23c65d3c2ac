/*
 * Handles signing of a loan contract through two calls that share one set of view callbacks.
 * callSign submits the signature for a flow. If the server reports the transaction as
 * PARTIAL_EXECUTED, the view gets onSignNoResponse with the response instead of onSignSuccess.
 * callSignOnNoResponse asks about a sign by operation ID. It reports most failures as
 * onSignNoResponse(null), and only two listed error codes as onSignFail.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditCheckStatusSignModel;
import com.obledor.com.bt.network.objects.responses.requestloan.SignContractAgreementResponse;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCheckStatusSignView;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditCheckStatusSignPresenter extends BasePresenter<RequestLoanOnlineCreditCheckStatusSignView> {

    /**
     * These are the only error codes that make callSignOnNoResponse end in onSignFail. Any other
     * code, including null, leads to onSignNoResponse.
     */
    private static final String ERROR_CODE_1 = "SIGNDOC_AINC-3_EXX";
    private static final String ERROR_CODE_2 = "SIGNDOC_AINC-3_EX000";

    public RequestLoanOnlineCreditCheckStatusSignPresenter() {
    }

    /**
     * Signs for flowID with the given credential type, token and method type. All
     * of them go to the model unchanged.
     */
    public void callSign(int flowID, String credentialType, String token, String methodType) {

        RequestLoanOnlineCreditCheckStatusSignModel.RequestLoanOnlineCreditCheckStatusSignModelListener requestLoanOnlineCreditCheckStatusSignModelListener = new RequestLoanOnlineCreditCheckStatusSignModel.RequestLoanOnlineCreditCheckStatusSignModelListener() {
            @Override
            public void onSuccess(SignContractAgreementResponse response) {

                // A response with no progress counts as success. When progress is present, its
                // status is compared to PARTIAL_EXECUTED. A match sends the whole response to
                // onSignNoResponse, and the return stops onSignSuccess from also being called.
                if (response.getProgress() != null && response.getProgress().getStatus().intValue()
                        == TransactionsConstants.TransactionsProgressStatus.PARTIAL_EXECUTED.getStatus()) {
                    getViewState().onSignNoResponse(response);
                    return;
                }
                getViewState().onSignSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                getViewState().onSignFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditCheckStatusSignModel requestLoanOnlineCreditCheckStatusSignModel = new RequestLoanOnlineCreditCheckStatusSignModel(requestLoanOnlineCreditCheckStatusSignModelListener);
        requestLoanOnlineCreditCheckStatusSignModel.callSign(flowID, credentialType, token, methodType);
    }

    /**
     * Asks the model about a sign by operationID rather than by flow ID. On success the view gets
     * the same onSignSuccess that callSign uses, so it cannot tell which of the two calls
     * completed the sign.
     */
    public void callSignOnNoResponse(int operationID) {

        RequestLoanOnlineCreditCheckStatusSignModel.RequestLoanOnlineCreditCheckStatusSignModelListener requestLoanOnlineCreditCheckStatusSignModelListener = new RequestLoanOnlineCreditCheckStatusSignModel.RequestLoanOnlineCreditCheckStatusSignModelListener() {
            @Override
            public void onSuccess(SignContractAgreementResponse response) {
                getViewState().onSignSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                // The constant sits first in equals, so a null code is just a non-match. A code
                // equal to ERROR_CODE_1 or ERROR_CODE_2 gives onSignFail with the display message.
                // Any other code gives onSignNoResponse with null, so the view must accept a null
                // response in that callback.
                if (ERROR_CODE_1.equals(errorObj.getCode()) || ERROR_CODE_2.equals(errorObj.getCode())) {
                    getViewState().onSignFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
                } else {
                    getViewState().onSignNoResponse(null);
                }
            }
        };

        RequestLoanOnlineCreditCheckStatusSignModel requestLoanOnlineCreditCheckStatusSignModel = new RequestLoanOnlineCreditCheckStatusSignModel(requestLoanOnlineCreditCheckStatusSignModelListener);
        requestLoanOnlineCreditCheckStatusSignModel.callSignOnNoResponse(operationID);
    }
}
