/*
 * Callbacks for listing loan accounts: success reuses ResponseGenericAccounts from the current
 * accounts response package, and failure passes a message with ErrorObj.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

public interface LoansAccountsListView extends BaseView {

    void onGetLoansAccountsFailed(String errorMessage, ErrorObj errorObj);

    void onGetLoansAccountsSuccess(ResponseGenericAccounts responseGenericAccounts);
}
