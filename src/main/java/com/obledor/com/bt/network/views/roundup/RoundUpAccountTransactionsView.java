/*
 * Callbacks for the result of loading round-up account transactions: a ResponseGenericTransactions
 * object on success or an error string on failure.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface RoundUpAccountTransactionsView extends BaseView {

    void onGetRoundUpAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions);

    void onGetRoundUpAccountTransactionsFail(String error);
}
