package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The accounts of the profile that logged in.
 */
public class LoginAccounts implements Serializable {

    /**
     * Whether accounts missing from the list may be used.
     */
    @SerializedName("AllowNewAccounts")
    private Boolean allowNewAccounts;

    @SerializedName("Account")
    private List<LoginAccount> accounts;

    public Boolean getAllowNewAccounts() {
        return allowNewAccounts;
    }

    public List<LoginAccount> getAccounts() {
        return accounts;
    }
}
