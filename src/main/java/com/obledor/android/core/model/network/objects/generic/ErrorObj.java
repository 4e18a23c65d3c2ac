package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Error part of a service response ("Error"). Models also build one locally for failures that
 * never reached the server, with visibleToHuman telling whether the message may be shown as is.
 */
public class ErrorObj implements Serializable {

    @SerializedName("Code")
    private String code;

    @SerializedName("Description")
    private String description;

    @SerializedName("Message")
    private String message;

    @SerializedName("Type")
    private String type;

    /**
     * False when the key is missing, so such an error is not shown as it came.
     */
    @SerializedName("VisibleToHuman")
    private boolean visibleToHuman;

    /**
     * Headers of the HTTP response that carried this error; set by the model, not read from the body.
     */
    private HashMap<String, List<String>> headers;

    public ErrorObj(String code, String description, String message, String type, boolean visibleToHuman) {
        this.code = code;
        this.description = description;
        this.message = message;
        this.type = type;
        this.visibleToHuman = visibleToHuman;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isVisibleToHuman() {
        return visibleToHuman;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHeaders(HashMap<String, List<String>> headers) {
        this.headers = headers;
    }
}
