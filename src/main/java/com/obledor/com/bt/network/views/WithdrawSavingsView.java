/*
 * Declares the withdrawal callbacks: success with the transaction response, failure with a message
 * and ErrorObj; loading comes from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface WithdrawSavingsView extends BaseView {

    void onWithdrawSavingsSuccess(GenericTransactionResponse resp);

    void onWithdrawSavingsFailed(String message, ErrorObj error);

}
