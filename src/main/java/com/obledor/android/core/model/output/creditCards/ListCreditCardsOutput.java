package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's credit cards. With showOnlyActive set, only the cards whose status is 1 (active)
 * are kept, and a list where none is active ends up empty; otherwise the server's list is kept as
 * it is.
 */
public class ListCreditCardsOutput extends BaseOutput {

    private List<Card> creditCards;

    public ListCreditCardsOutput(ResponseGenericCards response, Boolean showOnlyActive) {
        super(response);
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            List<Card> cards = response.getResult().getCards();
            if (Boolean.TRUE.equals(showOnlyActive) && cards != null) {
                creditCards = new ArrayList<>();
                for (Card card : cards) {
                    if (card.getCardStatus() == 1) {
                        creditCards.add(card);
                    }
                }
            } else {
                creditCards = cards;
            }
        }
    }

    public List<Card> getCreditCards() {
        return creditCards;
    }

    @Override
    public String toString() {
        return "ListCreditCardsOutput{" +
                "creditCards=" + creditCards +
                '}';
    }
}
