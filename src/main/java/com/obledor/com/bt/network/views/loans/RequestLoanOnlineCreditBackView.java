/*
 * Callbacks for a loan request back step: a LoanRequestHolder on success or an error message on
 * failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditBackView extends BaseView {

    void onBackSuccess(LoanRequestHolder holder);

    void onBackFail(String errorMessage);
}
