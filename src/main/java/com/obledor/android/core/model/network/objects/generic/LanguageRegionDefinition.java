/*
 * Describes one language the app can switch to: its display name, the parts of its locale, a date
 * pattern and the rules for formatting money. It is built only through the constructor and has
 * neither Gson annotations nor setters, so every value stays as given. getLocale joins language,
 * country and variant into a java.util.Locale each time it is called.
 */
package com.obledor.android.core.model.network.objects.generic;

import java.io.Serializable;
import java.util.Locale;

/**
 * A language the app offers, with the region and the date and currency formats that go with it.
 */
public class LanguageRegionDefinition implements Serializable {

    /**
     * Label shown to the user for this language, separate from the language code below.
     */
    private String displayLanguage;
    private String language;
    private String country;
    /**
     * May be null: the locale is then built from language and country alone.
     */
    private String variant;
    private String dateFormat;
    private boolean useDefaultCurrency;
    private String currencyDecimalSeparator;
    private int currencyDecimalPlaces;
    private String currencyThousandSeparator;
    private String currencySymbol;
    /**
     * 0 puts the currency symbol before the amount, any other value after it.
     */
    private int currencySymbolPosition;
    /**
     * 0 puts the minus sign before the amount.
     */
    private int negativeSignPosition;

    /**
     * Takes all twelve values by position. Several neighbouring parameters share a type, so
     * swapped strings or ints still compile without complaint.
     */
    public LanguageRegionDefinition(String displayLanguage, String language, String country, String variant, String dateFormat, boolean useDefaultCurrency, String currencyDecimalSeparator, int currencyDecimalPlaces, String currencyThousandSeparator, String currencySymbol, int currencySymbolPosition, int negativeSignPosition) {
        this.displayLanguage = displayLanguage;
        this.language = language;
        this.country = country;
        this.variant = variant;
        this.dateFormat = dateFormat;
        this.useDefaultCurrency = useDefaultCurrency;
        this.currencyDecimalSeparator = currencyDecimalSeparator;
        this.currencyDecimalPlaces = currencyDecimalPlaces;
        this.currencyThousandSeparator = currencyThousandSeparator;
        this.currencySymbol = currencySymbol;
        this.currencySymbolPosition = currencySymbolPosition;
        this.negativeSignPosition = negativeSignPosition;
    }

    /**
     * Uses the two-argument Locale constructor when variant is null and the three-argument one
     * otherwise, because the three-argument form throws NullPointerException on a null variant.
     * For example, language "pt", country "PT" and no variant yield the locale pt_PT. A new Locale
     * is created on every call.
     */
    public Locale getLocale() {
        return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public boolean isUseDefaultCurrency() {
        return useDefaultCurrency;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public int getCurrencyDecimalPlaces() {
        return currencyDecimalPlaces;
    }

    public String getCurrencyThousandSeparator() {
        return currencyThousandSeparator;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getCurrencySymbolPosition() {
        return currencySymbolPosition;
    }

    public int getNegativeSignPosition() {
        return negativeSignPosition;
    }
}
