/*
 * Carries the currencies offered for a kid deposit account: the response envelope plus a "Result"
 * object whose "Currencies" array becomes KidDepositAccountCurrency entries, each holding one
 * description. Unlike the other responses in this package, its constructor uses the five-argument
 * ResponseObject form, which takes a two-factor flag and compressed content.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KidDepositAccountCurrenciesResponse extends ResponseObject implements Serializable {
    /**
     * Named items, but it holds the whole Result object; getResult and setResult read and write
     * it.
     */
    @Expose
    @SerializedName("Result")
    private KidDepositAccountCurrenciesResult items;

    public KidDepositAccountCurrenciesResult getResult() {
        return items;
    }
    public void setResult(KidDepositAccountCurrenciesResult items) {
        this.items = items;
    }

    public static class KidDepositAccountCurrenciesResult implements Serializable {
        @Expose
        @SerializedName("Currencies")
        private List<KidDepositAccountCurrency> currencies;

        public List<KidDepositAccountCurrency> getCurrencies() {
            return currencies;
        }
        public void setCurrencies(List<KidDepositAccountCurrency> currencies) {
            this.currencies = currencies;
        }
    }

    public static class KidDepositAccountCurrency implements Serializable {
        @Expose
        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns the description unchanged, so a currency appears as its description text
         * wherever toString is used. It yields null when "Description" was absent.
         */
        @Override
        public String toString() {
            return description;
        }
    }

    /**
     * Forwards every argument except items to ResponseObject, then keeps items by reference as the
     * Result.
     */
    public KidDepositAccountCurrenciesResponse(ErrorObj error, List<ApiMessages> apiMessages, Boolean isTwoFactorAuthenticationRequired, MetaInfoObj metaInfo, String compressedContentTmp, KidDepositAccountCurrenciesResult items) {
        super(error, apiMessages, isTwoFactorAuthenticationRequired, metaInfo, compressedContentTmp);
        this.items = items;
    }
}
