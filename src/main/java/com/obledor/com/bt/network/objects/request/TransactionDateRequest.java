/*
 * Request body carrying a transaction date, an account type and a payment type, all sent as plain
 * strings under the keys TransactionDate, AccountType and PaymentType.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionDateRequest extends RequestObject {

    @Expose
    @SerializedName("TransactionDate")
    private String transactionDate;

    @Expose
    @SerializedName("AccountType")
    private String accountType;

    @Expose
    @SerializedName("PaymentType")
    private String paymentType;

    /**
     * Shorthand for callers with no extended properties: it delegates with null for that list,
     * leaving RequestObject to handle the null.
     */
    public TransactionDateRequest(String transactionDate, String accountType, String paymentType) {
        this(null, transactionDate, accountType, paymentType);
    }

    public TransactionDateRequest(List<ExtendedPropertie> extendedProperties, String transactionDate, String accountType,
        String paymentType) {
        super(extendedProperties);
        // The date is a String, so it is sent in whatever format the caller passes; nothing here
        // parses or checks it.
        this.transactionDate = transactionDate;
        this.accountType = accountType;
        this.paymentType = paymentType;
    }
}
