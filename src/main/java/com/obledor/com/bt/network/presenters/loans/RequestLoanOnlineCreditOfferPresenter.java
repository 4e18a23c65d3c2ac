/*
 * Runs two loan offer calls for a contract: fetching the credit offer, and confirming the pay day
 * with an activation transaction code. Each method builds its own listener, gives it to a new
 * RequestLoanOnlineCreditOfferModel and starts the call. Results of callOffer therefore always
 * reach onCreditOfferSuccess or onCreditOfferFail, and those of callConfirmPayDay reach
 * onConfirmPayDaySuccess or onConfirmPayDayFail, even when both are in flight at once. Failures
 * reach the view only as the text produced by NetworkErrorManagement.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditOfferModel;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditOfferView;

public class RequestLoanOnlineCreditOfferPresenter extends BasePresenter<RequestLoanOnlineCreditOfferView> {

    //region Async Calls
    public void callOffer(int contractCode) {

        RequestLoanOnlineCreditOfferModel.RequestLoanOnlineCreditOfferModelListener listener = new RequestLoanOnlineCreditOfferModel.RequestLoanOnlineCreditOfferModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder requestHolder) {
                getViewState().onCreditOfferSuccess(requestHolder);
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                getViewState().onCreditOfferFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
        // The model is created per call and bound to this listener, so its callbacks can only
        // route to the credit offer view methods.
        RequestLoanOnlineCreditOfferModel requestLoanOnlineCreditOfferModel = new RequestLoanOnlineCreditOfferModel(listener);
        requestLoanOnlineCreditOfferModel.callOffer(contractCode);
    }

    /**
     * This method uses the same model class as callOffer. Only the listener and the model method
     * differ, and together they decide which view callbacks fire.
     */
    public void callConfirmPayDay(int contractCode, String activateTransactionCode) {
        RequestLoanOnlineCreditOfferModel.RequestLoanOnlineCreditOfferModelListener listener = new RequestLoanOnlineCreditOfferModel.RequestLoanOnlineCreditOfferModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder requestHolder) {
                getViewState().onConfirmPayDaySuccess(requestHolder);
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                getViewState().onConfirmPayDayFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
        RequestLoanOnlineCreditOfferModel requestLoanOnlineCreditOfferModel = new RequestLoanOnlineCreditOfferModel(listener);
        // The activation code is passed on as given, together with contractCode, with no check or
        // change made here.
        requestLoanOnlineCreditOfferModel.callConfirmPayDay(contractCode, activateTransactionCode);
    }
    //endregion
}
