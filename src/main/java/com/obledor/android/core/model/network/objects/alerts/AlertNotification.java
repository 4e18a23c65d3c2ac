/*
 * Describes one alert notification received as JSON, bundling its flags, an
 * AlertNotificationGroup, a list of AlertOperator entries and an integer-to-integer template map
 * into one Serializable object. Gson fills every field through the SerializedName keys, while the
 * constructor and setters let code build or change an instance directly. The getters hand back the
 * stored list and map themselves, so editing them changes this object.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AlertNotification  implements Serializable {

    @SerializedName("Id")
    private Integer alertNotificationId;

    @SerializedName("Name")
    private String name;

    @SerializedName("IsActive")
    private Boolean isActive;

    /**
     * IsMandatory and IsVisible are boxed like IsActive, and any of the three is null when its key
     * is absent, so compare with Boolean.TRUE rather than unboxing.
     */
    @SerializedName("IsMandatory")
    private Boolean isMandatory;

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("Group")
    private AlertNotificationGroup group;

    @SerializedName("Operators")
    private List<AlertOperator> operators;

    /**
     * Gson reads the JSON object's string keys as Integer keys here, so a key that is not an
     * integer makes parsing fail.
     */
    @SerializedName("ChannelNotificationTemplate")
    private Map<Integer,Integer> channelNotificationTemplate;

    public AlertNotification(Integer alertNotificationId, String name, Boolean isActive, Boolean isMandatory, Boolean isVisible, AlertNotificationGroup group, List<AlertOperator> operators, Map<Integer, Integer> channelNotificationTemplate) {
        this.alertNotificationId = alertNotificationId;
        this.name = name;
        this.isActive = isActive;
        this.isMandatory = isMandatory;
        this.isVisible = isVisible;
        this.group = group;
        // Stores the list reference it is given, so later changes the caller makes to that list
        // show up here.
        this.operators = operators;
        this.channelNotificationTemplate = channelNotificationTemplate;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertNotificationId() {
        return alertNotificationId;
    }

    public Map<Integer, Integer> getChannelNotificationTemplate() {
        return channelNotificationTemplate;
    }

    public AlertNotificationGroup getGroup() {
        return group;
    }

    public Boolean getMandatory() {
        return isMandatory;
    }

    public String getName() {
        return name;
    }

    public List<AlertOperator> getOperators() {
        return operators;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertNotificationId(Integer alertNotificationId) {
        this.alertNotificationId = alertNotificationId;
    }

    public void setChannelNotificationTemplate(Map<Integer, Integer> channelNotificationTemplate) {
        this.channelNotificationTemplate = channelNotificationTemplate;
    }

    public void setGroup(AlertNotificationGroup group) {
        this.group = group;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperators(List<AlertOperator> operators) {
        this.operators = operators;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Nested values print through their own toString, so the group appears here with all of its
     * fields.
     */
    @Override
    public String toString() {
        return "AlertNotification{" +
                "alertNotificationId=" + alertNotificationId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", isMandatory=" + isMandatory +
                ", isVisible=" + isVisible +
                ", group=" + group +
                ", operators=" + operators +
                ", channelNotificationTemplate=" + channelNotificationTemplate +
                '}';
    }
}
