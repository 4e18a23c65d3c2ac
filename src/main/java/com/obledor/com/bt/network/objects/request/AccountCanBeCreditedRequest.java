/*
 * Carries one account type to the server, written by Gson under the key AccountType beside the
 * extended properties kept by RequestObject; callers with no extended properties use the
 * single-argument constructor.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountCanBeCreditedRequest extends RequestObject {

    @Expose
    @SerializedName("AccountType")
    private String accountType;

    public AccountCanBeCreditedRequest(List<ExtendedPropertie> extendedProperties, String accountType) {
        super(extendedProperties);
        this.accountType = accountType;
    }

    /**
     * Forwards null as the extended properties, so the base constructor receives no list.
     */
    public AccountCanBeCreditedRequest(String accountType) {
        this(null, accountType);
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
