/*
 * Callbacks the declarations step implements: a holder on success or a message on failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditDeclarationsView extends BaseView {

    void onDeclarationsSuccess(LoanRequestHolder loanRequestHolder);

    void onDeclarationsFail(String errorMessage);
}
