/*
 * Models a bank-accounts reply whose payload sits under a doubly nested "Result" key, for example
 * {"Result": {"Result": [ ... ]}}. The outer key fills the wrapper, and the wrapper's own "Result"
 * key fills the list of BankAccountsResult items. Envelope fields go to ResponseObject, and only
 * the wrapper is held here.
 */
package com.obledor.com.bt.network.objects.responses.psd2.groupaccounts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankAccountsResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private BankAccountsWrapper result;

    /**
     * The wrapper is stored as passed, so a null argument leaves getResult returning null.
     */
    public BankAccountsResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean status, MetaInfoObj metaInfoObj, String requestId,
                                BankAccountsWrapper bankAccounts) {
        super(errorObj, apiMessages, status, metaInfoObj, requestId);
        this.result = bankAccounts;
    }

    public BankAccountsWrapper getResult() {
        return result;
    }

    public void setResult(BankAccountsWrapper result) {
        this.result = result;
    }

    /**
     * Holds the inner list and hands back the stored list itself through getResult.
     */
    public static class BankAccountsWrapper {
        @SerializedName("Result")
        private List<BankAccountsResult> bankAccounts;

        public List<BankAccountsResult> getResult() {
            return bankAccounts;
        }

        public void setResult(List<BankAccountsResult> result) {
            this.bankAccounts = result;
        }
    }
}
