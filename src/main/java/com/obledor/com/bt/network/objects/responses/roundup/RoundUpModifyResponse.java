/*
 * Response envelope for changing round-up settings. "Result" reports an overall success flag and
 * message, a transaction id, completed and requeued flags, and a list of per-account outcomes.
 * Each outcome carries an integer type that is checked against ERRORS, whose only constant,
 * SUCCESS, has type 0.
 */
package com.obledor.com.bt.network.objects.responses.roundup;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoundUpModifyResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public RoundUpModifyResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        /**
         * Primitive booleans here default to false when their keys are missing, so an absent
         * "Success" reads as not successful.
         */
        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("TransactionID")
        private String transactionid;
        @Expose
        @SerializedName("Completed")
        private boolean completed;
        @Expose
        @SerializedName("Requeued")
        private boolean requeued;
        /**
         * Null when "Errors" is absent, so check it before iterating over the outcomes.
         */
        @Expose
        @SerializedName("Errors")
        private List<Errors> errors;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public boolean isCompleted() {
            return completed;
        }

        public boolean isRequeued() {
            return requeued;
        }

        public List<Errors> getErrors() {
            return errors;
        }

        /**
         * The outcome for one account; its type tells a success row from an error row.
         */
        public static class Errors implements Serializable {

            /**
             * A primitive int defaults to 0 when "TypeOfError" is missing. 0 is the type of
             * SUCCESS, so such an entry compares as a success.
             */
            @Expose
            @SerializedName("TypeOfError")
            private int typeoferror;
            @Expose
            @SerializedName("Account")
            private String account;
            @Expose
            @SerializedName("ErrorMessage")
            private String errormessage;

            public int getTypeoferror() {
                return typeoferror;
            }

            public String getAccount() {
                return account;
            }

            public String getErrormessage() {
                return errormessage;
            }

            /**
             * Compare getTypeoferror() with SUCCESS.getType(). For example, a type of 0 matches
             * SUCCESS, while 3 matches no constant and is therefore not a success.
             */
            public enum ERRORS {
                SUCCESS(0);
            
                private final int type;
            
                ERRORS(int type) {
                    this.type = type;
                }
            
                public int getType() {
                    return type;
                }
            }
        }
    }
}
