/*
 * A name/value entry keyed by a text ID, with a default name and a data type that describe how the
 * value text is to be read. Gson maps it from the keys ID, DefaultName, DataType and Value.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Name/value entry of the "ExtendedProperties" lists that requests and responses carry.
 */
public class ExtendedPropertie implements Serializable {

    @SerializedName("ID")
    private String iD;

    @SerializedName("DefaultName")
    private String defaultName;

    @SerializedName("DataType")
    private String dataType;

    @SerializedName("Value")
    private String value;

    public ExtendedPropertie(String iD, String defaultName, String dataType, String value) {
        this.iD = iD;
        this.defaultName = defaultName;
        this.dataType = dataType;
        this.value = value;
    }

    public String getiD() {
        return iD;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getValue() {
        return value;
    }

    /**
     * The only mutable field: callers may replace the value while the id, name and type stay as
     * built.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
