/*
 * Wraps one AlertNotificationSubscription for the presenter; set once in the constructor with no
 * setter, plus the tag and extended properties passed to BaseInput.
 */
package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Subscription change for one notification of the account whose subscriptions were loaded last.
 */
public class SubscribeNotificationsAccountPresenterInput extends BaseInput {

    /**
     * Despite its name, this holds the subscription object itself, not another input.
     */
    private AlertNotificationSubscription input;

    public SubscribeNotificationsAccountPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, AlertNotificationSubscription input) {
        super(componentTag, extendedProperties);
        this.input = input;
    }

    public AlertNotificationSubscription getInput() {
        return input;
    }

    @Override
    public String toString() {
        // Prints only the wrapped subscription, through its own toString, not BaseInput's fields.
        return "SubscribeNotificationsAccountPresenterInput{" +
                "input=" + input +
                '}';
    }
}
