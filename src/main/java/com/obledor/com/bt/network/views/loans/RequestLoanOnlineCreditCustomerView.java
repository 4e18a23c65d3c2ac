/*
 * Callbacks the customer step of an online loan request implements: a holder on success or a
 * message on failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditCustomerView extends BaseView {
    void onCustomerSuccess(LoanRequestHolder loanRequestHolder);

    void onCustomerFail(String errorMessage);
}
