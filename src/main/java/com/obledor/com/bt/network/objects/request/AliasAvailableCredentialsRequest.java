/*
 * Request body holding one alias value, sent under the JSON key AliasValue while the Java field
 * and accessors use the names aliasId and Aliasid; the extended properties go to RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AliasAvailableCredentialsRequest extends RequestObject implements Serializable {

    @SerializedName("AliasValue")
    private String aliasId;

    public AliasAvailableCredentialsRequest(List<ExtendedPropertie> extendedProperties, final String aliasId) {
        super(extendedProperties);
        this.aliasId = aliasId;
    }

    public String getAliasid() {
        return aliasId;
    }

    public void setAliasid(String aliasId) {
        this.aliasId = aliasId;
    }

}
