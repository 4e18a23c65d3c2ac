/*
 * Carries the list of currencies returned by the server. The base envelope holds the error,
 * messages, success flag and meta info. "Result" maps to the nested result, whose "Currencies"
 * array is read into a list of Currency. Callers reach it through getResult().getCurrencies(), and
 * both calls can return null when their keys are absent.
 */
package com.obledor.android.core.model.network.response.currencies;

import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Currencies and their decimal places.
 */
public class ResponseCurrencies extends ResponseObject implements Serializable {

    /**
     * Version of the serialized form. Changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = -9062733077929043618L;

    /**
     * Filled by Gson from "Result". It is left null if the key is missing or null.
     */
    @SerializedName("Result")
    private ResponseCurrenciesResult result;

    public ResponseCurrencies(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCurrenciesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCurrenciesResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrenciesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the result only. A null result shows as "result=null".
        return "ResponseCurrencies{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCurrenciesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -1343682168653521789L;

        /**
         * For a body such as {"Result":{"Currencies":[{...},{...},{...}]}}, this list holds three
         * Currency objects in array order. An empty array gives an empty list, and a missing key
         * gives null.
         */
        @SerializedName("Currencies")
        private List<Currency> currencies;

        /**
         * Keeps the caller's list reference without copying, so later edits to that list show
         * through this object.
         */
        public ResponseCurrenciesResult(List<ExtendedPropertie> extendedProperties, List<Currency> currencies) {
            super(extendedProperties);
            this.currencies = currencies;
        }

        public List<Currency> getCurrencies() {
            return currencies;
        }

        public void setCurrencies(List<Currency> currencies) {
            this.currencies = currencies;
        }

        @Override
        public String toString() {
            // Uses the list's toString, so every currency is printed in full.
            return "ResponseCurrenciesResult{" +
                    "currencies=" + currencies +
                    '}';
        }
    }
}
