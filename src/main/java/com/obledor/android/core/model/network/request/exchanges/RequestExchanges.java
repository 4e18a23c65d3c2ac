/*
 * Carries four string keys, CurrencyBase, CotationDate, CurrencyCotation and CotationType, beside
 * the inherited ExtendedProperties list, each written by Gson under its annotated name.
 */
package com.obledor.android.core.model.network.request.exchanges;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestExchanges extends RequestObject implements Serializable {

    private static final long serialVersionUID = -5946942637187087525L;

    @SerializedName("CurrencyBase")
    private String currencyBase;

    /**
     * The date travels as a plain string, so its format is whatever the caller builds; nothing
     * here parses or checks it.
     */
    @SerializedName("CotationDate")
    private String cotationDate;

    @SerializedName("CurrencyCotation")
    private String currencyCotation;

    @SerializedName("CotationType")
    private String cotationType;

    /**
     * The four strings come in the order base currency, date, cotation currency, then type.
     * Because all four are String, swapping two still compiles and silently sends the values under
     * the wrong keys.
     */
    public RequestExchanges(List<ExtendedPropertie> extendedProperties, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(extendedProperties);
        this.currencyBase = currencyBase;
        this.cotationDate = cotationDate;
        this.currencyCotation = currencyCotation;
        this.cotationType = cotationType;
    }

    public String getCurrencyBase() {
        return currencyBase;
    }

    public String getCotationDate() {
        return cotationDate;
    }

    public String getCurrencyCotation() {
        return currencyCotation;
    }

    public String getCotationType() {
        return cotationType;
    }

    public void setCurrencyBase(String currencyBase) {
        this.currencyBase = currencyBase;
    }

    public void setCotationDate(String cotationDate) {
        this.cotationDate = cotationDate;
    }

    public void setCurrencyCotation(String currencyCotation) {
        this.currencyCotation = currencyCotation;
    }

    public void setCotationType(String cotationType) {
        this.cotationType = cotationType;
    }

    /**
     * Prints only the four own fields, each quoted; the inherited extended properties are left
     * out.
     */
    @Override
    public String toString() {
        return "RequestExchanges{" +
                "currencyBase='" + currencyBase + '\'' +
                ", cotationDate='" + cotationDate + '\'' +
                ", currencyCotation='" + currencyCotation + '\'' +
                ", cotationType='" + cotationType + '\'' +
                '}';
    }
}
