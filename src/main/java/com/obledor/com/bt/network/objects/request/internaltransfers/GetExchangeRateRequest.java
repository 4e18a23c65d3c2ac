/*
 * Requests an exchange rate for converting an amount from one currency to another, and passes the
 * extended properties to RequestObject.
 */
package com.obledor.com.bt.network.objects.request.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class GetExchangeRateRequest extends RequestObject {
    @Expose
    @SerializedName("SourceCurrency")
    private String sourceCurrency;
    @Expose
    @SerializedName("TargetCurrency")
    private String targetCurrency;
    /**
     * A BigDecimal, so the amount is sent at the scale the caller gives.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;

    /**
     * Source and target are both Strings in adjacent positions, so reversing them still compiles
     * and sends the opposite pair.
     */
    public GetExchangeRateRequest(List<ExtendedPropertie>      extendedProperties, String sourceCurrency, String targetCurrency, BigDecimal amount) {
        super(extendedProperties);
        this.sourceCurrency = sourceCurrency;
        this.targetCurrency = targetCurrency;
        this.amount = amount;
    }
}
