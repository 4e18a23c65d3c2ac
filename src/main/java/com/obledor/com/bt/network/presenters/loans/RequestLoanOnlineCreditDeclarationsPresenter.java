/*
 * Sends whether the customer accepted the declarations for a loan flow and relays the result.
 * callDeclarations gives the flow ID and the acceptedDeclaration flag to a fresh model bound to a
 * one-off listener. The listener passes the LoanRequestHolder, or an error message made by
 * NetworkErrorManagement, to the view state.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditDeclarationsModel;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditDeclarationsView;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditDeclarationsPresenter extends BasePresenter<RequestLoanOnlineCreditDeclarationsView> {

    public RequestLoanOnlineCreditDeclarationsPresenter() {
    }

    /**
     * acceptedDeclaration is sent as given, including false. The presenter does not stop a refusal
     * here, so whatever the model reports back decides which view callback runs.
     */
    public void callDeclarations(int flowID, boolean acceptedDeclaration) {

        RequestLoanOnlineCreditDeclarationsModel.RequestLoanOnlineCreditDeclarationsModelListener requestLoanOnlineCreditDeclarationsModelListener = new RequestLoanOnlineCreditDeclarationsModel.RequestLoanOnlineCreditDeclarationsModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder response) {
                getViewState().onDeclarationsSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                getViewState().onDeclarationsFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditDeclarationsModel requestLoanOnlineCreditDeclarationsModel = new RequestLoanOnlineCreditDeclarationsModel(requestLoanOnlineCreditDeclarationsModelListener);
        requestLoanOnlineCreditDeclarationsModel.callDeclarations(flowID, acceptedDeclaration);
    }
}
