/*
 * Request body that submits an alias and an access code for validation, together with a fixed
 * access code type.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ValidateCustomTokenRequest extends RequestObject implements Serializable {

    /**
     * Starts at 37 in every instance, and no constructor or setter changes it, so every request
     * sends this same type value.
     */
    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId = 37;

    @SerializedName("Alias")
    private String alias;

    @SerializedName("AccessCode")
    private String accessCode;

    public ValidateCustomTokenRequest(List<ExtendedPropertie> extendedProperties, String alias,
            String accessCode) {
        super(extendedProperties);
        this.alias = alias;
        this.accessCode = accessCode;
    }
}
