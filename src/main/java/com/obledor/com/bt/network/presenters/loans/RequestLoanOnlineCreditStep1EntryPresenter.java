/*
 * Runs two loan request calls for a parent code: a plain get, and a verify-and-start that sends a
 * request the caller builds. Both methods use
 * RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel, but each creates its own instance and
 * listener. As a result, callGet results go only to onGetSuccess or onGetFail, and callVerifyStart
 * results only to onVerifyStartSuccess or onVerifyStartFail. Nothing in the presenter makes
 * callGet run before callVerifyStart.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineStartRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditStep1EntryView;

public class RequestLoanOnlineCreditStep1EntryPresenter extends BasePresenter<RequestLoanOnlineCreditStep1EntryView> {

    //region Async Calls
    public void callGet(int parentCode) {

        RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModelListener listener = new RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder requestHolder) {
                getViewState().onGetSuccess(requestHolder);
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                // On failure the view gets only the text from NetworkErrorManagement, so any code
                // in ErrorObj is not visible to it.
                getViewState().onGetFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
        RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel requestLoanOnlineCreditStep1EntryGetVerifyAndStartModel = new RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel(listener);
        // The parent code is the only input, and no request body is built for the get.
        requestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.callGet(parentCode);
    }

    public void callVerifyStart(int parentCode, RequestLoanOnlineStartRequest request) {

        RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModelListener listener = new RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder requestHolder) {
                getViewState().onVerifyStartSuccess(requestHolder);
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                // Failures here use a separate view callback from callGet, so the view can tell
                // which of the two calls failed.
                getViewState().onVerifyStartFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
        RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel requestLoanOnlineCreditStep1EntryGetVerifyAndStartModel = new RequestLoanOnlineCreditStep1EntryGetVerifyAndStartModel(listener);
        // The request object is passed exactly as the caller built it; the presenter neither
        // checks nor changes it.
        requestLoanOnlineCreditStep1EntryGetVerifyAndStartModel.callVerifyStart(parentCode, request);
    }
    //endregion
}
