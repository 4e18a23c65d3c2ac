/*
 * Models the JSON reply that totals deposits per currency. The shared envelope fields are passed
 * to ResponseObject. The "Result" object holds an "Items" array, and each entry carries a currency
 * code, a BigDecimal amount and an Integer total. Gson fills the fields from the matching keys,
 * and the constructor lets the same reply be built in code.
 */
package com.obledor.com.bt.network.objects.responses;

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

public class DepositsTotalizerResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public DepositsTotalizerResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Wrapper for the "Result" key. getItems returns null rather than an empty list when the reply
     * has no "Items" key.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("Items")
        private List<ItemProductsTotalizer> items;

        public List<ItemProductsTotalizer> getItems() {
            return items;
        }
    }

    public static class ItemProductsTotalizer implements Serializable {

        @Expose
        @SerializedName("Currency")
        private String currency;
        /**
         * BigDecimal keeps the amount exact, so a value such as 1250.75 is not rounded as a double
         * could be.
         */
        @Expose
        @SerializedName("Amount")
        private BigDecimal amount;
        /**
         * This is a boxed Integer, so an absent "Total" reads as null rather than 0, and callers
         * that unbox it must check for null first.
         */
        @Expose
        @SerializedName("Total")
        private Integer total;

        public String getCurrency() {
            return currency;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public Integer getTotal() {
            return total;
        }
    }
}
