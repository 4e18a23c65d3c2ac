/*
 * Callbacks for the first entry step of an online loan request, covering loading an existing
 * request and starting verification, each reporting a holder on success or a message on failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditStep1EntryView extends BaseView {

    void onGetSuccess(LoanRequestHolder loanRequestHolder);
    void onGetFail(String message);

    void onVerifyStartSuccess(LoanRequestHolder loanRequestHolder);
    void onVerifyStartFail(String message);
}
