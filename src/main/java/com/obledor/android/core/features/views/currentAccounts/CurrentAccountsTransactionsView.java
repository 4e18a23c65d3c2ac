/*
 * Callbacks for current account transactions, reporting a message with ErrorObj or a
 * ResponseGenericTransactions, the same response type used for card and loan account transactions.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface CurrentAccountsTransactionsView extends BaseView {

    void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj error);

    void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response);
}
