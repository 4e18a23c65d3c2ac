/*
 * Describes one failed sign-in entry as sent by the server: the account, time, origin, device and
 * cause of failure. Gson maps each capitalised JSON key to a lower-case field; every field has a
 * getter and all but the authentication type have setters. Implementing Serializable lets an entry
 * pass through standard Java serialization with its string fields.
 */
package com.obledor.com.bt.network.objects.responses.failedLogins;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Login implements Serializable {
    /**
     * An int, so a missing or null key leaves 0 instead of failing the parse.
     */
    @SerializedName("TotalRows")
    @Expose
    private int totalrows;
    /**
     * The JSON key is "UserCIF" while the field and accessors are lower case, so match server data
     * by the key, not the field name.
     */
    @SerializedName("UserCIF")
    @Expose
    private String usercif;
    /**
     * Holds text from the server, not a Java exception; it is only stored and returned.
     */
    @SerializedName("Exception")
    @Expose
    private String exception;
    @SerializedName("LoginID")
    @Expose
    private String loginid;
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("CauseOfFailure")
    @Expose
    private String causeoffailure;
    @SerializedName("Platform")
    @Expose
    private String platform;
    @SerializedName("Channel")
    @Expose
    private String channel;
    @SerializedName("IpAddress")
    @Expose
    private String ipaddress;
    @SerializedName("DeviceID")
    @Expose
    private String deviceid;
    @SerializedName("DeviceModule")
    @Expose
    private String devicemodule;
    @SerializedName("Browser")
    @Expose
    private String browser;
    /**
     * Kept as the raw string sent; nothing here parses it, so sorting or formatting by time must
     * parse it first.
     */
    @SerializedName("DateHour")
    @Expose
    private String datehour;
    @SerializedName("ID")
    @Expose
    private String id;

    /**
     * Has a getter but no setter, so outside this class only Gson's reflective field access sets
     * it.
     */
    @SerializedName("AuthenticationType")
    @Expose
    private String authenticationType;

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public String getUsercif() {
        return usercif;
    }

    public void setUsercif(String usercif) {
        this.usercif = usercif;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCauseoffailure() {
        return causeoffailure;
    }

    public void setCauseoffailure(String causeoffailure) {
        this.causeoffailure = causeoffailure;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDevicemodule() {
        return devicemodule;
    }

    public void setDevicemodule(String devicemodule) {
        this.devicemodule = devicemodule;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public String getDatehour() {
        return datehour;
    }

    public void setDatehour(String datehour) {
        this.datehour = datehour;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }
}
