/*
 * Sends one account number under "AccountNumber"; the two constructors differ only in whether an
 * extended-property list reaches RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawCutOffRequest extends RequestObject {

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    public WithdrawCutOffRequest(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Passes the list up through super, while the one-argument form relies on RequestObject's
     * no-argument constructor instead.
     */
    public WithdrawCutOffRequest(List<ExtendedPropertie> extendedPropertieList, String accountNumber, String ticket) {
        super(extendedPropertieList);
        this.accountNumber = accountNumber;
    }
}
