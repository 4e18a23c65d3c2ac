/*
 * Outer Gson wrapper for a list of accounts at other banks. It maps only the "Result" key to the
 * header-plus-accounts object, which stays null if the key is absent.
 */
package com.obledor.com.bt.network.objects.responses.psd2.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherBankGetAccountsResponse {

    @SerializedName("Result")
    @Expose
    private OtherBankGetAccountsResponseResult result;

    public OtherBankGetAccountsResponseResult getResult() {
        return result;
    }

    public void setResult(OtherBankGetAccountsResponseResult result) {
        this.result = result;
    }

}
