/*
 * Sends one account number under the JSON key "AccountNumber"; the final field is fixed at
 * construction.
 */
package com.obledor.com.bt.network.objects.request.ibanpdf;

import com.google.gson.annotations.SerializedName;

public class ShareIbanInput {
    @SerializedName("AccountNumber")
    final String accountNumber;

    public ShareIbanInput(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
