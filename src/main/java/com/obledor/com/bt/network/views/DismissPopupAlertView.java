/*
 * Callbacks for a popup-alert dismissal request: one receives the server response on success, the
 * other a failure message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.DismissPopupAlertResponse;

public interface DismissPopupAlertView extends BaseView {

    void onDismissPopupAlertSuccess(DismissPopupAlertResponse response);

    void onDismissPopupAlertFailed(String message);

}
