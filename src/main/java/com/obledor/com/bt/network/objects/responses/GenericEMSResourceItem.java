/*
 * Gson maps the "Module", "Name" and "Value" keys onto three string fields. There are no setters,
 * so after construction the object changes only through deserialization.
 */
package com.obledor.com.bt.network.objects.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One EMS text resource: asked for by module and name, answered with its value.
 */
public class GenericEMSResourceItem implements Serializable {

    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Value")
    private String value;

    /**
     * Leaves value null until a reply supplies the "Value" key.
     */
    public GenericEMSResourceItem(String module, String name) {
        this.module = module;
        this.name = name;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
