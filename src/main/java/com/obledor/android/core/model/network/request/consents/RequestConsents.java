/*
 * Wraps a single default-area string, plus the extended properties given to RequestObject, as a
 * consents request; Gson writes the string under the DefaultArea key.
 */
package com.obledor.android.core.model.network.request.consents;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestConsents extends RequestObject implements Serializable {

    /**
     * Keep unchanged so that instances serialized earlier with Java serialization can still be
     * read back.
     */
    private static final long serialVersionUID = 4178324598546832522L;

    @SerializedName("DefaultArea")
    private String defaultArea;

    public RequestConsents(List<ExtendedPropertie> extendedProperties, String defaultArea) {
        super(extendedProperties);
        this.defaultArea = defaultArea;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    /**
     * Shows only defaultArea; the extended properties held by the superclass do not appear.
     */
    @Override
    public String toString() {
        return "RequestConsents{" +
                "defaultArea='" + defaultArea + '\'' +
                '}';
    }
}
