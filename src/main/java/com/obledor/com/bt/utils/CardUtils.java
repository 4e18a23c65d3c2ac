package com.obledor.com.bt.utils;

import android.text.TextUtils;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.CardsConstants;
import com.obledor.com.bt.objects.Card;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.List;

import static com.obledor.com.bt.utils.AccountsHelper.getValuefromExtendedPropertiesDefaultName;

/**
 * Helpers for cards: status names, balances read from a card's extended properties and the card
 * product types.
 */
public class CardUtils {

    /**
     * The type code sent with a card request for this card product.
     */
    public static String getCardType(Card card) {
        return card.getCardType();
    }

    /**
     * Lunch-ticket and sticker card products are the ones listed by the lunch tickets and stickers
     * types service.
     */
    public static boolean isLunchTicketOrSticker(String cardProductId) {
        List<String> cardTypeIds = MobilePersistentData.getSingleton().getCardTypeIdList();
        return !TextUtils.isEmpty(cardProductId) && cardTypeIds != null && cardTypeIds.contains(cardProductId);
    }

    public static String getNameByStatus(String status) {
        if (TextUtils.isEmpty(status) || !TextUtils.isDigitsOnly(status)) {
            return "";
        }
        return getNameByStatus(Integer.parseInt(status));
    }

    /**
     * The localized name of a card status code; unknown codes give an empty string.
     */
    public static String getNameByStatus(int status) {
        int nameId;
        switch (status) {
            case CardsConstants.CARD_STATUS_ACTIVE:
                nameId = R.string.card_status_active;
                break;
            case CardsConstants.CARD_STATUS_BLOCKED_BANK:
                nameId = R.string.card_status_blocked_contact;
                break;
            case CardsConstants.CARD_STATUS_BLOCKED_MIN:
                nameId = R.string.card_status_blocked_minimum;
                break;
            case CardsConstants.CARD_STATUS_BLOCKED_TEMP:
                nameId = R.string.card_status_blocked_temporary;
                break;
            case CardsConstants.CARD_STATUS_LOST:
                nameId = R.string.card_status_lost;
                break;
            case CardsConstants.CARD_STATUS_STOLEN:
                nameId = R.string.card_status_stolen;
                break;
            case CardsConstants.CARD_STATUS_BLOCKED:
                nameId = R.string.card_status_blocked_fraudulent;
                break;
            case CardsConstants.CARD_STATUS_CLOSE:
                nameId = R.string.card_status_closed;
                break;
            default:
                return "";
        }
        return MobileApplicationClass.getInstance().getApplicationContext().getString(nameId);
    }

    /**
     * Debit cards keep the cleared balance under their own property name.
     */
    public static String getClearedBalanceFromCard(com.obledor.android.core.model.network.objects.cards.Card card, boolean isDebitCard) {
        return getValuefromExtendedPropertiesDefaultName(card.getExtendedProperties(),
                isDebitCard ? CardsConstants.DEBIT_CARD_CLEARED_BALANCE : CardsConstants.ClearedBalance);
    }

    public static String getBlockedAmmountFromCard(com.obledor.android.core.model.network.objects.cards.Card card, boolean isDebitCard) {
        return getValuefromExtendedPropertiesDefaultName(card.getExtendedProperties(),
                isDebitCard ? CardsConstants.DEBIT_CARD_BLOCKED_AMOUNT : CardsConstants.BlockedAmount);
    }
}
