/*
 * Gson-mapped model for a response that carries, under the JSON key Result, a list of enabled
 * currency codes and a list of minimum-amount entries. The outer class adds this payload to the
 * shared ResponseObject envelope, and the constructor passes the error, messages, success flag,
 * meta info and message up to the parent. Every field in this file is marked @Expose, so all of
 * them are read even by a Gson instance that honours only exposed fields. Callers get the result
 * and then walk the MinimumAmounts list, where each entry has an ID, a currency, an amount, a
 * corporate flag and a status.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class NegotiatedDepositMinimumAmountResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private NegotiatedDepositMinimumAmountResult result;

    public NegotiatedDepositMinimumAmountResult getResult() {
        return result;
    }

    public void setResult(NegotiatedDepositMinimumAmountResult result) {
        this.result = result;
    }

    public NegotiatedDepositMinimumAmountResponse(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfoObj, String message, NegotiatedDepositMinimumAmountResult result) {
        super(error, messages, success, metaInfoObj, message);
        this.result = result;
    }

    /**
     * Payload held under Result. Gson leaves both lists null when the JSON omits their keys, so
     * callers must check for null before iterating.
     */
    public static class NegotiatedDepositMinimumAmountResult {

        @Expose
        @SerializedName("CurrenciesEnabled")
        private List<String> currenciesEnabled;

        /**
         * The field is spelled minimumamounts but is reached through getMinimumAmounts and
         * setMinimumAmounts. The JSON key MinimumAmounts, not the Java name, decides the mapping.
         */
        @Expose
        @SerializedName("MinimumAmounts")
        private List<MinimumAmounts> minimumamounts;


        public List<String> getCurrenciesEnabled() {
            return currenciesEnabled;
        }

        public void setCurrenciesEnabled(List<String> currenciesEnabled) {
            this.currenciesEnabled = currenciesEnabled;
        }

        public List<MinimumAmounts> getMinimumAmounts() {
            return minimumamounts;
        }

        public void setMinimumAmounts(List<MinimumAmounts> minimumamounts) {
            this.minimumamounts = minimumamounts;
        }

    }


    /**
     * One minimum-amount entry. Status and IsCorporate are primitives, so a missing key reads as
     * false and a missing ID reads as 0. MinAmount and Currency read as null instead.
     */
    public static class MinimumAmounts {


        @Expose
        @SerializedName("Status")
        private boolean Status;

        public boolean getStatus() {
            return Status;
        }

        public void setStatus(boolean status) {
            Status = status;
        }

        @Expose
        @SerializedName("IsCorporate")
        private boolean IsCorporate;

        public boolean getIsCorporate() {
            return IsCorporate;
        }

        public void setIsCorporate(boolean isCorporate) {
            IsCorporate = isCorporate;
        }

        /**
         * BigDecimal keeps the amount exact, so 100.50 stays 100.50 rather than becoming a binary
         * double approximation.
         */
        @Expose
        @SerializedName("MinAmount")
        private BigDecimal MinAmount;

        public BigDecimal getMinAmount() {
            return MinAmount;
        }

        public void setMinAmount(BigDecimal minAmount) {
            MinAmount = minAmount;
        }

        @Expose
        @SerializedName("Currency")
        private String Currency;

        public String getCurrency() {
            return Currency;
        }

        public void setCurrency(String Currency) {
            this.Currency = Currency;
        }


        @Expose
        @SerializedName("ID")
        private int ID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

    }
}
