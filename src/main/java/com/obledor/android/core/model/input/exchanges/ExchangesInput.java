/*
 * Holds the two currencies, the date and the cotation type for an exchange rate query, all as
 * strings assigned once in the constructor, with the component tag and extended properties passed
 * up to BaseInput.
 */
package com.obledor.android.core.model.input.exchanges;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the exchange rates of a base currency against a cotation currency on a date, for a
 * cotation type.
 */
public class ExchangesInput extends BaseInput {

    private String currencyBase;
    /**
     * Kept as a string and not parsed, so its format is whatever the caller supplies.
     */
    private String cotationDate;
    private String currencyCotation;
    private String cotationType;

    /**
     * Argument order is currency base, date, cotation currency, type; since all are strings,
     * mixing up the two currencies is not caught by the compiler.
     */
    public ExchangesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(componentTag, extendedProperties);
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

    @Override
    public String toString() {
        // The four strings are printed quoted; the inherited tag and properties are left out.
        return "ExchangesInput{" +
                "currencyBase='" + currencyBase + '\'' +
                ", cotationDate='" + cotationDate + '\'' +
                ", currencyCotation='" + currencyCotation + '\'' +
                ", cotationType='" + cotationType + '\'' +
                '}';
    }
}
