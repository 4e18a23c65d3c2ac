/*
 * Maps the cardless withdrawal reply for Gson. The envelope goes to ResponseObject, and "Result"
 * fills a CardlessWithdrawalResult with the fee as text and as a BigDecimal, a withdrawal code, a
 * transaction id, a success flag, a message and generic items. getTransactionId prefers the
 * dedicated TransactionID key. Otherwise it searches the items for an entry described as
 * TRANSACTION_ID, so callers get one id whichever form the server used.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CardlessWithdrawalResponse extends ResponseObject {

    /**
     * Null until set by deserialization or setResult.
     */
    @SerializedName("Result")
    @Expose
    private CardlessWithdrawalResult result;

    public CardlessWithdrawalResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String country, String language, ProgressObj progressObj, Boolean success, String validationId) {
        super(errorObj, apiMessages, metaInfoObj, country, language, progressObj, success, validationId);
    }

    public CardlessWithdrawalResult getResult() {
        return result;
    }

    public void setResult(CardlessWithdrawalResult result) {
        this.result = result;
    }

    public static class CardlessWithdrawalResult implements Serializable {

        /**
         * FeeAmount and FeeAmountValue are separate keys, one kept as text and one as an exact
         * decimal. They are read independently of each other.
         */
        @SerializedName("FeeAmount")
        @Expose
        private String feeAmount;
        @SerializedName("FeeAmountValue")
        @Expose
        private BigDecimal feeAmountValue;
        @SerializedName("WithdrawalCode")
        @Expose
        private String withdrawalCode;
        /**
         * Integer rather than int, so an absent key stays null, which lets getTransactionId fall
         * back to the items.
         */
        @SerializedName("TransactionID")
        @Expose
        private Integer transactionId;
        @SerializedName("Success")
        @Expose
        private boolean success;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Items")
        @Expose
        private List<GenericItem> items;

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

        public List<GenericItem> getItems() {
            return items;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public BigDecimal getFeeAmountValue() {
            return feeAmountValue;
        }

        public void setFeeAmountValue(BigDecimal feeAmountValue) {
            this.feeAmountValue = feeAmountValue;
        }

        public String getWithdrawalCode() {
            return withdrawalCode;
        }

        public void setWithdrawalCode(String withdrawalCode) {
            this.withdrawalCode = withdrawalCode;
        }

        /**
         * The value is taken from the TransactionID field, or from Items when that field is absent.
         */
        public Integer getTransactionId() {
            // Any non-null stored id wins, including 0. Otherwise the items are searched again on
            // every call, and null is returned when neither source holds an id.
            return transactionId != null ? transactionId : getTransactionIdFromItem();
        }

        /**
         * Scans items in list order and returns the first one whose description equals
         * TRANSACTION_ID, ignoring case, so transaction_id also matches. Later matches are
         * ignored.
         */
        private Integer getTransactionIdFromItem(){
            // With no items key there is nothing to fall back on.
            if(items == null){
                return null;
            }
            for(GenericItem genericItem : items){
                // equalsIgnoreCase is called on each description, so every item scanned before a
                // match needs a non-null description.
                if(genericItem.getDescription().equalsIgnoreCase("TRANSACTION_ID")){
                    // Integer.valueOf converts the matched item's value. If that value is a String
                    // that is not a decimal integer, NumberFormatException propagates to the
                    // caller of getTransactionId.
                    return Integer.valueOf(genericItem.getValue());
                }
            }

            return null;
        }

        public void setTransactionId(Integer transactionId) {
            this.transactionId = transactionId;
        }
    }
}
