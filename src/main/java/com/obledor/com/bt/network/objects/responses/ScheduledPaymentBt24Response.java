/*
 * Reply listing scheduled payment orders. Its "Result" wraps an "Items" array, and each
 * ScheduledPaymentBt24Item describes one order. An order has a numeric id, source and target
 * accounts, a beneficiary, an amount and currency, two payment references, and next and last
 * dates. The order id is a long and the amount a BigDecimal, while the internal flag and both
 * dates stay as the raw strings the server sends.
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

public class ScheduledPaymentBt24Response extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public ScheduledPaymentBt24Response(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /**
     * getItems returns null when "Items" is absent, so callers iterating it must check for null
     * first.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("Items")
        private List<ScheduledPaymentBt24Item> items;

        public List<ScheduledPaymentBt24Item> getItems() {
            return items;
        }
    }

    public static class ScheduledPaymentBt24Item implements Serializable {

        /**
         * A primitive long holds ids beyond int range, such as 3000000000, and a missing "OrderId"
         * reads as 0.
         */
        @Expose
        @SerializedName("OrderId")
        private long orderId;
        @Expose
        @SerializedName("FromAccount")
        private String fromAccount;
        @Expose
        @SerializedName("ToAccount")
        private String toAccount;
        @Expose
        @SerializedName("BeneficiaryName")
        private String beneficiaryName;
        /**
         * This is kept as a string, not a boolean, so getIsInternal returns the server's text
         * as-is. Callers must compare it against the value they expect themselves.
         */
        @Expose
        @SerializedName("IsInternal")
        private String isInternal;
        /**
         * BigDecimal keeps the amount exact, and it is paired with currency, which arrives as a
         * separate key.
         */
        @Expose
        @SerializedName("Amount")
        private BigDecimal amount;
        @Expose
        @SerializedName("Currency")
        private String currency;
        /**
         * The two references come from separate keys, and either may be null when its key is
         * absent.
         */
        @Expose
        @SerializedName("PaymentReference1")
        private String paymentReference1;
        @Expose
        @SerializedName("PaymentReference2")
        private String paymentReference2;
        /**
         * Both dates are unparsed strings, so any comparison or sorting by date needs parsing
         * first.
         */
        @Expose
        @SerializedName("NextDate")
        private String nextDate;
        @Expose
        @SerializedName("LastDate")
        private String lastDate;

        public long getOrderId() {
            return orderId;
        }

        public String getFromAccount() {
            return fromAccount;
        }

        public String getToAccount() {
            return toAccount;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getIsInternal() {
            return isInternal;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPaymentReference1() {
            return paymentReference1;
        }

        public String getPaymentReference2() {
            return paymentReference2;
        }

        public String getNextDate() {
            return nextDate;
        }

        public String getLastDate() {
            return lastDate;
        }
    }
}
