/*
 * Models one page of account transactions as Gson reads it. The outer object holds the common
 * response fields through ResponseObject. The "Result" key maps to a nested result with the page's
 * AccountTransaction list and a HasMorePages flag. A caller reads
 * getResult().getAccountTransactions() and checks getHasMorePages() to see whether the server
 * reports further pages.
 */
package com.obledor.android.core.model.network.response.transactions;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the transactions of an account.
 */
public class ResponseGenericTransactions extends ResponseObject implements Serializable {

    /**
     * Java serialization compares this value on read, so altering it breaks loading of instances
     * serialized with the old value.
     */
    private static final long serialVersionUID = 849228723263398432L;

    /**
     * Stays null when the body has no "Result" key, so check it before reaching into the page.
     */
    @SerializedName("Result")
    private ResponseGenericTransactionsResult result;

    public ResponseGenericTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGenericTransactionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericTransactions{" +
                "result=" + result +
                '}';
    }

    public static class ResponseGenericTransactionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -3974715273358153820L;

        /**
         * This is a boxed Boolean, so an absent "HasMorePages" key yields null rather than false,
         * and unboxing that straight into a boolean throws NullPointerException. For example,
         * {"HasMorePages":true,"AccountTransactions":[a,b]} gives true and a two-item list.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * Null when the key is absent and empty when the server sends []; callers that must tell
         * the two apart have to test for null first.
         */
        @SerializedName("AccountTransactions")
        private List<AccountTransaction> accountTransactions;

        public ResponseGenericTransactionsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, List<AccountTransaction> accountTransactions) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.accountTransactions = accountTransactions;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public List<AccountTransaction> getAccountTransactions() {
            return accountTransactions;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setAccountTransactions(List<AccountTransaction> accountTransactions) {
            this.accountTransactions = accountTransactions;
        }

        @Override
        public String toString() {
            // Prints both result fields but not the inherited extended properties.
            return "ResponseGenericTransactionsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", accountTransactions=" + accountTransactions +
                    '}';
        }
    }
}
