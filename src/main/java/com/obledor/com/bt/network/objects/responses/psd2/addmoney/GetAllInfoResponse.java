/*
 * Maps the JSON returned when add-money options are fetched. ResponseObject carries the common
 * envelope, and the "Result" node carries source and target accounts, a default target, bank and
 * login names, a description, amount bounds, instant settings, a date and resource items. Amounts
 * use BigDecimal, so decimal values keep their exact digits instead of being rounded to binary
 * floating point. As with AddMoneyResponse, the outer result field has no setter and is filled
 * only by deserialization.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.generic.ResultObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class GetAllInfoResponse extends ResponseObject {


    /**
     * Null when the body has no "Result" key, so getResult() callers must check before reading
     * amounts or accounts.
     */
    @SerializedName("Result")
    @Expose
    private GetAllInfoResult result;

    public GetAllInfoResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String httpStatusCode, String httpStatusMessage, ProgressObj progress, Boolean timestampIgnored, String status) {
        super(error, messages, metaInfo, httpStatusCode, httpStatusMessage, progress, timestampIgnored, status);
    }

    public GetAllInfoResult getResult() {
        return result;
    }


    /**
     * Unlike AddMoneyResult, this class extends ResultObj. Gson also binds fields declared in a
     * superclass, so the same JSON object feeds whatever ResultObj maps alongside the fields
     * below.
     */
    public static class GetAllInfoResult extends ResultObj {


        private static final long serialVersionUID = -6966769022012594876L;

        @SerializedName("SourceAccounts")
        @Expose
        private SourceAccounts sourceAccounts;
        @SerializedName("TargetAccounts")
        @Expose
        private TargetAccounts targetAccounts;
        @SerializedName("TargetAccountDefault")
        @Expose
        private TargetAccountDefault targetAccountDefault;
        @SerializedName("TargetBankName")
        @Expose
        private String targetBankName;
        @SerializedName("UserLoginName")
        @Expose
        private String userLoginName;
        @SerializedName("Description")
        @Expose
        private String description;
        /**
         * Nothing here checks that minAmount does not exceed maxAmount, or that either is present.
         * A caller checking an entered amount must handle null and use compareTo.
         */
        @SerializedName("MinAmount")
        @Expose
        private BigDecimal minAmount;
        /**
         * Use compareTo rather than equals with these bounds. new BigDecimal("10.0").equals(new
         * BigDecimal("10")) is false because scale differs, while compareTo returns 0.
         */
        @SerializedName("MaxAmount")
        @Expose
        private BigDecimal maxAmount;
        /**
         * Boolean wrapper that is null when omitted. Check it with Boolean.TRUE.equals before
         * trusting instantLimit.
         */
        @SerializedName("CanBeInstant")
        @Expose
        private Boolean canBeInstant;
        /**
         * Keeps the JSON number's scale. For example, 500.50 is stored with scale 2 and 500.5 with
         * scale 1, which compare equal but print differently.
         */
        @SerializedName("InstantLimit")
        @Expose
        private BigDecimal instantLimit;
        /**
         * Stored as an unparsed string. Date arithmetic or comparison has to parse it first.
         */
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        /**
         * The null initializer matches the default. An absent "Resources" key leaves it null, and
         * setResources stores the given list itself.
         */
        @SerializedName("Resources")
        @Expose
        private List<GenericItem> resources = null;

        /**
         * Only forwards status to ResultObj. Every field declared here starts null and is filled
         * by the setters or by deserialization.
         */
        public GetAllInfoResult(String status) {
            super(status);
        }

        public SourceAccounts getSourceAccounts() {
            return sourceAccounts;
        }

        public void setSourceAccounts(SourceAccounts sourceAccounts) {
            this.sourceAccounts = sourceAccounts;
        }

        public TargetAccounts getTargetAccounts() {
            return targetAccounts;
        }

        public void setTargetAccounts(TargetAccounts targetAccounts) {
            this.targetAccounts = targetAccounts;
        }

        public TargetAccountDefault getTargetAccountDefault() {
            return targetAccountDefault;
        }

        public void setTargetAccountDefault(TargetAccountDefault targetAccountDefault) {
            this.targetAccountDefault = targetAccountDefault;
        }

        public String getTargetBankName() {
            return targetBankName;
        }

        public void setTargetBankName(String targetBankName) {
            this.targetBankName = targetBankName;
        }

        public String getUserLoginName() {
            return userLoginName;
        }

        public void setUserLoginName(String userLoginName) {
            this.userLoginName = userLoginName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public BigDecimal getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(BigDecimal minAmount) {
            this.minAmount = minAmount;
        }

        public BigDecimal getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(BigDecimal maxAmount) {
            this.maxAmount = maxAmount;
        }

        public Boolean getCanBeInstant() {
            return canBeInstant;
        }

        public void setCanBeInstant(Boolean canBeInstant) {
            this.canBeInstant = canBeInstant;
        }

        public BigDecimal getInstantLimit() {
            return instantLimit;
        }

        public void setInstantLimit(BigDecimal instantLimit) {
            this.instantLimit = instantLimit;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public List<GenericItem> getResources() {
            return resources;
        }

        public void setResources(List<GenericItem> resources) {
            this.resources = resources;
        }

    }
}
