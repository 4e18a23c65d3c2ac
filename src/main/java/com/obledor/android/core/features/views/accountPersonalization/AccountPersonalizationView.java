/*
 * Moxy view for account personalization that receives the server response on success or a visible
 * message and ErrorObj on failure, plus loading calls.
 */
package com.obledor.android.core.features.views.accountPersonalization;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;

public interface AccountPersonalizationView extends BaseView {

    void onAccountPersonalizationFailed(String visibleMessage, ErrorObj errorObj);

    void onAccountPersonalizationSuccess(ResponseAccountPersonalization responseAccountPersonalization);
}
