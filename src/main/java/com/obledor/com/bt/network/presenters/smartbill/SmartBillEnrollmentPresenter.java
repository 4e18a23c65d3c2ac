/*
 * Runs a login-status check through SmartBillEnrollmentModel and passes either the verify result
 * or the failure to the view. Unlike the execution presenters, it shows no loading indicator and
 * passes no extra headers. A response that fails validation ends in the same failure callback as a
 * network error.
 */
package com.obledor.com.bt.network.presenters.smartbill;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.smartbill.SmartBillEnrollmentModel;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillVerifyLoginStatusResponse;
import com.obledor.com.bt.network.views.smartbill.SmartBillEnrollmentView;

public class SmartBillEnrollmentPresenter extends BasePresenter<SmartBillEnrollmentView> {

    public void verifyLoginStatus(int componentTag) {
        SmartBillEnrollmentModel smartBillEnrollmentModel = new SmartBillEnrollmentModel(smartBillEnrollmentModelListener);
        smartBillEnrollmentModel.verifyLoginStatus(componentTag);
    }

    private SmartBillEnrollmentModel.SmartBillEnrollmentModelListener smartBillEnrollmentModelListener = new SmartBillEnrollmentModel.SmartBillEnrollmentModelListener() {
        @Override
        public void onSuccess(SmartBillVerifyLoginStatusResponse response) {
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onVerifyLoginStatusSuccess(response.getVerifyLoginStatusResult());
            } else{
                // Both failure paths give the message and error to the view unchanged, without
                // getVisibleMessage. An invalid response therefore arrives as an empty message
                // with a null error.
                this.onFail("", null);
            }
        }

        @Override
        public void onFail(String errorMessage, ErrorObj error) {
            getViewState().onVerifyLoginStatusFail(errorMessage, error);
        }
    };
}
