/*
 * Declares the success and failure callbacks for creating a saving deposit account. The loading
 * methods are inherited from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface CreateSavingDepositAccountView extends BaseView
{

    void onCreateSavingDepositAccountSuccess(GenericTransactionResponse genericTransactionResponse);

    void onCreateSavingDepositAccountFail(String message, ErrorObj error);

}
