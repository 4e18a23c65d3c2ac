/*
 * One payment of a simulated loan: its date, kept as the text received, and its amount, which Gson
 * parses into a BigDecimal without adding any rounding.
 */
package com.obledor.android.core.model.network.objects.loans.loanSimulation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A payment of a loan simulation.
 */
public class LoanSimulationPayment implements Serializable {

    @SerializedName("PaymentDate")
    private String paymentDate;

    @SerializedName("PaymentValue")
    private BigDecimal paymentValue;

    public String getPaymentDate() {
        return paymentDate;
    }

    public BigDecimal getPaymentValue() {
        return paymentValue;
    }
}
