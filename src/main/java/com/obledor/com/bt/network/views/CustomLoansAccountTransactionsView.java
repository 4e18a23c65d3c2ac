/*
 * Declares the callbacks through which a presenter reports the outcome of a loans account
 * transactions request. The loading calls come through BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface CustomLoansAccountTransactionsView extends BaseView {
    public void onLoansAccountTransactionsSuccess(ResponseGenericTransactions transactions);

    /**
     * Its arguments are forwarded verbatim by the state class, so implementations see whatever the
     * presenter supplied.
     */
    public void onLoansAccountTransactionsFailed(String message, ErrorObj e);

}
