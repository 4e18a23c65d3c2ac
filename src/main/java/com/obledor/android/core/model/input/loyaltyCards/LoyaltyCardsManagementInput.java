/*
 * Holds one LoyaltyCard object beside the BaseInput fields; the constructor sets it and the getter
 * reads it, with no setter.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;

import java.util.List;

/**
 * Loyalty card to add, update or delete; it is mandatory.
 */
public class LoyaltyCardsManagementInput extends BaseInput {

    /**
     * Kept by reference, so edits to the card after construction show through getLoyaltyCard.
     */
    private LoyaltyCard loyaltyCard;

    public LoyaltyCardsManagementInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, LoyaltyCard loyaltyCard) {
        super(componentTag, extendedProperties);
        this.loyaltyCard = loyaltyCard;
    }

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    /**
     * Prints only the card, using LoyaltyCard's toString.
     */
    @Override
    public String toString() {
        return "LoyaltyCardsManagementInput{" +
                "loyaltyCard=" + loyaltyCard +
                '}';
    }
}
