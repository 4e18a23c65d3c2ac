/*
 * A read-only pair of a label text and its value, both kept as strings and filled by Gson from the
 * Text and Value keys.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A text/value pair of an object's details.
 */
public class ObjectDetailValue implements Serializable {

    @SerializedName("Text")
    private String text;

    @SerializedName("Value")
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
