/*
 * Callbacks for loading consent data: success delivers a ConsentsResult, and failure delivers a
 * message with an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResult;

public interface OtherBanksConsentView extends BaseView {
    void onGetConsentSuccess(ConsentsResult consent);

    void onGetConsentFail(String customMessage, ErrorObj error);
}
