/*
 * Callbacks a presenter uses to report a loan simulation, either with the resulting holder or with
 * a failure message.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditSimulateView extends BaseView {
    void onSimulateSuccess(LoanRequestHolder loanRequestHolder);
    void onSimulateFail(String message);
}
