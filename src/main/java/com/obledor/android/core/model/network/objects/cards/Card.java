/*
 * Maps one card from JSON through Gson. With no constructor and no setters, every field comes from
 * deserialization and is exposed read-only. Balances, limit and expiration date stay strings, so
 * formatting and parsing are left to callers.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * A card of the customer.
 */
public class Card implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("CardAccountNumber")
    private String cardAccountNumber;

    @SerializedName("CardProductName")
    private String cardProductName;

    @SerializedName("Embossing")
    private String embossing;

    @SerializedName("ExpirationDate")
    private String expirationDate;

    @SerializedName("Currency")
    private String currency;

    /**
     * The field is bound to the JSON key AvaibleBalance exactly as written in the annotation. A
     * different spelling there would leave the field null after deserialization.
     */
    @SerializedName("AvaibleBalance")
    private String avaibleBalance;

    @SerializedName("CreditLimit")
    private String creditLimit;

    /**
     * 1 for an active card.
     */
    @SerializedName("CardStatus")
    private Integer cardStatus;

    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public String getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardAccountNumber() {
        return cardAccountNumber;
    }

    public String getCardProductName() {
        return cardProductName;
    }

    public String getEmbossing() {
        return embossing;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAvaibleBalance() {
        return avaibleBalance;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    /**
     * Returns the boxed value as is, so it can be null. A check for the active value 1 must avoid
     * unboxing a null.
     */
    public Integer getCardStatus() {
        return cardStatus;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }
}
