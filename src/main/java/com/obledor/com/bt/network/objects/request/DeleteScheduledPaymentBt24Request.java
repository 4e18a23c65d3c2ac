/*
 * Identifies one scheduled payment to delete: its order id, the two accounts, the amount, the
 * beneficiary's name and the currency. Extended properties go to RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeleteScheduledPaymentBt24Request extends RequestObject implements Serializable {

    @Expose
    @SerializedName("OrderId")
    private String orderId;
    @Expose
    @SerializedName("FromAccount")
    private String fromAccount;
    @Expose
    @SerializedName("ToAccount")
    private String toAccount;
    /**
     * The amount is a String here, so it is written as a JSON string in whatever format the caller
     * chose, unlike the BigDecimal amounts of the other requests.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("Currency")
    private String currency;

    /**
     * Seven arguments are stored without checks, and fromAccount and toAccount share a type, so
     * swapping them still compiles.
     */
    public DeleteScheduledPaymentBt24Request(List<ExtendedPropertie> extendedProperties, String orderId, String fromAccount, String toAccount, String amount, String beneficiaryName, String currency) {
        super(extendedProperties);
        this.orderId = orderId;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.amount = amount;
        this.beneficiaryName = beneficiaryName;
        this.currency = currency;
    }
}
