/*
 * Callback contract for a screen that loads a savings account's transactions: success hands over
 * the whole transactions response, failure a message together with its ErrorObj.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface SavingsAccountTransactionsView extends BaseView {

    void onGetSavingsAccountTransactionsSuccess(ResponseGenericTransactions response);

    void onGetSavingsAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);
}
