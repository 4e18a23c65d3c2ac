/*
 * Models a reply listing, per currency identifier, a status flag and an integer account limit,
 * wrapped in a Result with a Success flag. Gson fills the list from the ResultSet key rather than
 * Items, and each entry from Status, AccountLimit and CurrencyID. The response adds only this
 * Result to the ResponseObject fields, and every class here implements Serializable.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CurrencyAccountLimitResponse extends ResponseObject implements Serializable {

    @SerializedName("Result")
    private Result result;

    public CurrencyAccountLimitResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
                                        String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
                                        String requestLabel, Result result) {
        super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class CurrencyAccountLimit implements Serializable {

        /**
         * Reads false both when the server sends false and when the key is missing.
         */
        @SerializedName("Status")
        private boolean status;

        /**
         * Must be a whole number within int range, so 1500.75 fails deserialization. An absent key
         * leaves 0.
         */
        @SerializedName("AccountLimit")
        private int accountlimit;
        @SerializedName("CurrencyID")
        private String currencyid;

        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getAccountlimit() {
            return accountlimit;
        }

        public void setAccountlimit(int accountlimit) {
            this.accountlimit = accountlimit;
        }

        public String getCurrencyid() {
            return currencyid;
        }

        public void setCurrencyid(String currencyid) {
            this.currencyid = currencyid;
        }
    }

    public static class Result implements Serializable {
        /**
         * Mapped from ResultSet, not Items. There is no lookup by currency, so finding one entry
         * means scanning the list and comparing getCurrencyid.
         */
        @SerializedName("ResultSet")
        private List<CurrencyAccountLimit> currencyAccountLimit;
        @SerializedName("Success")
        private boolean success;

        public List<CurrencyAccountLimit> getCurrencyAccountLimit() {
            return currencyAccountLimit;
        }

        public void setCurrencyAccountLimit(List<CurrencyAccountLimit> currencyAccountLimit) {
            this.currencyAccountLimit = currencyAccountLimit;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

    }
}
