/*
 * Confirms a deep-link payment. The constructor stores the payment id, the amount, both IBANs, the
 * creditor and remittance data, the commission text and the deep-link headers, and Gson writes
 * them as one JSON object.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ManageOpenBankingDeeplinkPaymentConfirmRequest extends RequestObject {

    @Expose
    @SerializedName("PaymentId")
    private String paymentId;
    /**
     * Held as BigDecimal, so the debtor amount keeps its exact digits and scale when serialized.
     */
    @Expose
    @SerializedName("DebtorAmount")
    private BigDecimal debtorAmount;
    @Expose
    @SerializedName("DebtorAccountIban")
    private String debtorAccountIban;
    @Expose
    @SerializedName("CreditorAccountIban")
    private String creditorAccountIban;
    @Expose
    @SerializedName("CreditorName")
    private String creditorName;
    @Expose
    @SerializedName("CreditorBank")
    private String creditorBank;
    @Expose
    @SerializedName("RemittanceInformation")
    private String remittanceInformation;
    /**
     * Kept as a String rather than a number, so the caller's text is sent unchanged, with no
     * formatting or rounding applied by this class.
     */
    @Expose
    @SerializedName("Comissions")
    private String comissions;
    @Expose
    @SerializedName("DeepLinkHeaders")
    private DeepLinkHeaders deepLinkHeaders;

    public ManageOpenBankingDeeplinkPaymentConfirmRequest(String paymentId, BigDecimal debtorAmount, String debtorAccountIban, String creditorAccountIban, String creditorName, String creditorBank, String remittanceInformation, String comissions, DeepLinkHeaders deepLinkHeaders) {
        this.paymentId = paymentId;
        this.debtorAmount = debtorAmount;
        this.debtorAccountIban = debtorAccountIban;
        this.creditorAccountIban = creditorAccountIban;
        this.creditorName = creditorName;
        this.creditorBank = creditorBank;
        this.remittanceInformation = remittanceInformation;
        this.comissions = comissions;
        this.deepLinkHeaders = deepLinkHeaders;
    }
}
