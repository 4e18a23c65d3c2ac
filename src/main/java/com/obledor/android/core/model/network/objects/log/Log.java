package com.obledor.android.core.model.network.objects.log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A log entry: its type, text and the stack trace that goes with it.
 */
public class Log implements Serializable {

    @SerializedName("Type")
    private String type;

    @SerializedName("Message")
    private String message;

    @SerializedName("StackTrace")
    private String stackTrace;

    public Log(String type, String message, String stackTrace) {
        this.type = type;
        this.message = message;
        this.stackTrace = stackTrace;
    }
}
