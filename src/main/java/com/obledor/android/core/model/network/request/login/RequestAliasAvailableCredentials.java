/*
 * Carries an alias lookup: the alias value and type, an IP and coordinates, the credentials
 * offered, device info and alias-specific extended properties, each written by Gson under its own
 * capitalized JSON key. The class is a plain holder: the constructor takes all eight values in one
 * call and stores them as given, and the setters replace single values afterward. It has no parent
 * that adds fields, so every key in its JSON comes from the fields declared here.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Asks which credentials an alias can log in with. Its extended properties are the alias ones
 * (ExtendedProperty), so it does not take RequestObject's list under the same key.
 */
public class RequestAliasAvailableCredentials implements Serializable {

    private static final long serialVersionUID = 4116982939424554940L;

    @SerializedName("AliasValue")
    private String aliasValue;

    /**
     * Boxed Integer, so it can be null as well as any numeric code; this class defines no allowed
     * values and checks none.
     */
    @SerializedName("AliasType")
    private Integer aliasType;

    @SerializedName("Ip")
    private String ip;

    /**
     * Latitude and longitude are kept as text, so any formatting of the coordinates must happen
     * before they are passed in.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("AuthCredentials")
    private List<AuthCredential> authCredentials;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("ExtendedProperties")
    private List<ExtendedProperty> extendedProperties;

    /**
     * Argument order is aliasValue, aliasType, ip, latitude, longitude, credentials, device info,
     * extended properties. Because the three strings ip, latitude and longitude sit side by side,
     * swapping two of them would compile without error.
     */
    public RequestAliasAvailableCredentials(String aliasValue, Integer aliasType, String ip, String latitude, String longitude, List<AuthCredential> authCredentials, DeviceInfo deviceInfo, List<ExtendedProperty> extendedProperties) {
        this.aliasValue = aliasValue;
        this.aliasType = aliasType;
        this.ip = ip;
        this.latitude = latitude;
        this.longitude = longitude;
        this.authCredentials = authCredentials;
        this.deviceInfo = deviceInfo;
        this.extendedProperties = extendedProperties;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public Integer getAliasType() {
        return aliasType;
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

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public List<ExtendedProperty> getExtendedProperties() {
        return extendedProperties;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setAliasType(Integer aliasType) {
        this.aliasType = aliasType;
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

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setExtendedProperties(List<ExtendedProperty> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    /**
     * Prints every field, including the credential list and device info through their own toString
     * methods.
     */
    @Override
    public String toString() {
        return "RequestAliasAvailableCredentials{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasType=" + aliasType +
                ", ip='" + ip + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", authCredentials=" + authCredentials +
                ", deviceInfo=" + deviceInfo +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
