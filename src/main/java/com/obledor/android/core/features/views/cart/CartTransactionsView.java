/*
 * Callbacks for three cart requests: reading the item counter, listing cart transactions and
 * deleting one transaction. Failures share the message-plus-ErrorObj shape, and each success
 * carries its own response type.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;

public interface CartTransactionsView extends BaseView {

    void onGetCartCounterFailed(String errorMessage, ErrorObj errorObj);

    void onGetCartTransactionsFailed(String errorMessage, ErrorObj errorObj);

    void onDeleteCartTransactionFailed(String errorMessage, ErrorObj errorObj);

    void onGetCartCounterSuccess(ResponseCartCounter responseCartCounter);

    void onGetCartTransactionsSuccess(ResponseCartTransactions responseCartTransactions);

    /**
     * A delete reports success with a ResponseCartProcess, not with a refreshed transaction list.
     */
    void onDeleteCartTransactionSuccess(ResponseCartProcess responseCartProcess);
}
