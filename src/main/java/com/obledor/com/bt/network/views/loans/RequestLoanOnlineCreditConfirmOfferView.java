/*
 * Callbacks that the offer-confirmation step implements: a holder on success or a message on
 * failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditConfirmOfferView extends BaseView {

    void onCreditConfirmOfferSuccess(LoanRequestHolder loanRequestHolder);

    void onCreditConfirmOfferFail(String errorMessage);
}
