/*
 * Maps the card limits reply for Gson. The envelope goes to ResponseObject, and "Result" holds a
 * success flag, a message and a list of limit items. Each Item carries a limit id, limit and
 * current values, a currency, a date range, a type and a card type name. getAmountCurrency turns
 * an item into display text, and one limit id gets a different format. Result and Item implement
 * Serializable, so a result can be Java-serialized together with its items.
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

public class CardLimitsResponse extends ResponseObject {

    /**
     * Null until filled by deserialization or setResult.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    public CardLimitsResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String country, String language, ProgressObj progressObj, Boolean success, String validationId) {
        super(errorObj, apiMessages, metaInfoObj, country, language, progressObj, success, validationId);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Serializing a Result also serializes its items. This works because Item is Serializable and
     * its fields are Strings, BigDecimals, ints and booleans.
     */
    public static class Result implements Serializable {
        /**
         * This is the result's own flag, separate from the envelope success value passed to the
         * constructor. A missing key gives false.
         */
        @SerializedName("Success")
        @Expose
        private boolean success;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Items")
        @Expose
        private List<Item> items;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    public static class Item implements Serializable {
        @SerializedName("ID")
        @Expose
        private int id;
        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("CurrentValue")
        @Expose
        private BigDecimal currentValue;
        @SerializedName("LimitValue")
        @Expose
        private BigDecimal limitValue;
        /**
         * LimitID is read as a BigDecimal, not an int, and getAmountCurrency compares its toString
         * text. The scale therefore matters: 44 matches, but 44.0 does not.
         */
        @SerializedName("LimitID")
        @Expose
        private BigDecimal limitId;
        @SerializedName("DateFrom")
        @Expose
        private String dateFrom;
        @SerializedName("LimitCurrency")
        @Expose
        private String limitCurrency;
        @SerializedName("DateTo")
        @Expose
        private String dateTo;
        /**
         * Stored as an int, so a missing LimitType reads as 0.
         */
        @SerializedName("LimitType")
        @Expose
        private int limitType;
        @SerializedName("IsTemporary")
        @Expose
        private boolean isTemporary;
        @SerializedName("LimitValueExceptioFlagZero")
        @Expose
        private BigDecimal limitValueExceptioFlagZero;
        @SerializedName("CardTypeName")
        @Expose
        private String CardTypeName;
        @SerializedName("MaximumDailyValue")
        @Expose
        private BigDecimal maximumDailyValue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getLimitId() {
            return limitId;
        }

        public void setLimitId(BigDecimal limitId) {
            this.limitId = limitId;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public BigDecimal getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(BigDecimal currentValue) {
            this.currentValue = currentValue;
        }

        public BigDecimal getLimitValue() {
            return limitValue;
        }

        public void setLimitValue(BigDecimal limitValue) {
            this.limitValue = limitValue;
        }

        public String getLimitCurrency() {
            return limitCurrency;
        }

        public void setLimitCurrency(String limitCurrency) {
            this.limitCurrency = limitCurrency;
        }

        public int getLimitType() {
            return limitType;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        /**
         * Builds display text from limitValue, choosing the format by limitId. limitId must be
         * non-null, or the toString call below throws NullPointerException.
         */
        public String getAmountCurrency() {
            if (this.limitId.toString().equals("44")) {
                // For this id the value is shown as a whole number with no currency, so 300 gives
                // "300". intValueExact throws ArithmeticException if the value has a nonzero
                // fraction or lies outside int range.
                return String.valueOf(limitValue.intValueExact());
            }

            // Joins the value's toString, with its scale kept, to a space and the currency. For
            // example, 1500.00 with EUR gives "1500.00 EUR".
            return limitValue + " " + limitCurrency;
        }

        public boolean isTemporary() {
            return isTemporary;
        }

        public void setTemporary(boolean temporary) {
            isTemporary = temporary;
        }

        public BigDecimal getLimitValueExceptioFlagZero() {
            return limitValueExceptioFlagZero;
        }

        public void setLimitValueExceptioFlagZero(BigDecimal limitValueExceptioFlagZero) {
            this.limitValueExceptioFlagZero = limitValueExceptioFlagZero;
        }

        public String getCardTypeName() {
            return CardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            CardTypeName = cardTypeName;
        }

        public BigDecimal getMaximumDailyValue() {
            return maximumDailyValue;
        }

        public void setMaximumDailyValue(BigDecimal maximumDailyValue) {
            this.maximumDailyValue = maximumDailyValue;
        }
    }
}
