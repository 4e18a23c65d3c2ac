/*
 * Carries a quote for a transfer: an exchange rate, an expected payout and several fee components,
 * all as BigDecimal inside one Result object. The class only holds the numbers and computes none
 * from another, so any total or net figure must be worked out by the caller. Gson sets each field
 * directly from the JSON.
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

public class WesternUnionFeeInquiryResponse extends ResponseObject implements Serializable {

    /**
     * This is null when the server sends no Result, so every getter chain needs a check here
     * first.
     */
    @Expose
    @SerializedName("Result")
    private WesternUnionFeeInquiryResult result;

    public WesternUnionFeeInquiryResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, WesternUnionFeeInquiryResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public WesternUnionFeeInquiryResult getResult() {
        return result;
    }

    public static class WesternUnionFeeInquiryResult implements Serializable {

        /**
         * Gson parses JSON numbers into BigDecimal from their text, not through double. A rate
         * such as 4.9731 keeps all four decimal places, and quoted numbers are accepted too.
         */
        @Expose
        @SerializedName("CurrentFx")
        private BigDecimal currentFx;
        /**
         * Each amount is null, not zero, when its key is missing, so arithmetic on it has to guard
         * against NullPointerException.
         */
        @Expose
        @SerializedName("ExpectedActualPayout")
        private BigDecimal expectedActualPayout;
        @Expose
        @SerializedName("MessageTolls")
        private BigDecimal messageTolls;
        @Expose
        @SerializedName("PromotionDiscountAmount")
        private BigDecimal promotionDiscountAmount;
        /**
         * Charges are kept apart from message tolls and the promotion discount, and nothing here
         * says whether one already includes another.
         */
        @Expose
        @SerializedName("Charges")
        private BigDecimal charges;

        public BigDecimal getCurrentFx() {
            return currentFx;
        }

        public BigDecimal getExpectedActualPayout() {
            return expectedActualPayout;
        }

        public BigDecimal getMessageTolls() {
            return messageTolls;
        }

        public BigDecimal getPromotionDiscountAmount() {
            return promotionDiscountAmount;
        }

        public BigDecimal getCharges() {
            return charges;
        }
    }
}
