/*
 * Declares the two outcome callbacks for creating a negotiated deposit; the state class also
 * overrides BaseView's loading methods.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface CreateNegotiatedDepositView extends BaseView
{

    void onCreateNegotiatedDepositSuccess(GenericTransactionResponse genericTransactionResponse);

    void onCreateNegotiatedDepositFail(String message, ErrorObj error);

}
