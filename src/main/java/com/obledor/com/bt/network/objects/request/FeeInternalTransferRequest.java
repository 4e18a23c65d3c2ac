package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Asks for the fee of an internal transfer of a given amount in a given currency, together with
 * the extended properties.
 */
public class FeeInternalTransferRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("Currency")
    private String currency;

    /**
     * The amount is stored as the caller's BigDecimal, so its scale is kept in the output, for
     * example 10.00 stays 10.00.
     */
    public FeeInternalTransferRequest(List<ExtendedPropertie> extendedProperties, BigDecimal amount, String currency) {
        super(extendedProperties);
        this.amount = amount;
        this.currency = currency;
    }
}
