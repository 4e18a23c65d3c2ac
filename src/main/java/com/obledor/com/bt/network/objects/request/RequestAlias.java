/*
 * Sends one alias under "Alias". It can be built with or without extended properties, and getAlias
 * lets the caller read the value back.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestAlias extends RequestObject implements Serializable {

    @Expose
    @SerializedName("Alias")
    private String alias;

    /**
     * This constructor leaves out extended properties, so RequestObject's no-argument constructor
     * runs.
     */
    public RequestAlias(String alias) {
        this.alias = alias;
    }

    public RequestAlias(List<ExtendedPropertie> extendedProperties, String alias) {
        super(extendedProperties);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
