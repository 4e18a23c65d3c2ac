/*
 * Carries a payment confirmation for a third-party provider authorization: the constructor copies
 * its nine arguments into fields, and Gson serializes them under the keys named in
 * @SerializedName.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ManageOpenBankingConfirmPaymentRequest extends RequestObject {

    /**
     * BigDecimal keeps the exact decimal digits, so a value such as 12.50 reaches the JSON with
     * its scale and without double-precision rounding.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("Comissions")
    private String comissions;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("TppAuthNumber")
    private String tppAuthNumber;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("PaymentDescription")
    private String paymentDescription;
    @Expose
    @SerializedName("SourceAccount")
    private String sourceAccount;
    @Expose
    @SerializedName("BeneficiaryAccount")
    private String beneficiaryAccount;
    /**
     * Gson uses only the annotation string as the key, so the Java field can be renamed freely,
     * but editing "TransactionID", its casing included, changes the key the server receives.
     */
    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    public ManageOpenBankingConfirmPaymentRequest(BigDecimal amount, String comissions, String bankName, String tppAuthNumber, String currency, String paymentDescription, String sourceAccount, String beneficiaryAccount, String transactionId) {
        this.amount = amount;
        this.comissions = comissions;
        this.bankName = bankName;
        this.tppAuthNumber = tppAuthNumber;
        this.currency = currency;
        this.paymentDescription = paymentDescription;
        this.sourceAccount = sourceAccount;
        this.beneficiaryAccount = beneficiaryAccount;
        this.transactionId = transactionId;
    }
}
