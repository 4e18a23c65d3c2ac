/*
 * Maps a cut-off check reply. Result carries a Success flag, a Message and a list of Item rows,
 * and getFirstItem gives callers the first row or null. Each Item holds working-day and cut-off
 * flags plus a daily-count field and minimum and maximum amounts. The constructor only forwards
 * envelope data, so result comes solely from the Result JSON key.
 */
package com.obledor.com.bt.network.objects.responses.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ForeignExchangeCutOffsResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private Result result;

    public ForeignExchangeCutOffsResponse(ErrorObj errorObj,
                                          List<ApiMessages> messagesList,
                                          MetaInfoObj metaInfo,
                                          String status,
                                          String errorMessage,
                                          ProgressObj progressObj,
                                          Boolean cancelApiCall,
                                          String message) {
        super(errorObj, messagesList, metaInfo, status, errorMessage, progressObj, cancelApiCall, message);
    }

    public Result getResult() {
        return result;
    }

    /**
     * The three boolean flags default to false when their keys are missing. An empty Item thus
     * reads as not a working day and as neither before nor after the cut-off. The class does not
     * enforce that exactly one of IsBeforeCutOff and IsAfterCutOff is true.
     */
    public static class Item {

        @SerializedName("IsWorkingDay")
        @Expose
        private boolean isWorkingDay;

        @SerializedName("IsBeforeCutOff")
        @Expose
        private boolean isBeforeCutOff;

        public boolean isWorkingDay() {
            return isWorkingDay;
        }

        public void setWorkingDay(boolean workingDay) {
            isWorkingDay = workingDay;
        }

        public boolean isBeforeCutOff() {
            return isBeforeCutOff;
        }

        public void setBeforeCutOff(boolean beforeCutOff) {
            isBeforeCutOff = beforeCutOff;
        }

        public boolean isAfterCutOff() {
            return isAfterCutOff;
        }

        public void setAfterCutOff(boolean afterCutOff) {
            isAfterCutOff = afterCutOff;
        }

        /**
         * These declarations sit after the accessors. Gson maps fields by annotation, not by
         * position, so their order does not affect parsing.
         */
        @SerializedName("IsAfterCutOff")
        @Expose
        private boolean isAfterCutOff;

        /**
         * Held as a String although the other flags are booleans. If the JSON sends a boolean
         * here, Gson's string adapter stores it as the text true or false, so callers compare text
         * rather than test a boolean.
         */
        @SerializedName("DailyCountExceeded")
        @Expose
        private String dailyCountExceeded;

        /**
         * MinAmount and MaxAmount are BigDecimal and stay null when absent. Nothing here checks
         * that the minimum is below the maximum.
         */
        @SerializedName("MinAmount")
        @Expose
        private BigDecimal minAmount;

        @SerializedName("MaxAmount")
        @Expose
        private BigDecimal maxAmount;

        public String getDailyCountExceeded() {
            return dailyCountExceeded;
        }

        public void setDailyCountExceeded(String dailyCountExceeded) {
            this.dailyCountExceeded = dailyCountExceeded;
        }

        public BigDecimal getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(BigDecimal minAmount) {
            this.minAmount = minAmount;
        }

        public BigDecimal getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(BigDecimal maxAmount) {
            this.maxAmount = maxAmount;
        }
    }

    public static class Result {

        @SerializedName("Items")
        @Expose
        private List<Item> items;
        @SerializedName("Message")
        @Expose
        private String message;

        @SerializedName("Success")
        @Expose
        private boolean success;

        /**
         * Reads false when the Success key is missing, which looks the same as an explicit
         * failure.
         */
        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<Item> getItems() {
            return items;
        }

        /**
         * Returns null for an empty list, and also for a response without an Items key.
         */
        public Item getFirstItem() {
            if (items != null && !items.isEmpty()) {
                return items.get(0);
            } else {
                return null;
            }
        }
    }
}
