/*
 * Asks for an exchange quote between a base and a destination currency on a cotation date, all
 * three held as Strings under their @SerializedName keys. The constructor hands the extended
 * property list to RequestObject and sets the three fields.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CurrencyExchangeRequest extends RequestObject implements Serializable {
    /**
     * Sent as text in whatever date format the caller supplies.
     */
    @SerializedName("CotationDate")
    private String cotationDate;
    @SerializedName("CurrencyDestination")
    private String currencyDestination;
    @SerializedName("CurrencyBase")
    private String currencyBase;

    /**
     * Arguments come as date, destination, base: the destination currency comes before the base,
     * so swapping them compiles and asks for the inverse pair.
     */
    public CurrencyExchangeRequest(List<ExtendedPropertie> extendedProperties, String cotationDate, String currencyDestination, String currencyBase) {
        super(extendedProperties);
        this.cotationDate = cotationDate;
        this.currencyDestination = currencyDestination;
        this.currencyBase = currencyBase;
    }

    public String getCotationDate() {
        return cotationDate;
    }

    public void setCotationDate(String cotationDate) {
        this.cotationDate = cotationDate;
    }

    public String getCurrencyDestination() {
        return currencyDestination;
    }

    public void setCurrencyDestination(String currencyDestination) {
        this.currencyDestination = currencyDestination;
    }

    public String getCurrencyBase() {
        return currencyBase;
    }

    public void setCurrencyBase(String currencyBase) {
        this.currencyBase = currencyBase;
    }
}
