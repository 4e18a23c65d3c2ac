/*
 * Callbacks for creating a round-up account: a RoundUpCreateAccountResponse on success or an error
 * string on failure.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpCreateAccountResponse;

public interface RoundUpCreateAccountView extends BaseView {

    void onRoundUpCreateAccountSuccess(RoundUpCreateAccountResponse createAccountResponse);

    void onRoundUpCreateFail(String error);
}
