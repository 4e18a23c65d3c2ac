/*
 * One instalment of a loan plan as the service sends it: number, date, amount, interest, remaining
 * debt, currency, payment type and situation, each mapped by Gson from its JSON key. Every field
 * is a String, even the numbers, so nothing is parsed here. A malformed amount only shows up where
 * a caller converts it.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An instalment of a loan's payment plan. Amounts and dates stay as the text received.
 */
public class LoanPayment implements Serializable {

    /**
     * Also kept as text, so sorting these strings puts "10" before "2".
     */
    @SerializedName("InstallmentNumber")
    private String installmentNumber;

    @SerializedName("PaymentDate")
    private String paymentDate;

    @SerializedName("PaymentValue")
    private String paymentValue;

    @SerializedName("InterestValue")
    private String interestValue;

    @SerializedName("DebtValue")
    private String debtValue;

    @SerializedName("CurrencyId")
    private String currencyId;

    @SerializedName("PaymentTypeDescription")
    private String paymentTypeDescription;

    @SerializedName("SituationDescription")
    private String situationDescription;

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public String getInterestValue() {
        return interestValue;
    }

    public String getDebtValue() {
        return debtValue;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getPaymentTypeDescription() {
        return paymentTypeDescription;
    }

    public String getSituationDescription() {
        return situationDescription;
    }
}
