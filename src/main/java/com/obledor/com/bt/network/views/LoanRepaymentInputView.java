/*
 * Declares the loan-repayment screen callbacks. There is a success and a failure for the repayment
 * reasons, for the loan account, and for the fee calculation.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentAccountResponse;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.math.BigDecimal;
import java.util.List;

public interface LoanRepaymentInputView extends BaseView {
    void onGetReasonRepaymentSuccess(List<SpinnerDictionary> repaymentReasonArray);

    void onGetReasonRepaymentFailed(String error, ErrorObj errorObj);

    void onGetLoanAccountSuccess(LoanRepaymentAccountResponse response);

    void onGetLoanAccountFailed(String error, ErrorObj errorObj);

    /**
     * Receives the calculated fee as a BigDecimal.
     */
    void onCalculateFeeSuccess(BigDecimal fee);

    /**
     * The fee failure passes only an error string and no error object, unlike the other two
     * failure callbacks.
     */
    void onCalculateFeeFailed(String error);
}
