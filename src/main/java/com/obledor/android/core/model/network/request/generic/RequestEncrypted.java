/*
 * Holds one string field and never sets the inherited extended properties.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Encrypted request: the whole original body, encrypted, travels under "Data".
 */
public class RequestEncrypted extends RequestObject implements Serializable {

    private static final long serialVersionUID = 7060197286866772841L;

    @SerializedName("Data")
    private String data;

    /**
     * Calls the base class's no-argument constructor implicitly, so extendedProperties stays null.
     * Under Gson's default settings the JSON then carries only Data.
     */
    public RequestEncrypted(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RequestEncrypted{" +
                "data='" + data + '\'' +
                '}';
    }
}
