/*
 * Asks for the fees of a transfer: the payment type, the source and destination accounts, the
 * amount and the payment reference, with the extended properties.
 */
package com.obledor.com.bt.network.objects.request.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RTFeesRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("PaymentType")
    private String paymentType;
    @Expose
    @SerializedName("SourceAccount")
    private String sourceAccount;
    @Expose
    @SerializedName("DestAccount")
    private String destAccount;
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("PaymentReference")
    private String paymentReference;

    /**
     * The source and destination are both strings and come in that order, so swapping them still
     * compiles. The amount keeps its BigDecimal scale, and nothing is checked for null or sign.
     */
    public RTFeesRequest(List<ExtendedPropertie> extendedProperties, String paymentType, String sourceAccount, String destAccount, BigDecimal amount, String paymentReference) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.sourceAccount = sourceAccount;
        this.destAccount = destAccount;
        this.amount = amount;
        this.paymentReference = paymentReference;
    }
}
