/*
 * Holds the card number, the requested and previous credit limits and their currency for a
 * credit-limit change, with extended properties passed up to RequestObject. Both limits travel as
 * strings exactly as supplied; nothing here parses, compares or checks them.
 */
package com.obledor.android.core.model.network.request.changeCreditLimit;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestChangeCreditLimit extends RequestObject implements Serializable {

    private static final long serialVersionUID = -6796352694448025210L;

    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * Kept as text, so any formatting or validation must happen before construction; neither the
     * constructor nor setLimit touches the value.
     */
    @SerializedName("Limit")
    private String limit;

    @SerializedName("OldLimit")
    private String oldLimit;

    @SerializedName("Currency")
    private String currency;

    /**
     * Arguments run card number, new limit, old limit, currency; because limit and oldLimit are
     * both String, swapping them compiles without complaint.
     */
    public RequestChangeCreditLimit(String cardNumber, String limit, String oldLimit, String currency, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
        this.currency = currency;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getLimit() {
        return limit;
    }

    public String getOldLimit() {
        return oldLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOldLimit(String oldLimit) {
        this.oldLimit = oldLimit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Lists only this class's four fields; the extended properties held by RequestObject are left
     * out.
     */
    @Override
    public String toString() {
        return "RequestChangeCreditLimit{" +
                "cardNumber='" + cardNumber + '\'' +
                ", limit='" + limit + '\'' +
                ", oldLimit='" + oldLimit + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
