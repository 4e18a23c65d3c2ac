/*
 * Maps a JSON "Result" holding a bank name, a read-only flag, a list of accounts and a list of
 * generic resource items, all parsed by Gson from annotated fields. The outer class forwards
 * envelope data to ResponseObject. Each account also carries a local selection flag that callers
 * can toggle, and a main-account getter that turns a missing value into false.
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
 * result stays null until Gson fills it or setResult is called; nothing else is set up at
 * construction time.
 */
public class ManageOpenBankingDeeplinkGetAccountDetailsResponse extends ResponseObject {
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * The arguments are only forwarded to ResponseObject and are not stored here.
     */
    public ManageOpenBankingDeeplinkGetAccountDetailsResponse(ErrorObj error, List<ApiMessages> apiMessages,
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


    public static class Result {

        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("AccountsReadOnly")
        @Expose
        private boolean accountsreadonly;
        /**
         * The explicit null initialisers match Java's default, so an absent key and a fresh object
         * both give null lists.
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
     * One account row. All fields except isSelected come from JSON.
     */
    public static class Accounts {


        @SerializedName("IsMainAccount")
        @Expose
        private Boolean ismainaccount;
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
         * Parsed as BigDecimal, so Gson accepts a JSON number or a numeric string and keeps its
         * exact digits.
         */
        @SerializedName("AvailableBalance")
        @Expose
        private BigDecimal availablebalance;
        @SerializedName("AccountNumber")
        @Expose
        private String accountnumber;


        /**
         * Carries no SerializedName or Expose; a Gson instance that skips unexposed fields ignores
         * it, while a default Gson maps it under the key "isSelected".
         */
        boolean isSelected;


        public boolean getIsmainaccount() {
            // A missing IsMainAccount field leaves this null
            return Boolean.TRUE.equals(ismainaccount);
        }

        /**
         * The primitive parameter is boxed when stored, so once this has been called the field can
         * no longer be null.
         */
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

        public BigDecimal getAvailablebalance() {
            return availablebalance;
        }

        public void setAvailablebalance(BigDecimal availablebalance) {
            this.availablebalance = availablebalance;
        }

        public String getAccountnumber() {
            return accountnumber;
        }

        public void setAccountnumber(String accountnumber) {
            this.accountnumber = accountnumber;
        }

        /**
         * Only setSelected changes this value; it starts false and nothing in this file resets it.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }


}
