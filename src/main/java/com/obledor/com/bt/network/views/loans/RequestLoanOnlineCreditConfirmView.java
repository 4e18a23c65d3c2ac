/*
 * Callbacks the loan confirmation step implements for two outcomes, confirming the request and
 * sending an email token, each with a success payload or a failure message.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseV1;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

public interface RequestLoanOnlineCreditConfirmView extends BaseView {

    void onConfirmSuccess(LoanRequestHolder holder);

    void onConfirmFail(String message);

    void onSendEmailTokenSuccess(GenericTransactionResponseV1.GenericTransactionResult genericTransactionResult);

    void onSendEmailTokenFail(String message);
}
