/*
 * Callbacks for a close-account info screen: a success response or a failure reason, alongside the
 * loading calls BaseView supplies.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetCloseAccountInfoResponse;

public interface RoundUpInfoCloseAccountView extends BaseView {
    void onGetAccountInfoSuccess(RoundUpGetCloseAccountInfoResponse getCloseAccountInfoResponse);

    void onGetAccountInfoFail(String pReason);

}
