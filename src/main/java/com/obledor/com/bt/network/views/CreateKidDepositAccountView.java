/*
 * Declares the success and failure callbacks for creating a kid deposit account. showLoading and
 * hideLoading come from BaseView, because the state class overrides them.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface CreateKidDepositAccountView extends BaseView
{

    void onCreateKidDepositAccountSuccess(GenericTransactionResponse genericTransactionResponse);

    void onCreateKidDepositAccountFail(String message, ErrorObj error);

}
