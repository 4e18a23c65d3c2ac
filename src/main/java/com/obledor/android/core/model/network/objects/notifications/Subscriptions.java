package com.obledor.android.core.model.network.objects.notifications;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertOperator;

import java.util.List;

/**
 * A notification subscription of an account, as the account subscribe alerts input lists it: an
 * AlertNotificationSubscription.
 */
public class Subscriptions extends AlertNotificationSubscription {

    public Subscriptions(Double value, Integer notificationId, List<AlertChannel> channels, AlertOperator operator) {
        super(value, notificationId, channels, operator);
    }
}
