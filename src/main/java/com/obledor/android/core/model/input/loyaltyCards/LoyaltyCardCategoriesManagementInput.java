/*
 * Holds one LoyaltyCardCategory object beside the BaseInput fields; the constructor sets it and
 * the getter returns it.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.List;

/**
 * Loyalty card category to list the cards of, or to add, update or delete; it is mandatory.
 */
public class LoyaltyCardCategoriesManagementInput extends BaseInput {

    /**
     * Stored by reference; the constructor accepts whatever is passed, null included, so later
     * changes to the category object show through the getter.
     */
    private LoyaltyCardCategory loyaltyCardCategory;

    public LoyaltyCardCategoriesManagementInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, LoyaltyCardCategory loyaltyCardCategory) {
        super(componentTag, extendedProperties);
        this.loyaltyCardCategory = loyaltyCardCategory;
    }

    public LoyaltyCardCategory getLoyaltyCardCategory() {
        return loyaltyCardCategory;
    }

    /**
     * Prints the category through its own toString; a null category prints as
     * loyaltyCardCategory=null.
     */
    @Override
    public String toString() {
        return "LoyaltyCardCategoriesManagementInput{" +
                "loyaltyCardCategory=" + loyaltyCardCategory +
                '}';
    }
}
