/*
 * Carries the parameters of an exchange-rate query between a base and a destination currency on a
 * quotation date. Gson writes each value under the key in its SerializedName annotation. The
 * extended properties are handed to the RequestObject constructor, and the three strings are
 * stored as given, with no parsing or check here.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CurrencyExchangesRatesRequest extends RequestObject implements Serializable {

    /**
     * The date is kept as text, and the constructor and setter store it unchanged, so its format
     * is whatever the caller supplies.
     */
    @SerializedName("CotationDate")
    private String cotationDate;
    @SerializedName("CurrencyDestination")
    private String currencyDestination;
    @SerializedName("CurrencyBase")
    private String currencyBase;

    public CurrencyExchangesRatesRequest(List<ExtendedPropertie> extendedProperties, String cotationDate, String currencyDestination, String currencyBase) {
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
