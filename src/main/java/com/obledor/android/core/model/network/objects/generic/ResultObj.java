package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of the "Result" objects that carry a message of their own.
 */
public class ResultObj implements Serializable {

    @SerializedName("Message")
    private String message;

    public ResultObj(String message) {
        this.message = message;
    }
}
