/*
 * Response model for choosing where add-money funds come from. Gson maps "Result" to a payload
 * with a has-accounts flag, a resources object, a list of Account entries and a list of Bank
 * entries. The Account and Bank types resolve to the same package, since they are not imported.
 * The payload extends ResultObj, which takes a message through its constructor, and it is filled
 * only by deserialization.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.generic.ResultObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the typed "Result" to the ResponseObject envelope. It has no setter, so the result comes
 * from JSON or stays null.
 */
public class AddMoneyGetSourceAccountsResponse extends ResponseObject implements Serializable {

    @SerializedName("Result")
    @Expose
    private AddMoneySourceAccountsResult result;

    public AddMoneyGetSourceAccountsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String code, String description, ProgressObj progress, Boolean success, String id) {
        super(error, messages, metaInfo, code, description, progress, success, id);
    }

    public AddMoneySourceAccountsResult getResult() {
        return result;
    }

    public static class AddMoneySourceAccountsResult extends ResultObj {

        private static final long serialVersionUID = 5966375026116156175L;

        /**
         * A Boolean object, so it has three states: true, false, or null when the key is missing.
         * Unboxing it without a null check throws on null.
         */
        @SerializedName("HasAccounts")
        @Expose
        private Boolean hasAccounts;

        /**
         * Reuses the Resources type from the request-loan responses to carry the textual resources
         * for this screen.
         */
        @SerializedName("Resources")
        @Expose
        private Resources resources;

        /**
         * Both lists start as null and stay null when their keys are absent. They are separate
         * from hasAccounts, which the server sends on its own and nothing here derives from the
         * accounts list.
         */
        @SerializedName("Accounts")
        @Expose
        private List<Account> accounts = null;

        @SerializedName("Banks")
        @Expose
        private List<Bank> banks = null;

        /**
         * Passes the message to ResultObj. The remaining fields are left for Gson or the setters
         * to fill.
         */
        public AddMoneySourceAccountsResult(String message) {
            super(message);
        }

        public Boolean getHasAccounts() {
            return hasAccounts;
        }

        public void setHasAccounts(Boolean hasAccounts) {
            this.hasAccounts = hasAccounts;
        }

        public Resources getResources() {
            return resources;
        }

        public void setResources(Resources resources) {
            this.resources = resources;
        }

        public List<Account> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<Account> accounts) {
            this.accounts = accounts;
        }

        public List<Bank> getBanks() {
            return banks;
        }

        public void setBanks(List<Bank> banks) {
            this.banks = banks;
        }

    }
}
