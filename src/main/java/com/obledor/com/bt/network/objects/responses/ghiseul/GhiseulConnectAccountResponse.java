/*
 * Models the reply to a connect-account call: the ResponseObject envelope and a result with a
 * message, three status flags, a transaction date and a transaction id. Gson fills the fields from
 * the capitalised keys, and the accessors only read and write them.
 */
package com.obledor.com.bt.network.objects.responses.ghiseul;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GhiseulConnectAccountResponse extends ResponseObject {

    /**
     * The field shares its name with the nested type Result; Java resolves types and fields
     * separately, so this compiles, but a rename must pick the right one.
     */
    @Expose
    @SerializedName("Result")
    private Result Result;

    /**
     * No result argument, so it stays null until setResult runs or Gson sets it.
     */
    public GhiseulConnectAccountResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String apiVersion, String responseDateTime, ProgressObj progress, Boolean requiresTwoFa, String code) {
        super(errorObj, apiMessages, metaInfo, apiVersion, responseDateTime, progress, requiresTwoFa, code);
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        @Expose
        @SerializedName("Message")
        private String Message;
        /**
         * Completed, Success and Requeued are primitive, so each reads false when its key is
         * absent or null; checking Success alone cannot tell a failure from a missing field.
         */
        @Expose
        @SerializedName("Completed")
        private boolean Completed;
        @Expose
        @SerializedName("Success")
        private boolean Success;
        @Expose
        @SerializedName("TransactionDate")
        private String TransactionDate;
        @Expose
        @SerializedName("Requeued")
        private boolean Requeued;
        @Expose
        @SerializedName("TransactionID")
        private String TransactionID;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public boolean getSuccess() {
            return Success;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }

        public boolean getCompleted() {
            return Completed;
        }

        public void setCompleted(boolean Completed) {
            this.Completed = Completed;
        }

        /**
         * Accessor names use lower-case "date" and "id" while the keys are TransactionDate and
         * TransactionID; the annotations alone decide the mapping.
         */
        public String getTransactiondate() {
            return TransactionDate;
        }

        public void setTransactiondate(String TransactionDate) {
            this.TransactionDate = TransactionDate;
        }

        public boolean getRequeued() {
            return Requeued;
        }

        public void setRequeued(boolean Requeued) {
            this.Requeued = Requeued;
        }

        public String getTransactionid() {
            return TransactionID;
        }

        public void setTransactionid(String TransactionID) {
            this.TransactionID = TransactionID;
        }
    }
}
