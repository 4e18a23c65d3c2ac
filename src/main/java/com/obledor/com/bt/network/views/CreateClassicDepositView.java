/*
 * Callbacks reporting classic deposit creation: a GenericTransactionResponse on success, or an
 * error message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface CreateClassicDepositView extends BaseView {
    void onCreateClassicDepositSuccess(GenericTransactionResponse resultObj);

    void onCreateClassicDepositFailed(String error);
}
