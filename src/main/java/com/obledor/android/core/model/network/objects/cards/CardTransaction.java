/*
 * Maps one card movement from JSON via Gson. All values stay strings, and the description is the
 * only field that can be replaced after deserialization.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A movement of a card. Amount and date stay as the text received.
 */
public class CardTransaction implements Serializable {

    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("Description")
    private String description;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * The date stays the raw string from the Date key, and nothing here parses it.
     */
    @SerializedName("Date")
    private String date;

    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public String getTransactionId() {
        return transactionId;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    /**
     * Overwrites the description in place, so every holder of this same object sees the new text.
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
