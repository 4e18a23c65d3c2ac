/*
 * Holds the list that Gson reads from the JSON key "ExtendedProperties", and is the superclass
 * whose constructor the nested Result class of each response calls first to store that list.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the "Result" payloads: every result carries the server's extended properties.
 */
public class ResponseResultObject implements Serializable {

    private static final long serialVersionUID = -3154809270648123947L;

    /**
     * Stays null when the key is absent from the JSON, and the getter hands back this same list
     * rather than a copy.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public ResponseResultObject(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "ResponseResultObject{" +
                "extendedProperties=" + extendedProperties +
                '}';
    }
}
