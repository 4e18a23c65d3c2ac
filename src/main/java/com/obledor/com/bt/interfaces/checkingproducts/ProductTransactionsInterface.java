/*
 * Callback pair that delivers either a list of account transactions, plus a flag passed along with
 * that list, or a failure message with an error object.
 */
package com.obledor.com.bt.interfaces.checkingproducts;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface ProductTransactionsInterface {

    void onGetProductTransactionsListSuccess(List<AccountTransaction> transactionList, Boolean isLoadMore);
    void onGetProductTransactionsListFailed(String message, ErrorObj error);
}
