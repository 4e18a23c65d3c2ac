/*
 * Declares the two outcome callbacks for this confirmation screen: a response result on success,
 * or a description text on failure.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;

public interface ManageOpenBankingDeeplinkAccountConfirmView extends BaseView {
    void onConfirmSuccess(ManageOpenBankingDeeplinkResponse.Result result);
    void onConfirmFail(String description);
}
