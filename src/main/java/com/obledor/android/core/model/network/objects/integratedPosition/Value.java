package com.obledor.android.core.model.network.objects.integratedPosition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One value of the integrated position.
 */
public class Value implements Serializable {

    /**
     * The product type the value belongs to.
     */
    @SerializedName("Type")
    private Integer type;

    @SerializedName("Value")
    private BigDecimal value;

    @SerializedName("Currency")
    private String currency;

    /**
     * True for an asset, false for a liability.
     */
    @SerializedName("IsPositive")
    private Boolean isPositive;

    @SerializedName("Description")
    private String description;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Worked out by the presenters, not received.
     */
    private BigDecimal totalValuePercentageFromGroup;

    /**
     * Worked out by the presenters, not received.
     */
    private BigDecimal totalValuePercentageFromParent;

    public Integer getType() {
        return type;
    }

    public BigDecimal getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsPositive() {
        return isPositive;
    }

    public String getDescription() {
        return description;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setTotalValuePercentageFromGroup(BigDecimal totalValuePercentageFromGroup) {
        this.totalValuePercentageFromGroup = totalValuePercentageFromGroup;
    }

    public void setTotalValuePercentageFromParent(BigDecimal totalValuePercentageFromParent) {
        this.totalValuePercentageFromParent = totalValuePercentageFromParent;
    }
}
