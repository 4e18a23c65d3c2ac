/*
 * Wraps a ResponseAlertSubscriptions for the presenter. BaseOutput copies the error, status and
 * headers, and the response's result, an AlertAccountSubscription, is kept whole rather than
 * unpacked. The setter lets the held subscription be replaced after construction.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Alert subscriptions of one account; the presenter completes them before the view gets them.
 */
public class AlertSubscriptionsOutput extends BaseOutput {

    private AlertAccountSubscription alertSubscriptions;

    public AlertSubscriptionsOutput(ResponseAlertSubscriptions response) {
        super(response);
        // Only the response is checked, since the result is stored as is. This constructor does
        // not call setExtendedProperties, so the base's extended properties stay null.
        if (response != null) {
            this.alertSubscriptions = response.getResult();
        }
    }

    public AlertAccountSubscription getAlertSubscriptions() {
        return alertSubscriptions;
    }

    public void setAlertSubscriptions(AlertAccountSubscription alertSubscriptions) {
        this.alertSubscriptions = alertSubscriptions;
    }

    @Override
    public String toString() {
        return "AlertSubscriptionsOutput{" +
                "alertSubscriptions=" + alertSubscriptions +
                '}';
    }
}
