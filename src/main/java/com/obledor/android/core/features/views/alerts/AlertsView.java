/*
 * Moxy view for the alerts screen, with success and failure pairs for five requests. The five are
 * alert subscriptions, active notifications, alert channels, alert groups and subscribing
 * notifications to an account. Each failure carries a message and an ErrorObj, and each success
 * carries a typed output object rather than a raw response. Loading calls come from BaseView, so
 * they share its one-execution strategy.
 */
package com.obledor.android.core.features.views.alerts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

public interface AlertsView extends BaseView {

    void onGetAlertSubscriptionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetActiveNotificationsFailed(String errorMessage, ErrorObj errorObj);

    void onGetAlertChannelsFailed(String errorMessage, ErrorObj errorObj);

    void onGetAlertGroupsFailed(String errorMessage, ErrorObj errorObj);

    void onGetActiveNotificationsSuccess(ActiveNotificationsOutput activeNotificationsOutput);

    void onGetAlertChannelsSuccess(AlertChannelsOutput alertChannelsOutput);

    void onGetAlertGroupsSuccess(AlertGroupsOutput alertGroupsOutput);

    void onGetAlertSubscriptionsSuccess(AlertSubscriptionsOutput alertSubscriptionsOutput);

    void onSubscribeNotificationsAccountFailed(String errorMessage, ErrorObj errorObj);

    void onSubscribeNotificationsAccountSuccess(SubscribeNotificationsAccountOutput subscribeNotificationsAccountOutput);
}
