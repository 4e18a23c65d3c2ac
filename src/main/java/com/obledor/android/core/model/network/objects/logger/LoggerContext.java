/*
 * Describes the device, app build, network and signed-in login behind a crash report, serialized
 * by Gson under the key names given. All values are set once by the constructor and there are no
 * getters, so the object serves only to be written out as JSON.
 */
package com.obledor.android.core.model.network.objects.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The device and app a crash report comes from.
 */
public class LoggerContext implements Serializable {

    @SerializedName("Platform")
    private String platform;

    @SerializedName("OsVersion")
    private String osVersion;

    @SerializedName("Login")
    private String login;

    @SerializedName("AppVersion")
    private String appVersion;

    @SerializedName("AppVersionCode")
    private String appVersionCode;

    @SerializedName("Network")
    private String network;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceName")
    private String deviceName;

    @SerializedName("Ip")
    private String ip;

    /**
     * Extra device identifiers as name/value pairs, sent as a JSON object alongside the single
     * deviceId.
     */
    @SerializedName("DeviceIds")
    private HashMap<String, String> deviceIds;

    /**
     * Takes ten arguments by position, most of them strings, so swapped arguments still compile.
     */
    public LoggerContext(String platform, String osVersion, String login, String appVersion, String appVersionCode, String network, String deviceId, String deviceName, String ip, HashMap<String, String> deviceIds) {
        this.platform = platform;
        this.osVersion = osVersion;
        this.login = login;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.network = network;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.ip = ip;
        this.deviceIds = deviceIds;
    }
}
