/*
 * One row of a table in a given language: a value, its description and display text, and the
 * language they are written in. Each is mapped from the JSON key of the same name.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entry of a generic table in one language (value, description and display text).
 */
public class GenericTableLanguage implements Serializable {

    @SerializedName("Value")
    private String value;

    @SerializedName("Description")
    private String description;

    @SerializedName("Display")
    private String display;

    @SerializedName("Language")
    private String language;

    /**
     * Built whole here or by Gson; with no setters, the row stays as constructed.
     */
    public GenericTableLanguage(String value, String description, String display, String language) {
        this.value = value;
        this.description = description;
        this.display = display;
        this.language = language;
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

    public String getLanguage() {
        return language;
    }
}
