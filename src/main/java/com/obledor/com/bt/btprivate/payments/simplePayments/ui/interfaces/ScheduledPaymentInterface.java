/*
 * Describes what a scheduled payment supplies to its screens: notification and confirmation
 * labels, a header and key-value conclusion rows built from Android resources, the transaction
 * date, its Schedule, and whether the notification area is shown.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

import android.content.res.Resources;

import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.com.bt.objects.KeyValueObject;

import java.util.List;

public interface ScheduledPaymentInterface {

    String getLabelNotification();
    String getLabelConfirmation();

    String getPaymentTypeHeader(Resources resources);

    List<KeyValueObject> getConclusionDetails(Resources resources);

    String getTransactionDate();
    Schedule getSchedule();

    boolean isNotificationAreaVisible();

}
