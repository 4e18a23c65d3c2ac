/*
 * Maps a payment-style response whose "Result" carries an item list under "Item", a success flag
 * and a requeued marker. It can turn itself into a GenericItemListResponse by copying its envelope
 * values and passing on the inner item list, so code written for that class can read the same
 * data.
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
import java.util.List;

public class GenericPaymentItemResponse extends ResponseObject implements Serializable {

    /**
     * Stores `result` as given; a null here makes `getResultAsGenericItemListResponse` throw.
     */
    public GenericPaymentItemResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, GenericPaymentItemResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    /**
     * Package-private rather than private, so classes in the same package can read or write it
     * without the accessors.
     */
    @Expose
    @SerializedName("Result")
    GenericPaymentItemResult result;

    public GenericPaymentItemResult getResult() {
        return result;
    }

    public void setResult(GenericPaymentItemResult result) {
        this.result = result;
    }

    /**
     * Copies each envelope value through its getter into a new GenericItemListResponse and passes
     * on the same GenericItemListResult instance, not a copy; it throws NullPointerException when
     * `result` is null.
     */
    public GenericItemListResponse getResultAsGenericItemListResponse() {
        return new GenericItemListResponse(getError(), getMessages(), getMetaInfo(), getOperationId(), getNextSecurityToken(),
                getProgress(), getRefreshAccounts(), getStatus(), result.getItems());
    }

    /**
     * Under "Result", the JSON key "Item" fills a whole GenericItemListResult, which `getItems`
     * returns.
     */
    public static class GenericPaymentItemResult implements Serializable {
        @Expose
        @SerializedName("Item")
        private GenericItemListResult items;

        /**
         * Primitive, so a missing "Success" key reads as false.
         */
        @Expose
        @SerializedName("Success")
        private boolean success;

        /**
         * Typed as String here, while GenericTransactionResult reads "Requeued" as a boolean; both
         * must match what their own endpoint sends.
         */
        @Expose
        @SerializedName("Requeued")
        private String requeued;

        public GenericItemListResult getItems() {
            return items;
        }

        public void setItems(GenericItemListResult items) {
            this.items = items;
        }

        public String getRequeued() {
            return requeued;
        }

        public void setRequeued(String requeued) {
            this.requeued = requeued;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
