/*
 * Wraps a single BIC code for a bank status check; the short constructor delegates to the full one
 * with a null extended property list.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Does not implement Serializable, unlike most requests in this package.
 */
public class CheckROBankStatusRequest extends RequestObject {

    @SerializedName("BicCode")
    @Expose
    private String bicCode;

    public CheckROBankStatusRequest(List<ExtendedPropertie> extendedPropertiesList, String bicCode) {
        super(extendedPropertiesList);
        this.bicCode = bicCode;
    }

    /**
     * Passes null for the extended property list, not an empty list.
     */
    public CheckROBankStatusRequest(String bicCode) {
        this(null, bicCode);
    }

    public String getBicCode() {
        return bicCode;
    }

    public void setBicCode(String bicCode) {
        this.bicCode = bicCode;
    }
}
