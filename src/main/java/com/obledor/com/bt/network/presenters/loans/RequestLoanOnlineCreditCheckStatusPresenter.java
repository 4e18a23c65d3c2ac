/*
 * Drives two requests on a loan flow through one model type: a status check and a pay-day
 * confirmation. Each method builds its own anonymous listener and a fresh
 * RequestLoanOnlineCreditCheckStatusModel, then starts its call with the flow ID. The listener
 * forwards the result to view methods named after that request. Errors on either path become
 * display text through NetworkErrorManagement. No state is kept between calls, so the presenter
 * itself puts no order on the two.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditCheckStatusModel;
import com.obledor.com.bt.network.objects.responses.requestloan.RequestLoanOnlineCreditCheckStatusResponse;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCheckStatusView;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditCheckStatusPresenter extends BasePresenter<RequestLoanOnlineCreditCheckStatusView> {

    public RequestLoanOnlineCreditCheckStatusPresenter() {
    }

    public void callCheckStatus(int flowID) {

        RequestLoanOnlineCreditCheckStatusModel.RequestLoanOnlineCreditCheckStatusModelListener requestLoanOnlineCreditCheckStatusModelListener = new RequestLoanOnlineCreditCheckStatusModel.RequestLoanOnlineCreditCheckStatusModelListener() {
            @Override
            public void onSuccess(RequestLoanOnlineCreditCheckStatusResponse response) {
                // The full status response goes to the view unchanged.
                getViewState().onCheckStatusSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                getViewState().onCheckStatusFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditCheckStatusModel requestLoanOnlineCreditCheckStatusModel = new RequestLoanOnlineCreditCheckStatusModel(requestLoanOnlineCreditCheckStatusModelListener);
        requestLoanOnlineCreditCheckStatusModel.callCheckStatus(flowID);
    }

    /**
     * Confirms the pay day for the flow and passes customerTransactionID to the model as given. It
     * uses the same listener type as callCheckStatus but reports through the separate
     * onConfirmPayDay callbacks, so the view can tell the two results apart.
     */
    public void callConfirmPayDay(int flowID, String customerTransactionID) {

        RequestLoanOnlineCreditCheckStatusModel.RequestLoanOnlineCreditCheckStatusModelListener requestLoanOnlineCreditCheckStatusModelListener = new RequestLoanOnlineCreditCheckStatusModel.RequestLoanOnlineCreditCheckStatusModelListener() {
            @Override
            public void onSuccess(RequestLoanOnlineCreditCheckStatusResponse response) {
                // The response is dropped: the view is told of success with null, so
                // onConfirmPayDaySuccess must not read details from its argument.
                getViewState().onConfirmPayDaySuccess(null);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                getViewState().onConfirmPayDayFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditCheckStatusModel requestLoanOnlineCreditCheckStatusModel = new RequestLoanOnlineCreditCheckStatusModel(requestLoanOnlineCreditCheckStatusModelListener);
        requestLoanOnlineCreditCheckStatusModel.callConfirmPayDay(flowID, customerTransactionID);
    }
}
