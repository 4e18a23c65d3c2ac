/*
 * Holds the request that registers a biometric access code for a device: a device id, a security
 * key string and a credential type. The extended properties are handed to RequestObject, and Gson
 * writes the three values under their SerializedName keys.
 */
package com.obledor.android.core.model.network.request.biometrics;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestRegisterNewBiometricAccessCode extends RequestObject implements Serializable {

    /**
     * Static and so skipped by Gson; it only checks compatibility for Java serialization.
     */
    private static final long serialVersionUID = -4076341433120661857L;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("SecurityKey")
    private String securityKey;

    @SerializedName("CredentialType")
    private Integer credentialType;

    /**
     * Stores the three values without checks, so a null device id or key stays null in the
     * request.
     */
    public RequestRegisterNewBiometricAccessCode(List<ExtendedPropertie> extendedProperties, String deviceId, String securityKey, Integer credentialType) {
        super(extendedProperties);
        this.deviceId = deviceId;
        this.securityKey = securityKey;
        this.credentialType = credentialType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public Integer getCredentialType() {
        return credentialType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public void setCredentialType(Integer credentialType) {
        this.credentialType = credentialType;
    }

    @Override
    public String toString() {
        // Includes the securityKey value in the text it returns, along with the device id and
        // credential type.
        return "RequestRegisterNewBiometricAccessCode{" +
                "deviceId='" + deviceId + '\'' +
                ", securityKey='" + securityKey + '\'' +
                ", credentialType=" + credentialType +
                '}';
    }
}
