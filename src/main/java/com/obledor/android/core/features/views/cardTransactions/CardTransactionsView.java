/*
 * Callbacks for a card transactions request: failure carries a message and ErrorObj, and success
 * carries the ResponseCardTransactions object.
 */
package com.obledor.android.core.features.views.cardTransactions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

public interface CardTransactionsView extends BaseView {

    void onGetCardTransactionsFailed(String errorMessage, ErrorObj error);

    void onGetCardTransactionsSuccess(ResponseCardTransactions resp);
}
