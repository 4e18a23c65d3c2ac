package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Operator that compares an alert's value (an id of 0 means no comparison).
 */
public class AlertOperator implements Serializable {

    @SerializedName("Id")
    private Integer alertOperatorId;

    public Integer getAlertOperatorId() {
        return alertOperatorId;
    }
}
