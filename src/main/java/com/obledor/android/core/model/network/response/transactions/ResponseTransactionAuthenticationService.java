/*
 * Models the answer to a transaction authentication check as Gson reads it. Common response fields
 * go through ResponseObject. The "Result" key maps to a nested result with an AllowExecution flag
 * and the TransactionCredential entries listed under "RequestedCredentials". A caller reads
 * getResult(), then the flag and the credential list, to learn whether the transaction may go
 * ahead and which credentials it requests.
 */
package com.obledor.android.core.model.network.response.transactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Whether a transaction may run and which credentials it needs.
 */
public class ResponseTransactionAuthenticationService extends ResponseObject implements Serializable {

    /**
     * Java serialization checks this on read, so changing it stops older serialized instances from
     * loading.
     */
    private static final long serialVersionUID = -761891023418438600L;

    /**
     * Null when the body lacks "Result", so read it before touching the flag or the list.
     */
    @SerializedName("Result")
    private ResponseTransactionAuthenticationServiceResult result;

    public ResponseTransactionAuthenticationService(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseTransactionAuthenticationServiceResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseTransactionAuthenticationServiceResult getResult() {
        return result;
    }

    public void setResult(ResponseTransactionAuthenticationServiceResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseTransactionAuthenticationService{" +
                "result=" + result +
                '}';
    }

    public static class ResponseTransactionAuthenticationServiceResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -295114354996124640L;

        /**
         * This is a boxed Boolean: a missing "AllowExecution" key leaves null, which is neither
         * true nor false, and unboxing it throws NullPointerException. Compare with
         * Boolean.TRUE.equals(...) or check for null first.
         */
        @SerializedName("AllowExecution")
        private Boolean allowExecution;

        /**
         * Gson builds one TransactionCredential per array element, so
         * {"AllowExecution":false,"RequestedCredentials":[x]} gives a false flag and a one-item
         * list. A missing key gives null, not an empty list.
         */
        @SerializedName("RequestedCredentials")
        private List<TransactionCredential> requestedCredentials;

        public ResponseTransactionAuthenticationServiceResult(List<ExtendedPropertie> extendedProperties, Boolean allowExecution, List<TransactionCredential> requestedCredentials) {
            super(extendedProperties);
            this.allowExecution = allowExecution;
            this.requestedCredentials = requestedCredentials;
        }

        public Boolean getAllowExecution() {
            return allowExecution;
        }

        public List<TransactionCredential> getRequestedCredentials() {
            return requestedCredentials;
        }

        public void setAllowExecution(Boolean allowExecution) {
            this.allowExecution = allowExecution;
        }

        public void setRequestedCredentials(List<TransactionCredential> requestedCredentials) {
            this.requestedCredentials = requestedCredentials;
        }

        @Override
        public String toString() {
            return "ResponseTransactionAuthenticationServiceResult{" +
                    "allowExecution=" + allowExecution +
                    ", requestedCredentials=" + requestedCredentials +
                    '}';
        }
    }
}
