/*
 * Callbacks for GDPR data: a response or a message for reading the saved details, and a response
 * or a message for saving them.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse;
import com.obledor.com.bt.network.objects.responses.GdprSaveDetailsResponse;

public interface GDPRView extends BaseView {
    void onGetGDPRSuccess(GdprGetDetailsResponse response);

    void onGetGDPRFailed(String message);

    void onSaveGDPRSuccess(GdprSaveDetailsResponse response);

    void onSaveGDPRFailed(String message);
}
