/*
 * Callbacks that report the outcome of fetching round-up account details: the response object on
 * success or an error string on failure.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountDetailsResponse;

public interface RoundUpAccountDetailsView extends BaseView {

    void onGetRoundUpAccountDetailsSuccess(RoundUpGetAccountDetailsResponse detailsResponse);

    void onGetRoundUpAccountDetailsFail(String error);
}
