/*
 * Callbacks for listing current accounts: success delivers a ResponseGenericAccounts, a type
 * LoansAccountsListView also receives, and failure passes a message with ErrorObj.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

public interface CurrentAccountsListView extends BaseView {

    void onGetCurrentAccountsFailed(String message, ErrorObj error);

    void onGetCurrentAccountsSuccess(ResponseGenericAccounts response);
}
