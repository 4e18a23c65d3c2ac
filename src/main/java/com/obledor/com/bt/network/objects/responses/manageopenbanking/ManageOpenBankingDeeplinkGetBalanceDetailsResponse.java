/*
 * Maps a JSON "Result" with the same bank name, read-only flag, accounts and resource lists as the
 * account-details response. The outer class forwards envelope data to ResponseObject and adds only
 * the result. Here each account keeps its balance as text and its main-account flag as a
 * primitive, and a selection flag can be set on the client side.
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

import java.util.List;

public class ManageOpenBankingDeeplinkGetBalanceDetailsResponse extends ResponseObject {
    @Expose
    @SerializedName("Result")
    private Result result;

    public ManageOpenBankingDeeplinkGetBalanceDetailsResponse(ErrorObj error, List<ApiMessages> apiMessages,
                                                              MetaInfoObj metaInfo, String webServiceName, String methodName, ProgressObj progress,
                                                              Boolean isString, String getterResponseMethodName) {
        super(error, apiMessages, metaInfo, webServiceName, methodName, progress, isString, getterResponseMethodName);
    }


    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * Absent keys leave bankName and both lists null and accountsreadonly false.
     */
    public static class Result {

        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("AccountsReadOnly")
        @Expose
        private boolean accountsreadonly;
        /**
         * The explicit null matches Java's default, so callers must null-check before they
         * iterate.
         */
        @SerializedName("Accounts")
        @Expose
        private List<Accounts> accounts = null;

        @SerializedName("Resources")
        @Expose
        private List<GenericItemsTableNameResponse.GenericItemsEntity> resources = null;

        public boolean isAccountsreadonly() {
            return accountsreadonly;
        }

        public void setAccountsreadonly(boolean accountsreadonly) {
            this.accountsreadonly = accountsreadonly;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public List<Accounts> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<Accounts> accounts) {
            this.accounts = accounts;
        }

        public List<GenericItemsTableNameResponse.GenericItemsEntity> getResources() {
            return resources;
        }

        public void setResources(List<GenericItemsTableNameResponse.GenericItemsEntity> resources) {
            this.resources = resources;
        }
    }

    /**
     * Like the account-details Accounts class, but the balance and the main-account flag are typed
     * differently, so the two classes can't be used in place of each other.
     */
    public static class Accounts {


        /**
         * A primitive, so a missing key reads as false and no null handling is needed in the
         * getter.
         */
        @SerializedName("IsMainAccount")
        @Expose
        private boolean ismainaccount;
        @SerializedName("Currency")
        @Expose
        private String currency;

        @SerializedName("AccountName")
        @Expose
        private String accountname;
        @SerializedName("AccountIban")
        @Expose
        private String accountiban;
        /**
         * Kept as a String, so the balance stays exactly as the server sent it, and any numeric
         * parsing or formatting is left to callers.
         */
        @SerializedName("AvailableBalance")
        @Expose
        private String availablebalance;
        @SerializedName("AccountNumber")
        @Expose
        private String accountnumber;


        /**
         * Not annotated, so whether Gson reads it depends on whether the Gson instance skips
         * unexposed fields; it starts as false.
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


}
