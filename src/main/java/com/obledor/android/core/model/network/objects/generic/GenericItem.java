/*
 * A list entry with an entity id, a value, a description and a display text, filled by Gson from
 * the matching JSON keys. It has no constructor or setters, so nothing in it changes the fields
 * after Gson fills them.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Generic value/description entry of a list returned by a service.
 */
public class GenericItem implements Serializable {

    @SerializedName("EntityId")
    private String entityId;

    @SerializedName("Value")
    private String value;

    @SerializedName("Description")
    private String description;

    @SerializedName("Display")
    private String display;

    public String getEntityId() {
        return entityId;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay() {
        return display;
    }
}
