/*
 * Declares the outcomes of setting cookies during onboarding: failure details, or a
 * ResponseSetCookies on success.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

public interface SetCookiesView extends BaseView {

    void onSetCookiesFailed(String errorMessage, ErrorObj errorObj);

    void onSetCookiesSuccess(ResponseSetCookies responseSetCookies);
}
