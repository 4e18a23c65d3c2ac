package com.obledor.com.bt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.CardsConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card rules the card screens show: status names and the balances read from a card's properties. */
@RunWith(RobolectricTestRunner.class)
public class CardUtilsTest {

    @Test
    public void statusCodesNameTheStatusAndUnknownOnesNothing() {
        assertEquals(MobileApplicationClass.getInstance().getString(R.string.card_status_lost),
                CardUtils.getNameByStatus(String.valueOf(CardsConstants.CARD_STATUS_LOST)));
        assertEquals("", CardUtils.getNameByStatus("X1"));
        assertEquals("", CardUtils.getNameByStatus(""));
        assertEquals("", CardUtils.getNameByStatus(99));
    }

    @Test
    public void debitAndCreditCardsKeepTheirBalancesUnderTheirOwnPropertyNames() {
        Card card = new Gson().fromJson("{\"ExtendedProperties\":["
                + "{\"DefaultName\":\"" + CardsConstants.DEBIT_CARD_CLEARED_BALANCE + "\",\"Value\":\"120.50\"},"
                + "{\"DefaultName\":\"" + CardsConstants.ClearedBalance + "\",\"Value\":\"900.00\"},"
                + "{\"DefaultName\":\"" + CardsConstants.BlockedAmount + "\",\"Value\":\"15.00\"}]}", Card.class);

        assertEquals("120.50", CardUtils.getClearedBalanceFromCard(card, true));
        assertEquals("900.00", CardUtils.getClearedBalanceFromCard(card, false));
        assertEquals("15.00", CardUtils.getBlockedAmmountFromCard(card, false));
        assertNull(CardUtils.getBlockedAmmountFromCard(card, true));
    }
}
