package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An account of the profile that logged in, with the operations allowed on it.
 */
public class LoginAccount implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * False when the profile has no access to the account.
     */
    @SerializedName("Included")
    private Boolean included;

    /**
     * Null or empty when every operation is allowed on the account.
     */
    @SerializedName("AccountFilters")
    private AccountFilters accountFilters;

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getIncluded() {
        return included;
    }

    public AccountFilters getAccountFilters() {
        return accountFilters;
    }

    /**
     * The operations allowed on the account.
     */
    public static class AccountFilters implements Serializable {

        @SerializedName("LoginAccountFilter")
        private List<LoginAccountFilter> loginAccountFilterList;

        public List<LoginAccountFilter> getLoginAccountFilterList() {
            return loginAccountFilterList;
        }
    }
}
