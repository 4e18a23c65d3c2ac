/*
 * Callbacks for loan account transactions, reporting a message with ErrorObj or a
 * ResponseGenericTransactions, the type also passed to the current and card account transaction
 * views.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface LoansAccountTransactionsView extends BaseView {

    void onLoansAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);

    void onLoansAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions);
}
