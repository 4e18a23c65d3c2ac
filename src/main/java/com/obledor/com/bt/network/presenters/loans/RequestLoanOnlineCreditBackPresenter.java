/*
 * Sends a callBack request for one loan flow and passes the outcome to the view. callBack binds a
 * fresh RequestLoanOnlineCreditBackModel to a one-off listener and starts the call with the flow
 * ID. The listener then gives the view either the LoanRequestHolder or a display message. The
 * presenter keeps no fields, so calls do not affect each other.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditBackModel;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditBackView;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditBackPresenter extends BasePresenter<RequestLoanOnlineCreditBackView> {

    public RequestLoanOnlineCreditBackPresenter() {
    }

    public void callBack(int flowID) {

        RequestLoanOnlineCreditBackModel.RequestLoanOnlineCreditBackModelListener requestLoanOnlineCreditBackModelListener = new RequestLoanOnlineCreditBackModel.RequestLoanOnlineCreditBackModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder response) {
                getViewState().onBackSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                // NetworkErrorManagement turns the raw message and the ErrorObj into the text the
                // user sees, so the view only ever receives a string here.
                getViewState().onBackFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        // A new model and listener are made on each call, so nothing carries over from one call's
        // result to the next.
        RequestLoanOnlineCreditBackModel requestLoanOnlineCreditBackModel = new RequestLoanOnlineCreditBackModel(requestLoanOnlineCreditBackModelListener);
        requestLoanOnlineCreditBackModel.callBack(flowID);
    }
}
