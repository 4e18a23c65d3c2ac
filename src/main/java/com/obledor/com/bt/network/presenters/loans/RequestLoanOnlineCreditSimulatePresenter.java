/*
 * Requests a loan simulation under a parent code and passes the result, or a display message, to
 * the view. callSimulate maps the listener's two outcomes onto onSimulateSuccess and
 * onSimulateFail. It then builds a new RequestLoanOnlineCreditSimulateModel around that listener
 * and sends the simulation parameters as one request object.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditSimulateModel;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditSimulateRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditSimulateView;

import java.math.BigDecimal;

public class RequestLoanOnlineCreditSimulatePresenter extends BasePresenter<RequestLoanOnlineCreditSimulateView> {

    //region Async Calls
    public void callSimulate(int parentCode, boolean isModify, boolean isHeadSimulation, int months, String installmentTypeCode, BigDecimal amount, String currencyCode) {

        RequestLoanOnlineCreditSimulateModel.RequestLoanOnlineCreditSimulateModelListener listener = new RequestLoanOnlineCreditSimulateModel.RequestLoanOnlineCreditSimulateModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder requestHolder) {
                getViewState().onSimulateSuccess(requestHolder);
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                // On failure the view gets only the text from NetworkErrorManagement, not the
                // ErrorObj itself.
                getViewState().onSimulateFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
        RequestLoanOnlineCreditSimulateModel requestLoanOnlineCreditSimulateModel = new RequestLoanOnlineCreditSimulateModel(listener);
        // Six of the seven parameters go into RequestLoanOnlineCreditSimulateRequest in argument
        // order, with no rounding or conversion of amount here. parentCode travels separately as
        // the first argument of the model call.
        requestLoanOnlineCreditSimulateModel.callSimulate(parentCode, new RequestLoanOnlineCreditSimulateRequest(isModify, isHeadSimulation, months, installmentTypeCode, amount, currencyCode));
    }
    //endregion
}
