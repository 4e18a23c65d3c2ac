/*
 * Describes one extended property by a numeric id, with a description, a value, an image address,
 * a data type and a default name. Each field maps from a JSON key prefixed with ExtendedProperty.
 * Instances are built whole, either by the constructor or by Gson, and have no setters, so they
 * stay unchanged afterwards. The getters return the id, description, value and image address as
 * stored.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extended property identified by a number, as the select-profile and alias requests send it and
 * the select-profile response and operations return it.
 */
public class ExtendedProperty implements Serializable {

    /**
     * Boxed Integer, so an absent key leaves it null rather than 0; callers that unbox or compare
     * ids must allow for that.
     */
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;

    @SerializedName("ExtendedPropertyDescription")
    private String extendedPropertyDescription;

    /**
     * Stored as text whatever the data type says; nothing here converts it.
     */
    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;

    @SerializedName("ExtendedPropertyImageUrl")
    private String extendedPropertyImageUrl;

    @SerializedName("ExtendedPropertyDataType")
    private String extendedPropertyDataType;

    @SerializedName("ExtendedPropertyDefaultName")
    private String extendedPropertyDefaultName;

    public ExtendedProperty(Integer extendedPropertyId, String extendedPropertyDescription, String extendedPropertyValue, String extendedPropertyImageUrl, String extendedPropertyDataType, String extendedPropertyDefaultName) {
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyDescription = extendedPropertyDescription;
        this.extendedPropertyValue = extendedPropertyValue;
        this.extendedPropertyImageUrl = extendedPropertyImageUrl;
        this.extendedPropertyDataType = extendedPropertyDataType;
        this.extendedPropertyDefaultName = extendedPropertyDefaultName;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyDescription() {
        return extendedPropertyDescription;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public String getExtendedPropertyImageUrl() {
        return extendedPropertyImageUrl;
    }
}
