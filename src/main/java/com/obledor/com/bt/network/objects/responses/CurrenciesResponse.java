/*
 * Wraps a reply whose Result carries a list of BTCurrencies objects under the Items key, reached
 * through CurrenciesResult.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.objects.BTCurrencies;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CurrenciesResponse extends ResponseObject implements Serializable {
    /**
     * Null when the reply has no Result key.
     */
    @SerializedName("Result")
    private CurrenciesResult result;

    public CurrenciesResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
                              String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
                              String requestLabel, CurrenciesResult result) {
        super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
        this.result = result;
    }

    public CurrenciesResult getResult() {
        return result;
    }

    public void setResult(CurrenciesResult result) {
        this.result = result;
    }

    public static class CurrenciesResult {

        /**
         * The Java name differs from the JSON key, so the annotation alone decides the mapping,
         * and renaming the field does not change it.
         */
        @SerializedName("Items")
        private List<BTCurrencies> currencies;

        public List<BTCurrencies> getCurrencies() {
            return currencies;
        }

        /**
         * This overload of getCurrencies takes a list and stores it, replacing the reference held.
         * Java picks it over the no-argument form because of the argument given.
         */
        public void getCurrencies(List<BTCurrencies> currencies) {
            this.currencies = currencies;
        }
    }
}
