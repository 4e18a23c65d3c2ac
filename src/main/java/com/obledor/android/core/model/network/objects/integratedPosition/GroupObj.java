/*
 * Holds one currency code with its total assets and total liabilities. Gson reads the amounts into
 * BigDecimal, so they keep their exact decimal digits, and there are no setters.
 */
package com.obledor.android.core.model.network.objects.integratedPosition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Totals of the integrated position in one currency.
 */
public class GroupObj implements Serializable {

    @SerializedName("Currency")
    private String currency;

    @SerializedName("TotalAssets")
    private BigDecimal totalAssets;

    @SerializedName("TotalLiabilities")
    private BigDecimal totalLiabilities;

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public BigDecimal getTotalLiabilities() {
        return totalLiabilities;
    }
}
