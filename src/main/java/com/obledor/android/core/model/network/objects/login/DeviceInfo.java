/*
 * Carries the device id, name, numeric type and push token sent with a request, set once by the
 * constructor. With no getters or setters, it serves only to be serialized by Gson under the keys
 * shown.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device a login or recovery request comes from.
 */
public class DeviceInfo implements Serializable {

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceName")
    private String deviceName;

    @SerializedName("DeviceTypeId")
    private Integer deviceTypeId;

    @SerializedName("PushToken")
    private String pushToken;

    public DeviceInfo(String deviceId, String deviceName, Integer deviceTypeId, String pushToken) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceTypeId = deviceTypeId;
        this.pushToken = pushToken;
    }
}
