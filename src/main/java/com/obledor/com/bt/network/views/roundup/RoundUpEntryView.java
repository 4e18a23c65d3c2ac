/*
 * Callbacks that report the result of fetching the round-up account: a RoundUpGetAccountResponse
 * on success or an error string on failure.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountResponse;

public interface RoundUpEntryView extends BaseView {

    void onGetAccountSuccess(RoundUpGetAccountResponse getAccountResponse);

    void onGetAccountFail(String error);
}
