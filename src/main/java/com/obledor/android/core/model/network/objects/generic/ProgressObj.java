package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "Progress" part of a response; status holds a TransactionsProgressStatus number.
 */
public class ProgressObj implements Serializable {

    @SerializedName("Status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
