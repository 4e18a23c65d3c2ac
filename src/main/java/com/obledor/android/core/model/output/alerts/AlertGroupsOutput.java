/*
 * Unpacks a ResponseAlertGroups into presenter output. BaseOutput handles the error, status and
 * headers, and this class adds the result's extended properties and group list.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Alert groups of an alert source.
 */
public class AlertGroupsOutput extends BaseOutput {

    private List<AlertNotificationGroup> groups;

    public AlertGroupsOutput(ResponseAlertGroups response) {
        super(response);
        // Without a response or result, groups and extended properties remain null, so callers
        // must null-check getGroups().
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            this.groups = response.getResult().getGroups();
        }
    }

    public List<AlertNotificationGroup> getGroups() {
        return groups;
    }

    @Override
    public String toString() {
        return "AlertGroupsOutput{" +
                "groups=" + groups +
                '}';
    }
}
