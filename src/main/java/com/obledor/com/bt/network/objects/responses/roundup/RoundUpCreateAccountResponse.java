/*
 * Response envelope for creating a round-up account. The eight common fields go to ResponseObject,
 * and "Result" holds a transaction id, completed and requeued flags, and a list of generic items.
 * Gson fills result from JSON, and the constructor builds a response directly.
 */
package com.obledor.com.bt.network.objects.responses.roundup;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoundUpCreateAccountResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public RoundUpCreateAccountResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        @Expose
        @SerializedName("TransactionID")
        private String transactionid;
        /**
         * Primitive booleans, so a missing "Completed" or "Requeued" key reads as false. Their
         * getters use the get prefix, not is.
         */
        @Expose
        @SerializedName("Completed")
        private boolean completed;
        @Expose
        @SerializedName("Requeued")
        private boolean requeued;
        /**
         * Items reuse the shared entity type nested in GenericItemsTableNameResponse. The list is
         * null when "Items" is absent.
         */
        @Expose
        @SerializedName("Items")
        private List<GenericItemsTableNameResponse.GenericItemsEntity> items;

        public String getTransactionid() {
            return transactionid;
        }

        public boolean getCompleted() {
            return completed;
        }

        public boolean getRequeued() {
            return requeued;
        }

        public List<GenericItemsTableNameResponse.GenericItemsEntity> getItems() {
            return items;
        }
    }
}
