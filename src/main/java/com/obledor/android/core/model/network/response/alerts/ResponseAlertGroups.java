/*
 * Models the answer that lists alert notification groups. The envelope goes to the inherited
 * response constructor, and the groups come as an AlertNotificationGroup array under "Groups"
 * inside "Result". Callers reach the list through getResult().getGroups(). The nested class is
 * public and static, so it can be created without an outer instance.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the notifications of one alert source are sorted into.
 */
public class ResponseAlertGroups extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -7665096077554364533L;

    @SerializedName("Result")
    private ResponseAlertGroupsResult result;

    public ResponseAlertGroups(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseAlertGroupsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseAlertGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertGroupsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The nested result prints through its own toString, giving
        // ResponseAlertGroups{result=ResponseAlertGroupsResult{groups=[...]}}.
        return "ResponseAlertGroups{" +
                "result=" + result +
                '}';
    }

    public static class ResponseAlertGroupsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 8269072498069130561L;

        /**
         * JSON shape: {"Result": {"Groups": [ ... ]}}; if the server sends "Result": null,
         * getResult() returns null and the groups cannot be reached.
         */
        @SerializedName("Groups")
        private List<AlertNotificationGroup> groups;

        /**
         * Extended properties go to ResponseResultObject; only the group list is kept here.
         */
        public ResponseAlertGroupsResult(List<ExtendedPropertie> extendedProperties, List<AlertNotificationGroup> groups) {
            super(extendedProperties);
            this.groups = groups;
        }

        public List<AlertNotificationGroup> getGroups() {
            return groups;
        }

        /**
         * Stores the given reference as is, null included.
         */
        public void setGroups(List<AlertNotificationGroup> groups) {
            this.groups = groups;
        }

        @Override
        public String toString() {
            return "ResponseAlertGroupsResult{" +
                    "groups=" + groups +
                    '}';
        }
    }
}
