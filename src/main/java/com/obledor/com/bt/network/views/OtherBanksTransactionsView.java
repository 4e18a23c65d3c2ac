/*
 * Callbacks for loading transactions: success gives a list of BankTransaction, and failure gives
 * only a message string.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.btprivate.psd2.details_and_transactions.BankTransaction;

import java.util.List;

public interface OtherBanksTransactionsView extends BaseView {
    void onGetTransactionsSuccess(List<BankTransaction> transactions);

    void onGetTransactionsFail(String customMessage);
}
