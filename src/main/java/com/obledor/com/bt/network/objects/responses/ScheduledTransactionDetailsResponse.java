/*
 * Reply with the details of one scheduled transaction. Its "Result" is a single object, not a
 * list. It holds the beneficiary name and IBAN, a deposit IBAN, a description and three timing
 * strings. Every field is a string with no parsing, so dates and IBANs reach the caller exactly as
 * sent.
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

public class ScheduledTransactionDetailsResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private ScheduledTransactionDetailsResult result;

    public ScheduledTransactionDetailsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, ScheduledTransactionDetailsResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public ScheduledTransactionDetailsResult getResult() {
        return result;
    }

    /**
     * Every field is null when its key is absent. Gson fills the fields by key, and the class has
     * no setters, so the object does not change after deserialization through its own methods.
     */
    public static class ScheduledTransactionDetailsResult implements Serializable {

        @Expose
        @SerializedName("BeneficiaryName")
        private String beneficiaryName;
        /**
         * Both IBANs keep whatever spacing and case the server sends, because this class does no
         * formatting or validation.
         */
        @Expose
        @SerializedName("BeneficiaryIBAN")
        private String beneficiaryIBAN;
        @Expose
        @SerializedName("DepositIBAN")
        private String depositIBAN;
        @Expose
        @SerializedName("Description")
        private String description;
        /**
         * The start date is a raw string, so comparing it with the end values means parsing both
         * first.
         */
        @Expose
        @SerializedName("StartDate")
        private String startDate;
        /**
         * untilDate and until come from separate keys, "UntilDate" and "Until", and each is read
         * on its own. Nothing here relates one to the other.
         */
        @Expose
        @SerializedName("UntilDate")
        private String untilDate;
        @Expose
        @SerializedName("Until")
        private String until;

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getBeneficiaryIBAN() {
            return beneficiaryIBAN;
        }

        public String getDepositIBAN() {
            return depositIBAN;
        }

        public String getDescription() {
            return description;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getUntilDate() {
            return untilDate;
        }

        public String getUntil() {
            return until;
        }
    }
}
