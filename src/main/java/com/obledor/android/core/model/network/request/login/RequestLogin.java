/*
 * Builds a login request from device info, a username, an IP, coordinates and a list of
 * credentials, each mapped by Gson to a capitalized JSON key, with the extended properties handed
 * to RequestObject. The constructor sets every field in one call, and the setters let a caller
 * change single values before the object is serialized.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestLogin extends RequestObject implements Serializable {

    private static final long serialVersionUID = -8469771570367525259L;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("Username")
    private String username;

    @SerializedName("Ip")
    private String ip;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    /**
     * The list is stored by reference, not copied, so edits the caller makes after construction
     * change what is sent.
     */
    @SerializedName("AuthCredentials")
    private List<AuthCredential> authCredentials;

    /**
     * The ip, latitude and longitude strings are adjacent parameters, so swapping them compiles
     * without complaint. extendedProperties goes to the parent constructor, which Java requires to
     * run before any field here is set.
     */
    public RequestLogin(List<ExtendedPropertie> extendedProperties, DeviceInfo deviceInfo, String username, String ip, String latitude, String longitude, List<AuthCredential> authCredentials) {
        super(extendedProperties);
        this.deviceInfo = deviceInfo;
        this.username = username;
        this.ip = ip;
        this.latitude = latitude;
        this.longitude = longitude;
        this.authCredentials = authCredentials;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getUsername() {
        return username;
    }

    public String getIp() {
        return ip;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    /**
     * Leaves out the extended properties held by RequestObject, so they do not appear in this
     * text.
     */
    @Override
    public String toString() {
        return "RequestLogin{" +
                "deviceInfo=" + deviceInfo +
                ", username='" + username + '\'' +
                ", ip='" + ip + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", authCredentials=" + authCredentials +
                '}';
    }
}
