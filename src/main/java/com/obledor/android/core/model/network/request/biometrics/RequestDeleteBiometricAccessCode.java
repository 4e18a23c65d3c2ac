/*
 * Holds the request that removes a biometric access code for one device. The extended properties
 * go to RequestObject, and Gson writes the device id and credential type under DeviceId and
 * CredentialType.
 */
package com.obledor.android.core.model.network.request.biometrics;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDeleteBiometricAccessCode extends RequestObject implements Serializable {

    /**
     * Static and so left out of the JSON; Java serialization compares it when reading a saved
     * instance.
     */
    private static final long serialVersionUID = 4386361841283288860L;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("CredentialType")
    private Integer credentialType;

    public RequestDeleteBiometricAccessCode(List<ExtendedPropertie> extendedProperties, String deviceId, Integer credentialType) {
        super(extendedProperties);
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getCredentialType() {
        return credentialType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCredentialType(Integer credentialType) {
        this.credentialType = credentialType;
    }

    @Override
    public String toString() {
        // Lists only the two fields declared here, each as given, with null shown as the text
        // null.
        return "RequestDeleteBiometricAccessCode{" +
                "deviceId='" + deviceId + '\'' +
                ", credentialType=" + credentialType +
                '}';
    }
}
