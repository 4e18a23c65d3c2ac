/*
 * Models the answer that lists alert notifications. Envelope fields pass to the inherited response
 * constructor, and the "Result" object nests a "Notifications" array of AlertNotification. Reading
 * the data takes two steps, getResult() and then getNotifications(), and either one can be null
 * when the server omits the key.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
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
 * Notifications that can be subscribed to for one alert source.
 */
public class ResponseActiveNotifications extends ResponseObject implements Serializable {

    /**
     * Fixed so that serialized copies of this class stay readable; editing it breaks the reading
     * of older streams.
     */
    private static final long serialVersionUID = 4705279705691758404L;

    @SerializedName("Result")
    private ResponseActiveNotificationsResult result;

    /**
     * Envelope arguments are forwarded unchanged in the order error, messages, success, metaInfo,
     * message; only result is stored here.
     */
    public ResponseActiveNotifications(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseActiveNotificationsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseActiveNotificationsResult getResult() {
        return result;
    }

    public void setResult(ResponseActiveNotificationsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseActiveNotifications{" +
                "result=" + result +
                '}';
    }

    public static class ResponseActiveNotificationsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 6168619966924507995L;

        /**
         * Matches JSON such as {"Result": {"Notifications": [ ... ]}}, with Gson building each
         * element as an AlertNotification.
         */
        @SerializedName("Notifications")
        private List<AlertNotification> notifications;

        public ResponseActiveNotificationsResult(List<ExtendedPropertie> extendedProperties, List<AlertNotification> notifications) {
            super(extendedProperties);
            this.notifications = notifications;
        }

        public List<AlertNotification> getNotifications() {
            return notifications;
        }

        /**
         * Replaces the reference without copying, so later changes to the passed list show through
         * this object.
         */
        public void setNotifications(List<AlertNotification> notifications) {
            this.notifications = notifications;
        }

        @Override
        public String toString() {
            // Elements are printed through their own toString, so the output grows with the number
            // of notifications.
            return "ResponseActiveNotificationsResult{" +
                    "notifications=" + notifications +
                    '}';
        }
    }
}
