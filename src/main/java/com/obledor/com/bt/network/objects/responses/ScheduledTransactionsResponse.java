/*
 * Maps the list of scheduled transactions returned by the server. The nested types expose public
 * fields with no accessors, and Gson fills them straight from the Result payload: a total count, a
 * success flag, a message and one BTScheduled per scheduled transfer. Each BTScheduled also has a
 * slot for details of another response type, reached through a getter and setter.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ScheduledTransactionsResponse extends ResponseObject {

    /**
     * The field shares its name with the nested type Result; where a simple name could mean
     * either, Java reads it as the field, so write the qualified type name when the type is meant.
     */
    @Expose
    @SerializedName("Result")
    public Result Result;

    /**
     * Arguments bind to the base constructor by position and type, not by these parameter names;
     * Result is left null for Gson to fill.
     */
    public ScheduledTransactionsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metainfo, String total, String progress, ProgressObj status, Boolean reference, String referenceNo) {
        super(error, messages, metainfo, total, progress, status, reference, referenceNo);
    }


    public static class Result {
        /**
         * Primitive int and boolean fields here and in BTScheduled default to 0 and false when
         * their keys are absent, so a missing value looks the same as a real zero or false.
         */
        @Expose
        @SerializedName("TotalCount")
        public int TotalCount;

        @Expose
        @SerializedName("Items")
        public List<BTScheduled> Items;

        @Expose
        @SerializedName("Success")
        public boolean Success;

        @Expose
        @SerializedName("Message")
        public String Message;
    }

    public static class BTScheduled {
        @Expose
        @SerializedName("BeneficiaryName")
        public String BeneficiaryName;

        @Expose
        @SerializedName("BeneficiaryIBAN")
        public String BeneficiaryIBAN;

        @Expose
        @SerializedName("SourceAccountName")
        public String SourceAccountName;

        @Expose
        @SerializedName("SourceAccountIBAN")
        public String SourceAccountIBAN;

        @Expose
        @SerializedName("Alias")
        public String Alias;

        @Expose
        @SerializedName("Currency")
        public String Currency;

        @Expose
        @SerializedName("Amount")
        public BigDecimal Amount;

        @Expose
        @SerializedName("OperationType")
        public String OperationType;

        @Expose
        @SerializedName("NextRun")
        public String NextRun;

        @Expose
        @SerializedName("LastRun")
        public String LastRun;

        @Expose
        @SerializedName("Status")
        public int Status;

        @Expose
        @SerializedName("Periodicity")
        public int Periodicity;

        @Expose
        @SerializedName("StatusName")
        public String StatusName;

        @Expose
        @SerializedName("PeriodicityName")
        public String PeriodicityName;

        @Expose
        @SerializedName("TransactionID")
        public int transactionID;

        @Expose
        @SerializedName("ScheduledID")
        public int ScheduledID;

        @Expose
        @SerializedName("OperationID")
        public String operationID;

        /**
         * Boxed, unlike the other flags, so an absent NotificationStatus stays null.
         */
        @Expose
        @SerializedName("NotificationStatus")
        public Boolean notificationStatus;

        @Expose
        @SerializedName("NotificationSchedulerID")
        public int notificationSchedulerID;

        private ScheduledTransactionDetailsResponse.ScheduledTransactionDetailsResult additionalDetail;

        public ScheduledTransactionDetailsResponse.ScheduledTransactionDetailsResult getAdditionalDetail() {
            return additionalDetail;
        }

        public void setAdditionalDetail(ScheduledTransactionDetailsResponse.ScheduledTransactionDetailsResult additionalDetail) {
            this.additionalDetail = additionalDetail;
        }
    }
}
