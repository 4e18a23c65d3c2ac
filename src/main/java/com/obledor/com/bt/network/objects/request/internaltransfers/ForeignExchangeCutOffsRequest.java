/*
 * Builds a cut-offs request body from three inputs: the extended properties, a source-choosing
 * flag turned into a 0 or 1 code, and a rate type.
 */
package com.obledor.com.bt.network.objects.request.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForeignExchangeCutOffsRequest extends RequestObject {
    /**
     * Boxed, yet the constructor always stores 0 or 1, so it is never null once built.
     */
    @Expose
    @SerializedName("IsRONAccountPresent")
    private Integer isRONAccountPresent;
    @Expose
    @SerializedName("ExchangeRateType")
    private Integer exchangeRateType;

    public ForeignExchangeCutOffsRequest(List<ExtendedPropertie> extendedProperties, boolean choosingSource, int exchangeRateType) {
        super(extendedProperties);
        // The flag is sent inverted: 0 when true, 1 when false.
        this.isRONAccountPresent = choosingSource ? 0 : 1;
        // The int is boxed into the Integer field and sent unchanged.
        this.exchangeRateType = exchangeRateType;
    }
}
