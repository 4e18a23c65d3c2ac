/*
 * Asks for beneficiaries matching an alias, sent under Alias. The one-argument constructor
 * delegates with null extended properties. There is a getter but no setter, so the alias is fixed
 * once the object is built.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBeneficiariesRequest extends RequestObject {

    @Expose
    @SerializedName("Alias")
    private String alias;

    public GetBeneficiariesRequest(String alias) {
        this(null, alias);
    }

    public GetBeneficiariesRequest(List<ExtendedPropertie> extendedProperties, String alias) {
        super(extendedProperties);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
