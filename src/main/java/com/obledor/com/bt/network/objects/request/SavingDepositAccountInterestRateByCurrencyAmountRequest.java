/*
 * Asks for the savings deposit interest rate that applies to a given amount in a given currency.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SavingDepositAccountInterestRateByCurrencyAmountRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("Currency")
    private String currency;

    /**
     * No extended properties are passed. The amount keeps its exact BigDecimal value and scale,
     * and the currency is not checked.
     */
    public SavingDepositAccountInterestRateByCurrencyAmountRequest(BigDecimal amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
