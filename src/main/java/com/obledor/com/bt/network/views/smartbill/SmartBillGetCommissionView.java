/*
 * Callbacks for a smart bill commission screen: the commission response on success, or a failure
 * reason with an ErrorObj, plus BaseView's loading calls.
 */
package com.obledor.com.bt.network.views.smartbill;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillGetCommissionResponse;

public interface SmartBillGetCommissionView extends BaseView {
    void onGetCommissionSuccess(SmartBillGetCommissionResponse getCommissionResponse);

    void onGetCommissionFail(String pReason, ErrorObj errorObj);

}
