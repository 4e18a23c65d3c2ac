/*
 * Callbacks a presenter uses to report the outcome of loading a credit offer and of confirming a
 * pay day, with a holder on success or a message on failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditOfferView extends BaseView {
    void onCreditOfferSuccess(LoanRequestHolder loanRequestHolder);
    void onCreditOfferFail(String message);

    void onConfirmPayDaySuccess(LoanRequestHolder loanRequestHolder);
    void onConfirmPayDayFail(String message);
}
