/*
 * Callbacks a screen implements to learn how a failed-logins request ended: the response on
 * success, or a message and an ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.failedLogins.FailedLoginsResponse;

public interface FailedLoginsView extends BaseView{
    void onGetFailedLoginsSuccess(FailedLoginsResponse failedLoginsResponse);

    void onGetFailedLoginsFailed(String message, ErrorObj errorObj);
}
