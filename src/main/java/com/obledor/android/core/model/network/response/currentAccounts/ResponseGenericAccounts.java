/*
 * Carries the accounts returned for a listing call. The base envelope holds the error, messages,
 * success flag and meta info. "Result" maps to the nested result, whose "GenericAccount" array is
 * read into a list of GenericAccount. Callers walk getResult().getGenericAccount(), and both steps
 * may return null.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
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
 * Accounts of one kind (savings, loans, current) held by the customer.
 */
public class ResponseGenericAccounts extends ResponseObject implements Serializable {

    /**
     * Version of the serialized form. Changing it makes older serialized copies unreadable.
     */
    private static final long serialVersionUID = 7709309955043770631L;

    /**
     * Read from "Result". It stays null if the server leaves that key out.
     */
    @SerializedName("Result")
    private ResponseGenericAccountsResult result;

    public ResponseGenericAccounts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGenericAccountsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericAccountsResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericAccountsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the result only, not the base envelope fields.
        return "ResponseGenericAccounts{" +
                "result=" + result +
                '}';
    }

    public static class ResponseGenericAccountsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 2481016527527318899L;

        /**
         * Despite the singular key name, "GenericAccount" holds a JSON array. For
         * {"Result":{"GenericAccount":[{...},{...}]}}, this list has two accounts in array order.
         * An empty array gives an empty list, and a missing key gives null.
         */
        @SerializedName("GenericAccount")
        private List<GenericAccount> genericAccount;

        /**
         * The list reference is kept without a copy, so changes the caller makes later are seen
         * here.
         */
        public ResponseGenericAccountsResult(List<ExtendedPropertie> extendedProperties, List<GenericAccount> genericAccount) {
            super(extendedProperties);
            this.genericAccount = genericAccount;
        }

        public List<GenericAccount> getGenericAccount() {
            return genericAccount;
        }

        public void setGenericAccount(List<GenericAccount> genericAccount) {
            this.genericAccount = genericAccount;
        }

        @Override
        public String toString() {
            // Prints every account in the list through the list's own toString.
            return "ResponseGenericAccountsResult{" +
                    "genericAccount=" + genericAccount +
                    '}';
        }
    }
}
