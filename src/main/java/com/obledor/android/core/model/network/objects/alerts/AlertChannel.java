/*
 * Holds one alert channel as exchanged in JSON: Gson fills the three fields from the keys Id, Name
 * and IsActive. The class is Serializable, so an instance can also travel through Java
 * serialization.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertChannel implements Serializable {

    @SerializedName("Id")
    private Integer alertChannelId;

    @SerializedName("Name")
    private String name;

    /**
     * Boxed Boolean, so a missing IsActive key leaves it null, and unboxing getActive() directly
     * in a condition would then throw NullPointerException.
     */
    @SerializedName("IsActive")
    private Boolean isActive;

    public AlertChannel(Integer alertChannelId, String name, Boolean isActive) {
        this.alertChannelId = alertChannelId;
        this.name = name;
        this.isActive = isActive;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertChannelId() {
        return alertChannelId;
    }

    public String getName() {
        return name;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertChannelId(Integer alertChannelId) {
        this.alertChannelId = alertChannelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlertChannel{" +
                "alertChannelId=" + alertChannelId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                '}';
    }
}
