package com.obledor.android.core.model.network.objects.loyaltyCards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * A loyalty card the customer keeps in the app, filed under a category.
 */
public class LoyaltyCard implements Serializable {

    @SerializedName("LoyaltyCardUUID")
    private UUID loyaltyCardUUID;

    @SerializedName("CategoryId")
    private UUID categoryId;

    public UUID getLoyaltyCardUUID() {
        return loyaltyCardUUID;
    }

    public UUID getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(UUID categoryId) {
        this.categoryId = categoryId;
    }
}
