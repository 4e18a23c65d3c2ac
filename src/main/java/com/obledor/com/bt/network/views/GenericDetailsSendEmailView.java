/*
 * Declares the two outcomes of sending an email, beside the showLoading and hideLoading calls it
 * inherits.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

public interface GenericDetailsSendEmailView extends BaseView {
    void onSendEmailSuccess(GenericItemListResponse consentListResponse);

    void onSendEmailFailed(String message);
}
