/*
 * Request body that asks for details of one BIC code, written by Gson as BicCode beside the
 * extended properties kept by RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BicDetailsRequest extends RequestObject {

    @Expose
    @SerializedName("BicCode")
    private String bicCode;

    public BicDetailsRequest(List<ExtendedPropertie> extendedProperties, String bicCode) {
        super(extendedProperties);
        this.bicCode = bicCode;
    }

    /**
     * Convenience form for callers with no extended properties; it forwards null to the base
     * constructor.
     */
    public BicDetailsRequest(String bicCode) {
        this(null, bicCode);
    }

    public String getBicCode() {
        return bicCode;
    }

    public void setBicCode(String bicCode) {
        this.bicCode = bicCode;
    }
}
