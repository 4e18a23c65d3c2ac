/*
 * Describes one amount option, either read by Gson or built by a caller. Only the code can change
 * afterwards, and only the base value has a getter.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An amount an entity offers for a payment or top-up.
 */
public class PaymentOption implements Serializable {

    @SerializedName("IsCustomValue")
    private Boolean isCustomValue;

    @SerializedName("Description")
    private String description;

    /**
     * Amounts arrive as text rather than numbers, so comparing them against the minimum and
     * maximum means parsing them first; a null or non-numeric string fails that parse.
     */
    @SerializedName("BaseValue")
    private String baseValue;

    @SerializedName("MinValue")
    private String minValue;

    @SerializedName("MaxValue")
    private String maxValue;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Code")
    private Integer code;

    @SerializedName("ProductCode")
    private String productCode;

    public PaymentOption() {
    }

    /**
     * Stores the eight values as given, with no check that the base value lies between the minimum
     * and maximum.
     */
    public PaymentOption(Boolean isCustomValue, String description, String baseValue, String minValue, String maxValue, String currency, Integer code, String productCode) {
        this.isCustomValue = isCustomValue;
        this.description = description;
        this.baseValue = baseValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currency = currency;
        this.code = code;
        this.productCode = productCode;
    }

    public String getBaseValue() {
        return baseValue;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
