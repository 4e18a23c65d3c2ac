/*
 * Holds one category id as a UUID beside the BaseInput fields, fixed at construction and read
 * through its getter.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;
import java.util.UUID;

/**
 * Identifies a loyalty card category by its UUID.
 */
public class LoyaltyCardCategoryByCategoryIdInput extends BaseInput {

    private UUID categoryId;

    public LoyaltyCardCategoryByCategoryIdInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UUID categoryId) {
        super(componentTag, extendedProperties);
        this.categoryId = categoryId;
    }

    public UUID getCategoryId() {
        return categoryId;
    }

    /**
     * UUID.toString gives the standard 36-character hyphenated form, which appears unquoted after
     * categoryId=.
     */
    @Override
    public String toString() {
        return "LoyaltyCardCategoryByCategoryIdInput{" +
                "categoryId=" + categoryId +
                '}';
    }
}
