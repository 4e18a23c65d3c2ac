/*
 * Ties a notification id to a numeric Value, an AlertOperator and a list of AlertChannel objects.
 * Gson maps these from the JSON keys Value, NotificationId, Operator and Channels, and the object
 * is Serializable for passing around whole.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlertNotificationSubscription implements Serializable {

    /**
     * Double keeps fractional amounts and is null when Value is missing, and unboxing a null value
     * throws NullPointerException.
     */
    @SerializedName("Value")
    private Double value;

    @SerializedName("NotificationId")
    private Integer notificationId;

    /**
     * Each channel carries its own IsActive flag, so this list can hold channels that are switched
     * off, and getChannels returns this same list, not a copy.
     */
    @SerializedName("Channels")
    private List<AlertChannel> channels;

    @SerializedName("Operator")
    private AlertOperator operator;

    public AlertNotificationSubscription(Double value, Integer notificationId, List<AlertChannel> channels, AlertOperator operator) {
        this.value = value;
        this.notificationId = notificationId;
        this.channels = channels;
        this.operator = operator;
    }

    public List<AlertChannel> getChannels() {
        return channels;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public AlertOperator getOperator() {
        return operator;
    }

    public Double getValue() {
        return value;
    }

    public void setChannels(List<AlertChannel> channels) {
        this.channels = channels;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public void setOperator(AlertOperator operator) {
        this.operator = operator;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AlertNotificationSubscription{" +
                "value=" + value +
                ", notificationId=" + notificationId +
                ", channels=" + channels +
                ", operator=" + operator +
                '}';
    }
}
