/*
 * Response model that Gson maps from JSON to carry the payment details for an open-banking deep
 * link. The result holds the beneficiary, amount, currency, commissions and description, plus a
 * list of accounts the payer can debit and a list of generic resource items. The outer class adds
 * only the "Result" object to the common response envelope that ResponseObject carries. The
 * Accounts entries also carry a client-side selection flag that no JSON key fills, so the screen
 * can mark one source account.
 */
package com.obledor.com.bt.network.objects.responses.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * The error, messages, metadata, code, description, progress, success and id fields come from
 * ResponseObject. This class only adds the mapped "Result" payload.
 */
public class ManageOpenBankingDeeplinkGetPaymentDetailsResponse extends ResponseObject {

    /**
     * Stays null if the JSON has no "Result" key. Callers must check for null before reading the
     * payment fields.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * This class declares no no-arg constructor, so Gson fills the fields by reflection when it
     * deserializes and does not run this constructor. The constructor is for building a response
     * directly in code.
     */
    public ManageOpenBankingDeeplinkGetPaymentDetailsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String code, String description, ProgressObj progress, Boolean success, String id, Result result) {
        super(error, messages, metaInfo, code, description, progress, success, id);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * One debit-account choice from the "AvailableAccounts" array. The mapped fields are plain
     * text, so the available balance is shown as the server formats it and is never parsed into a
     * number here.
     */
    public static class Accounts {
        @SerializedName("Currency")
        @Expose
        private String currency;
        @SerializedName("AvailableBalance")
        @Expose
        private String availablebalance;
        @SerializedName("AccountName")
        @Expose
        private String accountname;
        @SerializedName("AccountIban")
        @Expose
        private String accountiban;
        /**
         * A primitive boolean, so an absent or null "IsMainAccount" key leaves it false rather
         * than null.
         */
        @SerializedName("IsMainAccount")
        @Expose
        private boolean ismainaccount;
        @SerializedName("AccountNumber")
        @Expose
        private String accountnumber;
        /**
         * Has no Gson annotations and no JSON key fills it. It defaults to false and changes only
         * through setSelected, so it records local UI state alongside the server data.
         */
        boolean isSelected;

        public boolean getIsmainaccount() {
            return ismainaccount;
        }

        public void setIsmainaccount(boolean ismainaccount) {
            this.ismainaccount = ismainaccount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getAccountname() {
            return accountname;
        }

        public void setAccountname(String accountname) {
            this.accountname = accountname;
        }


        public String getAccountiban() {
            return accountiban;
        }

        public void setAccountiban(String accountiban) {
            this.accountiban = accountiban;
        }

        public String getAvailablebalance() {
            return availablebalance;
        }

        public void setAvailablebalance(String availablebalance) {
            this.availablebalance = availablebalance;
        }

        public String getAccountnumber() {
            return accountnumber;
        }

        public void setAccountnumber(String accountnumber) {
            this.accountnumber = accountnumber;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * The payload under "Result". The two list fields start as null, so an absent array stays null
     * rather than becoming an empty list.
     */
    public static class Result {

        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("BeneficiaryAccount")
        @Expose
        private String beneficiaryaccount;
        @SerializedName("BeneficiaryName")
        @Expose
        private String beneficiaryName;
        @SerializedName("TransactionID")
        @Expose
        private String transactionid;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("SourceAccount")
        @Expose
        private String sourceaccount;
        @SerializedName("Currency")
        @Expose
        private String currency;
        /**
         * A BigDecimal, so Gson keeps the exact decimal digits of "Amount". For example, 10.10
         * stays 10.10 instead of becoming a binary double.
         */
        @SerializedName("Amount")
        @Expose
        private BigDecimal amount;
        /**
         * Reuses the commissions type nested in ManageOpenBankingAuthorizationsResponse, so both
         * responses share one commissions shape. The key is matched exactly as spelled,
         * "Comissions".
         */
        @SerializedName("Comissions")
        @Expose
        private ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo.Commissions comissions;
        /**
         * Null when the key is missing. Each element gets its selection flag set to false when it
         * is created.
         */
        @SerializedName("AvailableAccounts")
        @Expose
        private List<Accounts> availableAccounts = null;

        @SerializedName("Resources")
        @Expose
        private List<GenericItemsTableNameResponse.GenericItemsEntity> resources = null;

        public ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo.Commissions getComissions() {
            return comissions;
        }

        public void setComissions(ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo.Commissions comissions) {
            this.comissions = comissions;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getBeneficiaryaccount() {
            return beneficiaryaccount;
        }

        public void setBeneficiaryaccount(String beneficiaryaccount) {
            this.beneficiaryaccount = beneficiaryaccount;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public String getSourceaccount() {
            return sourceaccount;
        }

        public void setSourceaccount(String sourceaccount) {
            this.sourceaccount = sourceaccount;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public List<Accounts> getAvailableAccounts() {
            return availableAccounts;
        }

        public void setAvailableAccounts(List<Accounts> availableAccounts) {
            this.availableAccounts = availableAccounts;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<GenericItemsTableNameResponse.GenericItemsEntity> getResources() {
            return resources;
        }

        public void setResources(List<GenericItemsTableNameResponse.GenericItemsEntity> resources) {
            this.resources = resources;
        }
    }
}
