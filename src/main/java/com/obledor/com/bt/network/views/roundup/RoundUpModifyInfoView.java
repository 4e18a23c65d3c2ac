/*
 * Callbacks for a screen loading round-up modify info: the response on success or a failure
 * reason, plus BaseView's loading calls.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;

public interface RoundUpModifyInfoView extends BaseView {
    void onCallGetModifyInfoSuccess(RoundUpModifyInfoResponse modifyInfoResponse);

    void onCallGetModifyInfoFail(String pReason);

}
