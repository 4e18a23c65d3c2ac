/*
 * Submits customer data for a loan flow and reports the outcome to the view. callCustomer takes an
 * already-built RequestLoanOnlineCreditCustomerRequest and hands it, with the flow ID, to a fresh
 * model bound to a one-off listener. The listener pushes either the LoanRequestHolder or a display
 * message from NetworkErrorManagement to the view state.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditCustomerModel;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditCustomerRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCustomerView;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditCustomerPresenter extends BasePresenter<RequestLoanOnlineCreditCustomerView> {

    public RequestLoanOnlineCreditCustomerPresenter() {
    }

    /**
     * The request object comes from the caller, unlike the configure step, where the presenter
     * builds it. This presenter neither inspects nor checks it and passes it to the model as is.
     */
    public void callCustomer(int flowID, RequestLoanOnlineCreditCustomerRequest requestLoanOnlineCreditCustomerRequest) {

        RequestLoanOnlineCreditCustomerModel.RequestLoanOnlineCreditCustomerModelListener requestLoanOnlineCreditCustomerModelListener = new RequestLoanOnlineCreditCustomerModel.RequestLoanOnlineCreditCustomerModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder response) {
                getViewState().onCustomerSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                // Both the message and errorObj go to NetworkErrorManagement, and only the
                // resulting string reaches the view.
                getViewState().onCustomerFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditCustomerModel requestLoanOnlineCreditCustomerModel = new RequestLoanOnlineCreditCustomerModel(requestLoanOnlineCreditCustomerModelListener);
        requestLoanOnlineCreditCustomerModel.callCustomer(flowID, requestLoanOnlineCreditCustomerRequest);
    }
}
