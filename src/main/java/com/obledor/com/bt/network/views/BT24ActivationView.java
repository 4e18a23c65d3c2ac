/*
 * Activation screen callbacks: success delivers the nested result type of the activation response,
 * and failure delivers a message string.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.bt24activation.BT24ActivationResponse;

public interface BT24ActivationView extends BaseView {
    void onActivationSuccess(BT24ActivationResponse.BT24ActivationResult result);

    void onActivationFailed(String message);
}
