/*
 * Gives the allowed amount range and period range for one loan configuration, as read from JSON.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Amount and period limits of one loan configuration.
 */
public class LoanLimits implements Serializable {

    @Expose
    @SerializedName("MinAmount")
    private BigDecimal minAmount;
    @Expose
    @SerializedName("MaxAmount")
    private BigDecimal maxAmount;
    /**
     * Periods are boxed Integer and amounts are BigDecimal, so a limit missing from the JSON is
     * null rather than 0. Check it before comparing a requested value against it.
     */
    @Expose
    @SerializedName("MinPeriod")
    private Integer minPeriod;
    @Expose
    @SerializedName("MaxPeriod")
    private Integer maxPeriod;

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public Integer getMinPeriod() {
        return minPeriod;
    }

    public Integer getMaxPeriod() {
        return maxPeriod;
    }
}
