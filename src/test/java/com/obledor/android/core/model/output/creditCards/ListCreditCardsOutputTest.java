package com.obledor.android.core.model.output.creditCards;

import static org.junit.Assert.assertEquals;

import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListCreditCardsOutputTest {

    /** Three credit cards as the server lists them: active, blocked, active. */
    private static final String CARDS = "{\"Status\":\"Ok\",\"Result\":{\"Cards\":["
            + "{\"Id\":\"c1\",\"CardNumber\":\"4111000000001111\",\"CardStatus\":1},"
            + "{\"Id\":\"c2\",\"CardNumber\":\"4111000000002222\",\"CardStatus\":2},"
            + "{\"Id\":\"c3\",\"CardNumber\":\"4111000000003333\",\"CardStatus\":1}],"
            + "\"ExtendedProperties\":[]}}";

    private static ResponseGenericCards cards() {
        return NetworkService.gsonConstructor().fromJson(CARDS, ResponseGenericCards.class);
    }

    private static List<String> ids(ListCreditCardsOutput output) {
        List<String> ids = new ArrayList<>();
        for (Card card : output.getCreditCards()) {
            ids.add(card.getId());
        }
        return ids;
    }

    @Test
    public void onlyActiveCardsAreKeptWhenThePresenterAsksForThem() {
        // As the card presenters build it from the answer and their showOnlyActive flag.
        ListCreditCardsOutput output = new ListCreditCardsOutput(cards(), true);

        assertEquals(List.of("c1", "c3"), ids(output));
    }

    @Test
    public void everyCardIsKeptWhenTheFlagIsUnset() {
        // CardCancellationPresenter passes its flag as it stands, null until getCardList has run.
        assertEquals(List.of("c1", "c2", "c3"), ids(new ListCreditCardsOutput(cards(), null)));
    }
}
