/*
 * Pairs a status code with its description text, both strings read by Gson and left unchanged
 * afterwards, since the class has no setters.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An operation status the history can be filtered by.
 */
public class OperationStatusIn implements Serializable {

    @SerializedName("OperationStatus")
    private String operationStatus;

    @SerializedName("Description")
    private String description;

    public String getOperationStatus() {
        return operationStatus;
    }

    public String getDescription() {
        return description;
    }
}
