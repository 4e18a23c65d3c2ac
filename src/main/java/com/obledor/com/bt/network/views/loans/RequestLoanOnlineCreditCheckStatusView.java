/*
 * Callbacks for a loan request status screen: the result of a status check and the result of
 * confirming a pay day, each as success or failure.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.RequestLoanOnlineCreditCheckStatusResponse;

public interface RequestLoanOnlineCreditCheckStatusView extends BaseView {

    void onCheckStatusSuccess(RequestLoanOnlineCreditCheckStatusResponse response);

    void onCheckStatusFail(String errorMessage);

    void onConfirmPayDaySuccess(LoanRequestHolder holder);

    void onConfirmPayDayFail(String errorMessage);
}
