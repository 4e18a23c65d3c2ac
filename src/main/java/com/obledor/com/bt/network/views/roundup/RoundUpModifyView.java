/*
 * Callbacks for the round-up modify screen: the modify response on success or a failure reason,
 * beside BaseView's loading calls.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyResponse;

public interface RoundUpModifyView extends BaseView {
    void onCallModifySuccess(RoundUpModifyResponse roundUpModifyResponse);

    void onCallModifyFail(String pReason);

}
