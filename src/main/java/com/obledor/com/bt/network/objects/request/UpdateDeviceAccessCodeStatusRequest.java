/*
 * Request body that sets the status of one device access code, sending the code's identifier as
 * AccessCodeID and a boolean as Status.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateDeviceAccessCodeStatusRequest extends RequestObject {

    @SerializedName("AccessCodeID")
    @Expose
    private String accessCodeId;

    @SerializedName("Status")
    @Expose
    private boolean status;

    public UpdateDeviceAccessCodeStatusRequest(List<ExtendedPropertie> extendedProperties, String accessCodeId,
                                               boolean status) {
        super(extendedProperties);
        this.accessCodeId = accessCodeId;
        this.status = status;
    }

    public String getAccessCodeId() {
        return accessCodeId;
    }

    public void setAccessCodeId(String accessCodeId) {
        this.accessCodeId = accessCodeId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
