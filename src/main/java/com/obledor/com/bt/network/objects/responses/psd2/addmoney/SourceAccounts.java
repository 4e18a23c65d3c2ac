/*
 * Groups four parts of one JSON answer: a flag telling whether source accounts exist, shared text
 * resources, the account list and the bank list. Gson fills each part from its capitalized key.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The other banks' accounts the customer can add money from, with the banks they belong to.
 */
public class SourceAccounts implements Serializable {

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key is missing.
     * Unboxing a null throws.
     */
    @Expose
    @SerializedName("HasAccounts")
    private Boolean hasAccounts;
    @Expose
    @SerializedName("Resources")
    private Resources resources;
    @Expose
    @SerializedName("Accounts")
    private List<Account> accounts;
    /**
     * Declared as ArrayList, not List, so the JSON array is built as that concrete type.
     */
    @Expose
    @SerializedName("Banks")
    private ArrayList<Bank> banks;

    public Boolean getHasAccounts() {
        return hasAccounts;
    }

    public Resources getResources() {
        return resources;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public ArrayList<Bank> getBanks() {
        return banks;
    }
}
