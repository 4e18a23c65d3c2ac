/*
 * Pairs a card number with a limits object of type CardLimitsResponse.Item, so the same shape the
 * limits response uses is sent back under the CardLimit key.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeCardLimitsRequest extends RequestObject implements Serializable {

    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    /**
     * Typed as the response item, so any change to CardLimitsResponse.Item also changes this
     * request's JSON.
     */
    @SerializedName("CardLimit")
    @Expose
    private CardLimitsResponse.Item limits;

    /**
     * Calls the no-argument RequestObject constructor, so no extended property list is passed.
     */
    public ChangeCardLimitsRequest(String cardNumber, CardLimitsResponse.Item limits) {
        super();
        this.cardNumber = cardNumber;
        this.limits = limits;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public CardLimitsResponse.Item getLimits() {
        return limits;
    }

    public void setLimits(CardLimitsResponse.Item limits) {
        this.limits = limits;
    }

}
