/*
 * Confirms the loan offer for a flow. callConfirmOffer builds a
 * RequestLoanOnlineCreditConfirmOfferModel with a one-off listener and starts the call with the
 * flow ID. The listener sends the resulting LoanRequestHolder, or a display message, to the view
 * state. The presenter has no fields, so each call stands alone.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditConfirmOfferModel;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditConfirmOfferView;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditConfirmOfferPresenter extends BasePresenter<RequestLoanOnlineCreditConfirmOfferView> {

    public RequestLoanOnlineCreditConfirmOfferPresenter() {

    }

    /**
     * Only the flow ID is passed on. The outcome reaches the view solely through
     * onCreditConfirmOfferSuccess or onCreditConfirmOfferFail in the listener, not through a
     * return value.
     */
    public void callConfirmOffer(int flowID) {

        RequestLoanOnlineCreditConfirmOfferModel.RequestLoanOnlineCreditConfirmOfferModelListener requestLoanOnlineCreditConfirmOfferModelListener = new RequestLoanOnlineCreditConfirmOfferModel.RequestLoanOnlineCreditConfirmOfferModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder response) {
                getViewState().onCreditConfirmOfferSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                // The raw message and errorObj are merged by NetworkErrorManagement into the text
                // the view shows.
                getViewState().onCreditConfirmOfferFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditConfirmOfferModel requestLoanOnlineCreditConfirmOfferModel = new RequestLoanOnlineCreditConfirmOfferModel(requestLoanOnlineCreditConfirmOfferModelListener);
        requestLoanOnlineCreditConfirmOfferModel.callConfirmOffer(flowID);
    }
}
