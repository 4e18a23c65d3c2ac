/*
 * Callbacks through which a presenter reports a loaded AccountTransactionTypesResponse, or a
 * failure carrying both a result message and an ErrorObj, to the screen.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.AccountTransactionTypesResponse;

public interface AccountTransactionTypesView extends BaseView {
    void onGetAccountTransactionTypesSuccess(AccountTransactionTypesResponse response);

    void onGetAccountTransactionTypesFailed(String resultMessage, ErrorObj error);
}
