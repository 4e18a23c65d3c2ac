/*
 * Callbacks that report the outcome of signing a loan request: a success response, a failure
 * message, or a response handed over as the no-response case.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.LoanRequestSignResponse;

public interface RequestLoanOnlineCreditSignView extends BaseView {
    void onSignSuccess(LoanRequestSignResponse loanRequestSignResponse);

    void onSignFail(String message);

    void onSignNoResponse(LoanRequestSignResponse loanRequestSignResponse);
}
