/*
 * Declares the two outcomes a screen receives for a loan payments plan request: an error message
 * with its ErrorObj, or the ResponsePaymentsPlan on success.
 */
package com.obledor.android.core.features.views.loansPaymentsPlan;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

public interface LoansPaymentsPlanView extends BaseView {

    void onGetLoansPaymentsPlanFailed(String errorMessage, ErrorObj errorObj);

    void onGetLoansPaymentsPlanSuccess(ResponsePaymentsPlan responsePaymentsPlan);
}
