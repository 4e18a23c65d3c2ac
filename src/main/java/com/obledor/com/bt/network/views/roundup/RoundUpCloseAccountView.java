/*
 * Callbacks that report whether closing a round-up account succeeded, with a
 * GenericTransactionResponse, or failed, with an error string.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface RoundUpCloseAccountView extends BaseView {

    void onRoundUpCloseAccountSuccess(GenericTransactionResponse transactionResponse);

    void onRoundUpCloseFail(String error);
}
