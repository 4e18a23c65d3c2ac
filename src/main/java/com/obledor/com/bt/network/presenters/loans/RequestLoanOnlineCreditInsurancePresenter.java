/*
 * Asks the server to apply the optional insurance choices to a loan contract and reports the
 * outcome to the view. callInsurance builds a listener that maps the model's onSuccess and onFail
 * onto onInsuranceSuccess and onInsuranceFail. It hands that listener to a new
 * RequestLoanOnlineCreditInsuranceModel and starts the call. The presenter keeps no fields, so
 * nothing carries over between calls.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.loans.RequestLoanOnlineCreditInsuranceModel;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditInsuranceRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditInsuranceView;

public class RequestLoanOnlineCreditInsurancePresenter extends BasePresenter<RequestLoanOnlineCreditInsuranceView> {

    //region Async Calls
    public void callInsurance(int contractCode, boolean isOptFuelInsuranceLevel, boolean isOptHomeInsuraceLevel, boolean isOptMedPhysInsuranceLLevel, boolean isOptIntermediateInsurance) {

        RequestLoanOnlineCreditInsuranceModel.RequestLoanOnlineCreditInsuranceModelListener listener = new RequestLoanOnlineCreditInsuranceModel.RequestLoanOnlineCreditInsuranceModelListener() {
            @Override
            public void onSuccess(LoanRequestHolder requestHolder) {
                getViewState().onInsuranceSuccess(requestHolder);
            }

            @Override
            public void onFail(String message, ErrorObj error) {
                // The view never receives the raw message or the ErrorObj; NetworkErrorManagement
                // turns the pair into the single text that is shown.
                getViewState().onInsuranceFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
        RequestLoanOnlineCreditInsuranceModel requestLoanOnlineCreditInsuranceModel = new RequestLoanOnlineCreditInsuranceModel(listener);
        // The four flags go into the request body in the same order as the parameters, while
        // contractCode is passed beside the body rather than inside it.
        requestLoanOnlineCreditInsuranceModel.callInsurance(contractCode, new RequestLoanOnlineCreditInsuranceRequest(isOptFuelInsuranceLevel, isOptHomeInsuraceLevel, isOptMedPhysInsuranceLLevel, isOptIntermediateInsurance));
    }
    //endregion
}
