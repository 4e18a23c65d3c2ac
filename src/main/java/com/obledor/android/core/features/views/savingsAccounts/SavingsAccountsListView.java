/*
 * Callback contract for a screen listing savings accounts; the list arrives as the generic
 * accounts response from the current accounts package, failures as a message plus ErrorObj.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

public interface SavingsAccountsListView extends BaseView {

    void onGetSavingsAccountsSuccess(ResponseGenericAccounts response);

    void onGetSavingsAccountsFailed(String errorMessage, ErrorObj errorObj);
}
