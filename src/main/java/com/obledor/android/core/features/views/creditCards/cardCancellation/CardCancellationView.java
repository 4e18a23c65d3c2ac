/*
 * Callbacks for a card cancellation flow with three requests: cancellation reasons, the credit
 * card list and the cancellation itself. Each request has a failure method taking a message and
 * ErrorObj, and a success method taking its own output type.
 */
package com.obledor.android.core.features.views.creditCards.cardCancellation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardCancellationOutput;
import com.obledor.android.core.model.output.creditCards.CardCancellationReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

public interface CardCancellationView extends BaseView {

    void onGetCardCancellationReasonsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj);

    void onCardCancellationFailed(String errorMessage, ErrorObj errorObj);

    void onGetCardCancellationReasonsSuccess(CardCancellationReasonsOutput cardCancellationReasonsOutput);

    void onCardCancellationSuccess(CardCancellationOutput cardCancellationOutput);

    /**
     * The card list arrives here as a ListCreditCardsOutput, unlike the plain Card list in
     * CreditCardsListView.
     */
    void onGetCreditCardsSuccess(ListCreditCardsOutput list);
}
