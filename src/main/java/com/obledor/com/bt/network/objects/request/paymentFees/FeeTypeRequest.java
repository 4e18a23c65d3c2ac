/*
 * Simple fee request holding a country and a currency, which Gson sends as Country and Currency.
 * It has no builder: the two-argument constructor delegates to the three-argument one with no
 * extended properties, and the fields are fixed after construction.
 */
package com.obledor.com.bt.network.objects.request.paymentFees;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeTypeRequest extends RequestObject {

    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("Currency")
    private String currency;

    public FeeTypeRequest(String country, String currency) {
        this(null,country, currency);
    }

    public FeeTypeRequest(List<ExtendedPropertie> extendedProperties, String country, String currency) {
        // The list is handed to RequestObject as given.
        super(extendedProperties);
        this.country = country;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountry() {
        return country;
    }
}
