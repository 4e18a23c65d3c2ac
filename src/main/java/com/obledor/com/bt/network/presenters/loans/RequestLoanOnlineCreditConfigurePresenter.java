/*
 * Sends the chosen loan configuration for a flow and reports the result to the view. callConfigure
 * packs its six loan arguments into a RequestLoanOnlineCreditConfigureRequest. It hands that
 * request and the flow ID to a fresh model bound to a one-off listener. The listener then passes
 * the returned LoanRequestHolder, or an error already made readable by NetworkErrorManagement, to
 * the view state.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditConfigureModel;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditConfigureRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditConfigureView;

import java.math.BigDecimal;

import moxy.InjectViewState;

@InjectViewState
public class RequestLoanOnlineCreditConfigurePresenter extends BasePresenter<RequestLoanOnlineCreditConfigureView> {

    public RequestLoanOnlineCreditConfigurePresenter() {
    }

    /**
     * loanAmount is a whole int, while monthlyInstallment is a BigDecimal, so installment decimals
     * are kept exactly. Neither value is range-checked here; every argument reaches the request as
     * passed.
     */
    public void callConfigure(int flowID, 
							boolean isCustomContractStartDate,
							boolean isCustomContractEndDate,
							int loanAmount,
							String loanCurrency,
							BigDecimal monthlyInstallment,
							String installmentPeriod) {

        RequestLoanOnlineCreditConfigureModel.RequestLoanOnlineCreditConfigureModelListener requestLoanOnlineCreditConfigureModelListener = new RequestLoanOnlineCreditConfigureModel.RequestLoanOnlineCreditConfigureModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder response) {
                getViewState().onConfigureSuccess(response);
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                getViewState().onConfigureFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
            }
        };

        RequestLoanOnlineCreditConfigureModel requestLoanOnlineCreditConfigureModel = new RequestLoanOnlineCreditConfigureModel(requestLoanOnlineCreditConfigureModelListener);
        // The arguments must follow the request constructor's parameter order. The two booleans
        // sit next to each other, so swapping them would still compile but would send the wrong
        // flags.
        requestLoanOnlineCreditConfigureModel.callConfigure(flowID, new RequestLoanOnlineCreditConfigureRequest(isCustomContractStartDate,isCustomContractEndDate,loanAmount,loanCurrency,monthlyInstallment,installmentPeriod));
    }
}
