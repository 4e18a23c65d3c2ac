/*
 * Models the reply that lists currencies for a saving deposit account. The common envelope fields
 * go to ResponseObject, and the Result key holds a wrapper whose Currencies list carries one entry
 * per currency. Each entry's toString returns its description, so a list of entries prints as
 * those texts.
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

public class SavingDepositAccountCurrenciesResponse extends ResponseObject implements Serializable {

    /**
     * Named items but holds the single Result wrapper, not a list; getResult and setResult read
     * and write it.
     */
    @SerializedName("Result")
    @Expose
    private SavingDepositAccountCurrenciesResult items;

    public SavingDepositAccountCurrenciesResult getResult() {
        return items;
    }

    public void setResult(SavingDepositAccountCurrenciesResult items) {
        this.items = items;
    }

    public SavingDepositAccountCurrenciesResponse(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String reference, SavingDepositAccountCurrenciesResult items) {
        super(error, messages, success, meta, reference);
        this.items = items;
    }

    public static class SavingDepositAccountCurrenciesResult implements Serializable {

        /**
         * Stays null when the Currencies key is absent, so callers must check before iterating.
         */
        @SerializedName("Currencies")
        @Expose
        private List<SavingDepositAccountCurrency> currencies = null;

        public List<SavingDepositAccountCurrency> getCurrencies() {
            return currencies;
        }

        public void setCurrencies(List<SavingDepositAccountCurrency> currencies) {
            this.currencies = currencies;
        }
    }

    public static class SavingDepositAccountCurrency implements Serializable {

        @SerializedName("Description")
        @Expose
        private String description;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns the description unchanged, which is null when Description was not in the
         * payload.
         */
        @Override
        public String toString() {
            return description;
        }
    }
}
