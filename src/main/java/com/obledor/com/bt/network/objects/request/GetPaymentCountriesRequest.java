/*
 * Asks for payment countries, passing a country ISO code under CountryIso. The one-argument
 * constructor delegates with null extended properties.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPaymentCountriesRequest extends RequestObject {

    @Expose
    @SerializedName("CountryIso")
    private String CountryIso;

    public GetPaymentCountriesRequest(String countryIso) {
        this(null, countryIso);
    }

    public GetPaymentCountriesRequest(List<ExtendedPropertie> extendedProperties, String countryIso) {
        super(extendedProperties);
        CountryIso = countryIso;
    }

    public String getCountryIso() {
        return CountryIso;
    }

    public void setCountryIso(String countryIso) {
        CountryIso = countryIso;
    }
}
