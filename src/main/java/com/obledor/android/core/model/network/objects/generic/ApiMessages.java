/*
 * Maps a message entry from JSON with Gson: the text, and a flag for whether it may be shown to a
 * person.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a response's "Messages" list.
 */
public class ApiMessages implements Serializable {

    @SerializedName("Message")
    private String message;

    /**
     * Boxed, so a missing key gives null rather than false.
     */
    @SerializedName("VisibleToHuman")
    private Boolean visibleToHuman;

    public String getMessage() {
        return message;
    }

    public Boolean getVisibleToHuman() {
        return visibleToHuman;
    }
}
