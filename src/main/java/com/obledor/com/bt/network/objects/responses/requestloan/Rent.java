/*
 * Holds a single lease value as a BigDecimal, mapped by Gson to the "LeaseValue" key.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Rent implements Serializable {

    /**
     * BigDecimal keeps a value such as 1234.50 exact, with no binary rounding.
     */
    @SerializedName("LeaseValue")
    @Expose
    private BigDecimal leaseValue;

    public Rent(BigDecimal leaseValue) {
        super();
        this.leaseValue = leaseValue;
    }

    public BigDecimal getLeaseValue() {
        return leaseValue;
    }

    public void setLeaseValue(BigDecimal leaseValue) {
        this.leaseValue = leaseValue;
    }

}
