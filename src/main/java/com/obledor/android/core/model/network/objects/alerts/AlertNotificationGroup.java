/*
 * Models an alert notification group read from JSON under the keys Id, Name, IsActive, Order and
 * SourceId. The source is handed in as an AlertSourceType but stored only as its integer type id.
 * Gson therefore writes and reads a plain number, and getSourceId returns that number rather than
 * the enum.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertNotificationGroup implements Serializable {

    @SerializedName("Id")
    private Integer alertNotificationGroupId;

    @SerializedName("Name")
    private String name;

    @SerializedName("IsActive")
    private Boolean isActive;

    @SerializedName("Order")
    private Integer order;

    @SerializedName("SourceId")
    private Integer sourceId;

    /**
     * Passing a null sourceId throws NullPointerException at getTypeId, so callers must supply a
     * source type.
     */
    public AlertNotificationGroup(Integer alertNotificationGroupId, String name, Boolean isActive, Integer order, AlertSourceType sourceId) {
        this.alertNotificationGroupId = alertNotificationGroupId;
        this.name = name;
        this.isActive = isActive;
        this.order = order;
        this.sourceId = sourceId.getTypeId();
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertNotificationGroupId() {
        return alertNotificationGroupId;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertNotificationGroupId(Integer alertNotificationGroupId) {
        this.alertNotificationGroupId = alertNotificationGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Takes the enum but keeps only getTypeId(), so a value set here reads back from getSourceId
     * as an Integer, and null throws NullPointerException.
     */
    public void setSourceId(AlertSourceType sourceId) {
        this.sourceId = sourceId.getTypeId();
    }

    @Override
    public String toString() {
        return "AlertNotificationGroup{" +
                "alertNotificationGroupId=" + alertNotificationGroupId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", order=" + order +
                ", sourceId=" + sourceId +
                '}';
    }
}
