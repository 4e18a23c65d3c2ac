/*
 * Wraps the status of a flow step: a message, a code string and a numeric status id, with extended
 * properties handed to ResponseResultObject. FlowOverview and FlowResult each hold one of these,
 * and unlike them this type also has setters, so a status can be changed after it is read.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StepStatus extends ResponseResultObject implements Serializable {

    @SerializedName("Message")
    private String Message;

    @SerializedName("Code")
    private String Code;

    @SerializedName("StatusId")
    private Integer StatusId;

    /**
     * Extended properties go to the parent constructor first, then the three values are stored as
     * given.
     */
    public StepStatus(List<ExtendedPropertie> extendedProperties, String message, String code, Integer statusId) {
        super(extendedProperties);
        this.Message = message;
        this.Code = code;
        this.StatusId = statusId;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public Integer getStatusId() {
        return StatusId;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setStatusId(Integer statusId) {
        this.StatusId = statusId;
    }

    @Override
    public String toString() {
        // All three values are quoted, so a status id of 2 prints as statusId='2'.
        return "StepStatus{" +
                "message='" + Message + '\'' +
                ", code='" + Code + '\'' +
                ", statusId='" + StatusId + '\'' +
                '}';
    }
}
