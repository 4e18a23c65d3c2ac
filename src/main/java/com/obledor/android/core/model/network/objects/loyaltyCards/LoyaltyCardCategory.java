package com.obledor.android.core.model.network.objects.loyaltyCards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * A category loyalty cards are filed under.
 */
public class LoyaltyCardCategory implements Serializable {

    @SerializedName("CategoryUUID")
    private UUID categoryUUID;

    /**
     * Identifies a category the app defines, whatever its UUID on this device.
     */
    @SerializedName("DefaultId")
    private int defaultId;

    @SerializedName("Deleted")
    private boolean deleted;

    public UUID getCategoryUUID() {
        return categoryUUID;
    }

    public int getDefaultId() {
        return defaultId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * A copy under a new UUID, with the same default id and state.
     */
    public LoyaltyCardCategory copyOfLoyaltyCardCategory() {
        LoyaltyCardCategory copy = new LoyaltyCardCategory();
        copy.categoryUUID = UUID.randomUUID();
        copy.defaultId = defaultId;
        copy.deleted = deleted;
        return copy;
    }
}
