/*
 * Asks for the minimum amount of a savings deposit account in one currency, with the extended
 * properties.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SavingDepositAccountMinimumAmountByCurrencyRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("Currency")
    private String currency;

    /**
     * The currency is stored as given, and the list goes to RequestObject unchanged.
     */
    public SavingDepositAccountMinimumAmountByCurrencyRequest(List<ExtendedPropertie> extendedProperties, String currency) {
        super(extendedProperties);
        this.currency = currency;
    }
}
