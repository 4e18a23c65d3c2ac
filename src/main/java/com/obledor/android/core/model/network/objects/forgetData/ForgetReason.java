package com.obledor.android.core.model.network.objects.forgetData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reason the customer can give for asking the bank to forget the data.
 */
public class ForgetReason implements Serializable {

    @SerializedName("Value")
    private String value;

    @SerializedName("Description")
    private String description;

    @SerializedName("Display")
    private String display;

    @SerializedName("Language")
    private String language;

    public ForgetReason(String value, String description, String display, String language) {
        this.value = value;
        this.description = description;
        this.display = display;
        this.language = language;
    }
}
