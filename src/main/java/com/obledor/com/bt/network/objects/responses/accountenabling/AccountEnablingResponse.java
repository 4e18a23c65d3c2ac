/*
 * Pairs source account numbers with lists of target account numbers, delivered as items under
 * Result.Items. Each item holds one source number and one list of targets. The target getter hands
 * out a fresh ArrayList, so callers can change or pass on the list without altering the parsed
 * field.
 */
package com.obledor.com.bt.network.objects.responses.accountenabling;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountEnablingResponse extends ResponseObject implements Serializable {

    /**
     * Null when the server omits Result.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    public AccountEnablingResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The object under Result, whose only content is the Items array.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("Items")
        private List<AccountEnablingResultItem> items;

        /**
         * Returns the parsed list itself, or null when Items is absent.
         */
        public List<AccountEnablingResultItem> getItems() {
            return items;
        }
    }

    public static class AccountEnablingResultItem implements Serializable {

        @Expose
        @SerializedName("SourceTransactionalAccountNumber")
        private String sourceTransactionalAccountNumber;
        /**
         * Gson leaves this null when the key is missing. An empty array gives an empty list, whose
         * copy is also empty.
         */
        @Expose
        @SerializedName("TargetTransactionalAccountNumbers")
        private List<String> targetTransactionalAccountNumbers;

        public String getSourceTransactionalAccountNumber() {
            return sourceTransactionalAccountNumber;
        }

        /**
         * A copy of the target account numbers; throws NullPointerException when the item has none.
         */
        public ArrayList<String> getTargetTransactionalAccountNumberArrayList() {
            // The copy holds the same strings in the same order. For targets A and B it returns a
            // new two-element list [A, B], and adding C to that list leaves this field with two
            // entries.
            return new ArrayList<>(targetTransactionalAccountNumbers);
        }
    }
}
