/*
 * Callbacks for paying a credit card, pairing a card list load with the payment request; failures
 * carry a message and ErrorObj.
 */
package com.obledor.android.core.features.views.creditCards.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;

import java.util.List;

public interface CreditCardPaymentView extends BaseView {

    void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj);

    void onCreditCardPaymentFailed(String errorMessage, ErrorObj errorObj);

    void onCreditCardPaymentSuccess(CreditCardPaymentOutput creditCardPaymentOutput);

    /**
     * The list arrives as a plain List of Card, matching the success and failure signatures of
     * CreditCardsListView.
     */
    void onGetCreditCardsSuccess(List<Card> cardList);
}
