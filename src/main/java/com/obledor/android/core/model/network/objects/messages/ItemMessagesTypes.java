/*
 * Holds one message type as Gson reads it from JSON: an id paired with its description text. Both
 * fields stay null when their keys are absent.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A type a message can have.
 */
public class ItemMessagesTypes implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("Description")
    private String description;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
