/*
 * Callbacks for a card account screen that runs two requests, its transaction list and its
 * details, each with separate failure and success methods.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface CardAccountsView extends BaseView {

    void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCardAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions);

    /**
     * The details pair has the same signatures as in CardAccountsDetailsView, so one class can
     * implement both interfaces with a single pair of methods.
     */
    void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail responseCardAccountDetail);
}
