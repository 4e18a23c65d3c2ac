/*
 * Carries one alias under the JSON key "Alias", with extended properties forwarded to
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestAliasAvailable extends RequestObject implements Serializable {

    private static final long serialVersionUID = -1765743539358446546L;

    /**
     * Any string is stored, including null or empty; whether an alias is free is not decided here.
     */
    @SerializedName("Alias")
    private String alias;

    public RequestAliasAvailable(List<ExtendedPropertie> extendedProperties, String alias) {
        super(extendedProperties);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Shows only the alias, not the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestAliasAvailable{" +
                "alias='" + alias + '\'' +
                '}';
    }
}
