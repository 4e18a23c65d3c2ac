/*
 * Declares what a screen receives for a consent code and confirmation request: the nested result
 * on success, or a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent.GetCodeAndConfirmationConsentResponse;

public interface GetCodeAndConfirmationConsentView extends BaseView {
    void onGetCodeAndConfirmationConsentSuccess(GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult searchConsentsResponse);

    void onGetCodeAndConfirmationConsentFailed(String message);
}
