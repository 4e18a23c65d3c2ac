/*
 * Holds the one list every subclass inherits, with one constructor for subclasses that pass a list
 * on and one that leaves it null.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Base of every request body. Each body carries the caller's extended properties under
 * "ExtendedProperties"; the subclasses add their own keys beside it.
 */
public class RequestObject implements Serializable {

    private static final long serialVersionUID = 4920375816629403161L;

    /**
     * Gson includes superclass fields, so this key appears in each subclass's JSON unless the list
     * is null and nulls are not serialized.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public RequestObject() {
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show in the request.
     */
    public RequestObject(List<ExtendedPropertie> extendedProperties) {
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
        return "RequestObject{" +
                "extendedProperties=" + extendedProperties +
                '}';
    }
}
