/*
 * Gson model for a currency-list response: the shared ResponseObject envelope plus a Result
 * payload holding the currency entries, a default currency string and a count. The constructor
 * passes the envelope fields to the parent and stores the payload. getResult and setResult read
 * and write the same field, whose Java name items differs from its JSON key. Each CurrenciesEntity
 * describes one currency with its id, symbol, two descriptions, country, numeric code, decimal
 * places and name.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherBankGetCurrenciesResponse extends ResponseObject {

    /**
     * Stored as items but exposed through getResult and setResult. Gson maps this field by the
     * Result key, so renaming the field is harmless while changing the annotation is not.
     */
    @Expose
    @SerializedName("Result")
    private OtherBankGetCurrenciesResult items;


    public OtherBankGetCurrenciesResult getResult() {
        return items;
    }

    public void setResult(OtherBankGetCurrenciesResult items) {
        this.items = items;
    }

    public OtherBankGetCurrenciesResponse(ErrorObj error, List<ApiMessages> messages, Boolean success,
                                          MetaInfoObj metaInfoObj, String message, OtherBankGetCurrenciesResult items) {
        super(error, messages, success, metaInfoObj, message);
        this.items = items;
    }


    /**
     * Nothing ties CurrencyCount to the size of Currencies. Both come straight from the JSON, so
     * the count can differ from the list length.
     */
    public static class OtherBankGetCurrenciesResult {

        @Expose
        @SerializedName("Currencies")
        private List<CurrenciesEntity> currencies;
        /**
         * DefaultCurrency is kept as plain text, and no lookup against the Currencies list is done
         * here.
         */
        @SerializedName("DefaultCurrency")
        @Expose
        private String defaultcurrency;
        /**
         * This is a primitive int, so an absent CurrencyCount reads as 0. A caller checking only
         * the count sees a null list and an empty one the same way.
         */
        @SerializedName("CurrencyCount")
        @Expose
        private int currencycount;

        public List<CurrenciesEntity> getCurrencies() {
            return currencies;
        }

        public void setCurrencies(List<CurrenciesEntity> currencyList) {
            this.currencies = currencyList;
        }

        public String getDefaultcurrency() {
            return defaultcurrency;
        }

        public void setDefaultcurrency(String defaultcurrency) {
            this.defaultcurrency = defaultcurrency;
        }

        public int getCurrencycount() {
            return currencycount;
        }

        public void setCurrencycount(int currencycount) {
            this.currencycount = currencycount;
        }

        /**
         * Id is a string while Code is an int, so one currency carries two separate identifiers. A
         * missing Code or DecimalPlaces becomes 0, and missing string fields become null.
         */
        public static class CurrenciesEntity {

            @Expose
            @SerializedName("Id")
            private String id;

            @SerializedName("CurrencySymbol")
            @Expose
            private String currencysymbol;
            @SerializedName("CurrencyDescription")
            @Expose
            private String currencydescription;
            @SerializedName("Description")
            @Expose
            private String description;
            @SerializedName("Country")
            @Expose
            private String country;
            @SerializedName("Code")
            @Expose
            private int code;
            @SerializedName("DecimalPlaces")
            @Expose
            private int decimalplaces;
            @SerializedName("Name")
            @Expose
            private String name;

            public int getDecimalplaces() {
                return decimalplaces;
            }

            public void setDecimalplaces(int decimalplaces) {
                this.decimalplaces = decimalplaces;
            }


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCurrencysymbol() {
                return currencysymbol;
            }

            public void setCurrencysymbol(String currencysymbol) {
                this.currencysymbol = currencysymbol;
            }

            public String getCurrencydescription() {
                return currencydescription;
            }

            public void setCurrencydescription(String currencydescription) {
                this.currencydescription = currencydescription;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

        }

    }

}
