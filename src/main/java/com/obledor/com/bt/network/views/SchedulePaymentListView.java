/*
 * Declares what a scheduled-payments screen receives: the list, one payment's details, a
 * notification-change result and a cancel result, each success with its response. Failures of the
 * list, details and notification calls carry a message. SchedulePaymentListView$$State implements
 * it to queue these calls, and loading show and hide come from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionManageNotificationResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse;

import java.util.List;

public interface SchedulePaymentListView extends BaseView {

    void onGetSchedulePaymentListSuccess(List<ScheduledTransactionsResponse.BTScheduled> scheduledOperations);

    void onGetSchedulePaymentListFailed(String message);

    void onGetSchedulePaymentDetailsSuccess(ScheduledTransactionDetailsResponse scheduledTransactionDetailsResponse);

    void onGetSchedulePaymentDetailsFailed(String message);

    void onchangeNotificationStateSuccess(ScheduledTransactionManageNotificationResponse scheduledTransactionManageNotificationResponse);

    /**
     * Of the failure callbacks here, only this one also carries an ErrorObj alongside the message.
     */
    void onchangeNotificationStateFailed(String message, ErrorObj errorObj);

    void onCancelSchedulePaymentListSuccess(GenericTransactionResponse genericTransactionResponse);
}
