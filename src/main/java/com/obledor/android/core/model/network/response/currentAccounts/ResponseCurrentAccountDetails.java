/*
 * Models the reply that returns one account in detail. The base envelope carries the error,
 * messages, success flag and meta info. "Result" maps to the nested result, which holds one
 * GenericAccount read from the "Account" key. The data therefore flows JSON body → outer envelope
 * → nested result → account, and any step can be null when its key is absent.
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
 * Detail of a current account.
 */
public class ResponseCurrentAccountDetails extends ResponseObject implements Serializable {

    /**
     * Serialized-form version. Instances written with a different value cannot be read back.
     */
    private static final long serialVersionUID = 2462724344449195525L;

    /**
     * Gson reads the "Result" object into this field. It is null when that key is absent.
     */
    @SerializedName("Result")
    private ResponseCurrentAccountDetailsResult result;

    public ResponseCurrentAccountDetails(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCurrentAccountDetailsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCurrentAccountDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountDetailsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the result and delegates to the nested toString.
        return "ResponseCurrentAccountDetails{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCurrentAccountDetailsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 1539702161129041814L;

        /**
         * For {"Result":{"Account":{...}}}, Gson builds one GenericAccount here. The same account
         * type is used in lists by ResponseGenericAccounts, so a detail and a list item share one
         * shape.
         */
        @SerializedName("Account")
        private GenericAccount account;

        /**
         * Stores the account reference as given. Later changes made through that reference show
         * here.
         */
        public ResponseCurrentAccountDetailsResult(List<ExtendedPropertie> extendedProperties, GenericAccount account) {
            super(extendedProperties);
            this.account = account;
        }

        public GenericAccount getAccount() {
            return account;
        }

        public void setAccount(GenericAccount account) {
            this.account = account;
        }

        @Override
        public String toString() {
            // Prints the account through its own toString.
            return "ResponseCurrentAccountDetailsResult{" +
                    "account=" + account +
                    '}';
        }
    }
}
