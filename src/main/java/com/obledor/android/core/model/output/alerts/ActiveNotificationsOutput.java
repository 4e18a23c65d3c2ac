/*
 * Turns a ResponseActiveNotifications into presenter output. BaseOutput copies the error, status
 * and headers, then this constructor lifts the extended properties and the notification list out
 * of the response's result.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Notifications active for an alert source.
 */
public class ActiveNotificationsOutput extends BaseOutput {

    private List<AlertNotification> notifications;

    public ActiveNotificationsOutput(ResponseActiveNotifications response) {
        super(response);
        // Both checks guard the chained getResult() calls. If either is null, notifications and
        // extended properties stay null, while the base fields still come from a non-null
        // response.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            this.notifications = response.getResult().getNotifications();
        }
    }

    public List<AlertNotification> getNotifications() {
        return notifications;
    }

    @Override
    public String toString() {
        return "ActiveNotificationsOutput{" +
                "notifications=" + notifications +
                '}';
    }
}
