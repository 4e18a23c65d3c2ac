/*
 * Response envelope for the information read before closing a round-up account. "Result" ties
 * together three parts: the round-up account's name, IBAN, balance and currency; a fee; and a list
 * of display and value resources. Each part is a static nested class, so Gson can build it without
 * an outer instance. The common fields reach ResponseObject through the constructor.
 */
package com.obledor.com.bt.network.objects.responses.roundup;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RoundUpGetCloseAccountInfoResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Argument order must match ResponseObject's constructor; result is set only after super has
     * run.
     */
    public RoundUpGetCloseAccountInfoResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        @Expose
        @SerializedName("RoundUpAccountDetails")
        private RoundUpAccountDetails roundUpAccountDetails;
        /**
         * BigDecimal keeps the fee exact. It is null when "Fee" is absent, so check it before
         * formatting it or comparing it with the balance.
         */
        @Expose
        @SerializedName("Fee")
        private BigDecimal fee;
        /**
         * Null when "Resources" is absent; otherwise it keeps entries in the order of the JSON
         * array.
         */
        @Expose
        @SerializedName("Resources")
        private List<Resource> resources;

        public RoundUpAccountDetails getRoundUpAccountDetails() {
            return roundUpAccountDetails;
        }

        public BigDecimal getFee() {
            return fee;
        }

        public List<Resource> getResources() {
            return resources;
        }
    }

    public static class RoundUpAccountDetails implements Serializable {

        @Expose
        @SerializedName("AccountRoundUpName")
        private String accountRoundUpName;
        @Expose
        @SerializedName("AccountRoundUpIban")
        private String accountRoundUpIban;
        /**
         * Read from the round-up account's own "AvailableBalance", separately from the fee. Either
         * value can be null without the other.
         */
        @Expose
        @SerializedName("AvailableBalance")
        private BigDecimal availableBalance;
        @Expose
        @SerializedName("Currency")
        private String currency;

        public String getAccountRoundUpName() {
            return accountRoundUpName;
        }

        public String getAccountRoundUpIban() {
            return accountRoundUpIban;
        }

        public BigDecimal getAvailableBalance() {
            return availableBalance;
        }

        public String getCurrency() {
            return currency;
        }
    }

    /**
     * One pair of display text and value, both kept as the strings sent under "Display" and
     * "Value".
     */
    public static class Resource implements Serializable {

        @Expose
        @SerializedName("Display")
        private String display;
        @Expose
        @SerializedName("Value")
        private String value;

        public String getDisplay() {
            return display;
        }

        public String getValue() {
            return value;
        }
    }
}
