/*
 * Wraps the TargetAccounts node of GetAllInfoResult, which has a single list of
 * TargetAccountsAvailable entries under the key of the same name. The list is read and replaced
 * through a getter and setter.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TargetAccounts implements Serializable {

    private static final long serialVersionUID = -9070298325473970632L;
    /**
     * Stored and returned by reference, and null when the key is missing. Iterating callers need a
     * null check first.
     */
    @SerializedName("TargetAccountsAvailable")
    @Expose
    private List<TargetAccountsAvailable> targetAccountsAvailable = null;

    public List<TargetAccountsAvailable> getTargetAccountsAvailable() {
        return targetAccountsAvailable;
    }

    public void setTargetAccountsAvailable(List<TargetAccountsAvailable> targetAccountsAvailable) {
        this.targetAccountsAvailable = targetAccountsAvailable;
    }
}
