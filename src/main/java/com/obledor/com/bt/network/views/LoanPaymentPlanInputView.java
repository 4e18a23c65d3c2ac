/*
 * Declares the payment-plan callbacks: a success that receives the Retrofit Response wrapping a
 * LoanPaymentPlanResponse, and a failure that receives a message and an error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.LoanPaymentPlanResponse;

import retrofit2.Response;

public interface LoanPaymentPlanInputView extends BaseView {

    void onGetPaymentPlanSuccess(Response<LoanPaymentPlanResponse> response);

    void onGetPaymentPlanFailed(String error, ErrorObj errorObj);

}
