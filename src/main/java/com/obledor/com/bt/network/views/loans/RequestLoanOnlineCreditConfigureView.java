/*
 * Callbacks for configuring a loan request: a LoanRequestHolder on success or an error message on
 * failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditConfigureView extends BaseView {

    void onConfigureSuccess(LoanRequestHolder holder);

    void onConfigureFail(String errorMessage);
}
