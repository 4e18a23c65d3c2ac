/*
 * Callbacks for checking a contract signature: success, failure with a message, or a no-response
 * outcome that still carries the response object.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.requestloan.SignContractAgreementResponse;

public interface RequestLoanOnlineCreditCheckStatusSignView extends BaseView {

    void onSignSuccess(SignContractAgreementResponse response);

    void onSignFail(String errorMessage);

    void onSignNoResponse(SignContractAgreementResponse response);
}
