/*
 * Callbacks for a smart bill enrollment screen: the verify-login-status result on success, or a
 * failure reason with an ErrorObj, besides BaseView's loading calls.
 */
package com.obledor.com.bt.network.views.smartbill;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillVerifyLoginStatusResponse;

public interface SmartBillEnrollmentView extends BaseView {
    void onVerifyLoginStatusSuccess(SmartBillVerifyLoginStatusResponse.VerifyLoginStatusResult verifyLoginStatusResponse);

    void onVerifyLoginStatusFail(String pReason, ErrorObj errorObj);

}
