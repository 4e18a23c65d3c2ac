/*
 * Screen callbacks for a payment progress request: a progress response on success, or a result
 * message with an ErrorObj on failure, plus the loading hooks inherited from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentProgressResponse;

public interface AddMoneyFlowView extends BaseView {
    void onGetPaymentProgressSuccess(AddMoneyGetPaymentProgressResponse response);

    void onGetPaymentProgressFailed(String resultMessage, ErrorObj error);
}
