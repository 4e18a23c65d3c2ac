/*
 * Loads alert data (active notifications, channels, groups and account subscriptions) through
 * AlertsModel and edits the cached account subscription set one notification at a time.
 * getAlertSubscriptions fills in a missing customer number and contract id from SessionInformation
 * and records the source type, account, contract and customer. onGetAlertSubscriptionsSuccess then
 * caches the returned AlertAccountSubscription after clearing operator and value where they do not
 * apply. subscribeNotificationsAccount depends on that cache: it snapshots the list, merges one
 * change, and either sends the whole set or reports a local success. A failed send puts the
 * snapshot back. Every callback hides the loading indicator by checking the componentTag of the
 * latest request.
 */
package com.obledor.android.core.features.presenters.alerts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.alerts.AlertsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.alerts.AlertsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.alerts.ActiveNotificationsInput;
import com.obledor.android.core.model.input.alerts.AlertGroupsInput;
import com.obledor.android.core.model.input.alerts.AlertSubscriptionsInput;
import com.obledor.android.core.model.input.alerts.SubscribeNotificationsAccountPresenterInput;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

import java.util.ArrayList;

import retrofit2.Response;

public class AlertsPresenter extends BasePresenter<AlertsView> implements AlertsModel.AlertsListener {

    private static final String TAG = "AlertsPresenter";

    /**
     * Tag of the most recent request of any kind. All callbacks share it, so overlapping requests
     * check whichever tag was written last.
     */
    private Integer componentTag;
    private AlertsModel alertsModel;

    /**
     * Cached subscription set, assigned in onGetAlertSubscriptionsSuccess and edited in place by
     * updateAlertAccountSubscription. subscribeNotificationsAccount reads it right away, so a
     * successful getAlertSubscriptions has to come first.
     */
    private AlertAccountSubscription alertAccountSubscription;
    /**
     * These four fields are recorded by getAlertSubscriptions and copied onto the cached set by
     * setAlertSubscriptionFixedValues before each send.
     */
    private AlertSourceType currentAlertSourceType;
    private String currentContractId;
    private String currentCostumerNumber;
    private String currentAccountNumber;
    /**
     * Subscription list as it was before the last subscribe call edited the cached set.
     */
    private ArrayList<AlertNotificationSubscription> previousSubscriptions;

    /**
     * check equality of operator and value when dealing with alertFilterSourceId Account
     *
     * @param originalSubscription, the original subscription
     * @param newSubscription,      the updated subscription
     * @param alertFilterSourceId,  the alert filter source id
     * @return boolean
     */
    private boolean checkOperatorAndValueEquality(AlertNotificationSubscription originalSubscription, AlertNotificationSubscription newSubscription, Integer alertFilterSourceId) {
        // Operator and value are compared only for the Account source; for any other source the
        // filter counts as equal. Example: original operator X with value 100 against new X with
        // 100 gives true, while new X with a null value gives false.
        boolean shouldCheckValueAndFilterMatching = alertFilterSourceId.equals(AlertSourceType.Account.getTypeId());

        if (shouldCheckValueAndFilterMatching) {
            if (originalSubscription.getOperator() != null) {
                if (newSubscription.getOperator() == null) {
                    return false;
                } else {
                    if (originalSubscription.getOperator().equals(newSubscription.getOperator())) {
                        if (originalSubscription.getValue() != null & newSubscription.getValue() != null) {
                            return originalSubscription.getValue().equals(newSubscription.getValue());
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                // With no original operator, the filters match only if the new subscription has no
                // operator either; values are not compared.
                return newSubscription.getOperator() == null;
            }
        } else {
            return true;
        }
    }

    /**
     * @param originalAlertAccountSubscription, the alert account subscription
     * @param newAlertAccountSubscription,      the alert notification subscription
     * @return boolean
     */
    private boolean checkChannelsListEquality(AlertNotificationSubscription originalAlertAccountSubscription, AlertNotificationSubscription newAlertAccountSubscription) {
        // Channels are compared by position, so the same ids in a different order count as
        // different: [1, 2] against [2, 1] returns false at the first index.
        if (originalAlertAccountSubscription.getChannels().size() != newAlertAccountSubscription.getChannels().size())
            return false;

        for (int i = 0; i < originalAlertAccountSubscription.getChannels().size(); i++) {
            AlertChannel originalChannel = originalAlertAccountSubscription.getChannels().get(i);
            AlertChannel newChannel = newAlertAccountSubscription.getChannels().get(i);

            if (!originalChannel.getAlertChannelId().equals(newChannel.getAlertChannelId()))
                return false;
        }

        return true;
    }

    /**
     * @param alertAccountSubscription, the alert account subscription
     * @return alertAccountSubscription, with alertNotificationSubscription with null field operator and value
     */
    private AlertAccountSubscription checkOperatorAndValueOfSubscriptions(AlertAccountSubscription alertAccountSubscription) {

        // Mutates the given object and returns the same instance. Operator and value are cleared
        // on every subscription unless the source is Account and the operator id is not 0.
        // Example: for Account with operator id 0 they are cleared, and for any non-Account source
        // they are always cleared.
        Integer alertFilterSourceId = alertAccountSubscription.getSourceId();
        boolean shouldCheckValueAndFilterMatching = alertFilterSourceId.equals(AlertSourceType.Account.getTypeId());

        if (alertAccountSubscription.getSubscriptions() != null) {
            for (AlertNotificationSubscription notificationSubscription : alertAccountSubscription.getSubscriptions()) {
                // The operator is read only for the Account source, because the && stops after the
                // source check for other sources.
                if (!(shouldCheckValueAndFilterMatching && !notificationSubscription.getOperator().getAlertOperatorId().equals(0))) {
                    notificationSubscription.setOperator(null);
                    notificationSubscription.setValue(null);
                }
            }
        }

        return alertAccountSubscription;
    }

    /**
     * get subscription position, based on original alert subscriptions by notification id
     *
     * @param notificationId
     * @return int, position
     */
    private int getSubscriptionPosition(Integer notificationId) {
        // Linear search of the cached list. It returns the index of the first subscription with
        // this notification id, or -1 when none matches.
        for (int i = 0; i < alertAccountSubscription.getSubscriptions().size(); i++) {
            if (alertAccountSubscription.getSubscriptions().get(i).getNotificationId().equals(notificationId))
                return i;
        }
        return -1;
    }

    /**
     * The ErrorObj carries the invalid-input text, but the view gets the generic server error
     * message as its message string.
     */
    private void invalidPresenterInputErrorOnGetAlertSubscriptions() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAlertSubscriptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Stamps the values recorded by the last getAlertSubscriptions, plus the session's current
     * language, onto the cached set so the send goes out with them.
     */
    private void setAlertSubscriptionFixedValues() {
        this.alertAccountSubscription.setSourceId(currentAlertSourceType.getTypeId());
        this.alertAccountSubscription.setAccountNumber(currentAccountNumber);
        this.alertAccountSubscription.setContractId(currentContractId);
        this.alertAccountSubscription.setCustomerNumber(currentCostumerNumber);
        String language = SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage();
        this.alertAccountSubscription.setLanguage(language);
    }

    /**
     * set the parameter and get if alert account subscription should be sent
     *
     * @param alertNotificationSubscription
     * @return boolean, alertAccountSubscription should be sent
     */
    private boolean updateAlertAccountSubscription(AlertNotificationSubscription alertNotificationSubscription) {
        // Stays true except when the incoming subscription matches the cached one in both filter
        // and channels.
        boolean shouldMakeUpdate = true;

        int subscriptionPosition = getSubscriptionPosition(alertNotificationSubscription.getNotificationId());

        // The fixed values are stamped before any early return, so the cached set is updated even
        // when no send follows.
        setAlertSubscriptionFixedValues();

        //check if subscription is being removed or updated
        if (alertNotificationSubscription.getChannels() == null || alertNotificationSubscription.getChannels().isEmpty()) {
            // Removal: an existing entry is dropped, and a send still follows even if the list
            // becomes empty. Example: one cached subscription removed leaves an empty list while
            // shouldMakeUpdate is still true, so the method returns true.
            if (subscriptionPosition != -1) {
                alertAccountSubscription.getSubscriptions().remove(subscriptionPosition);
            } else {
                // There is nothing to remove, so no call is made and subscribeNotificationsAccount
                // reports a local success.
                return false;
            }
        } else {
            //update
            if (subscriptionPosition != -1) {

                AlertNotificationSubscription originalSubscription = alertAccountSubscription.getSubscriptions().get(subscriptionPosition);

                boolean canModifyBasicFilter = checkOperatorAndValueEquality(originalSubscription, alertNotificationSubscription, alertAccountSubscription.getSourceId());
                // Channels are compared only when the filter already matches; the && skips the
                // channel check otherwise.
                boolean channelsMatches = canModifyBasicFilter && checkChannelsListEquality(originalSubscription, alertNotificationSubscription);

                if (!canModifyBasicFilter || !channelsMatches) {
                    // Replacing means remove and then append, so the edited subscription moves to
                    // the end of the list rather than keeping its index.
                    alertAccountSubscription.getSubscriptions().remove(subscriptionPosition);
                    alertAccountSubscription.getSubscriptions().add(alertNotificationSubscription);
                } else {
                    shouldMakeUpdate = false;
                }
            } else {
                // A notification with no cached entry is appended as a new subscription.
                alertAccountSubscription.getSubscriptions().add(alertNotificationSubscription);
            }
        }

        //no call only when the list is empty and nothing changed
        return !(alertAccountSubscription.getSubscriptions().isEmpty() && !shouldMakeUpdate);
    }

    public void getActiveNotifications(ActiveNotificationsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetActiveNotificationsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        // Every public request overwrites the shared tag and model before calling AlertsModel, in
        // the same order as the other request methods.
        componentTag = input.getComponentTag();

        alertsModel = new AlertsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        alertsModel.getActiveNotifications(false, null, input);
    }

    public void getAlertChannels(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAlertChannelsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        alertsModel = new AlertsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        alertsModel.getAlertChannels(false, null, input);
    }

    public void getAlertGroups(AlertGroupsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAlertGroupsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        alertsModel = new AlertsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        alertsModel.getAlertGroups(false, null, input);
    }

    public void getAlertSubscriptions(AlertSubscriptionsInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAlertSubscriptions();
            return;
        }

        // Filters are required because the source id, account number and contract id are all read
        // from them below.
        if (input.getFilters() == null) {
            invalidPresenterInputErrorOnGetAlertSubscriptions();
            return;
        }

        // A missing customer number is taken from the session customer id; if that is also null,
        // the request fails before any model call.
        if (input.getCustomerNumber() == null) {

            if (SessionInformation.getSingleton().getCustomerId() != null) {
                input.setCustomerNumber(SessionInformation.getSingleton().getCustomerId());
            } else {
                invalidPresenterInputErrorOnGetAlertSubscriptions();
                return;
            }
        }

        // The Business and Transactions sources need a selected user profile with a customer id.
        // That id, turned into a string, fills an empty or null contract id.
        switch (input.getFilters().getSourceId()) {
            case Business:
            case Transactions:
                if (SessionInformation.getSingleton().getUserProfileSelected() == null) {
                    invalidPresenterInputErrorOnGetAlertSubscriptions();
                    return;
                }

                if (SessionInformation.getSingleton().getUserProfileSelected().getCustomerId() == null) {
                    invalidPresenterInputErrorOnGetAlertSubscriptions();
                    return;
                }
                if (input.getFilters().getContractId() == null || input.getFilters().getContractId().isEmpty()) {
                    input.getFilters().setContractId(String.valueOf(SessionInformation.getSingleton().getUserProfileSelected().getCustomerId()));
                }
                break;
            default:
                break;
        }

        componentTag = input.getComponentTag();

        alertsModel = new AlertsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Recorded after the defaults above are applied, and before the call completes, so they
        // hold the filled-in values even if the request later fails.
        currentAlertSourceType = input.getFilters().getSourceId();
        currentAccountNumber = input.getFilters().getAccountNumber();
        currentContractId = input.getFilters().getContractId();
        currentCostumerNumber = input.getCustomerNumber();

        alertsModel.getAlertSubscriptions(false, null, input);
    }

    @Override
    public void onGetActiveNotificationsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetActiveNotificationsFailed(message, error);
    }

    @Override
    public void onGetActiveNotificationsSuccess(Response<ResponseActiveNotifications> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Each success callback wraps the body in its output type; a null response gives the view
        // null instead of an output.
        if (response != null)
            getViewState().onGetActiveNotificationsSuccess(new ActiveNotificationsOutput(response.body()));
        else
            getViewState().onGetActiveNotificationsSuccess(null);
    }

    @Override
    public void onGetAlertChannelsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetAlertChannelsFailed(message, error);
    }

    @Override
    public void onGetAlertChannelsSuccess(Response<ResponseAlertChannels> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (response != null)
            getViewState().onGetAlertChannelsSuccess(new AlertChannelsOutput(response.body()));
        else
            getViewState().onGetAlertChannelsSuccess(null);
    }

    @Override
    public void onGetAlertGroupsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetAlertGroupsFailed(message, error);
    }

    @Override
    public void onGetAlertGroupsSuccess(Response<ResponseAlertGroups> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (response != null)
            getViewState().onGetAlertGroupsSuccess(new AlertGroupsOutput(response.body()));
        else
            getViewState().onGetAlertGroupsSuccess(null);
    }

    @Override
    public void onGetAlertSubscriptionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetAlertSubscriptionsFailed(message, error);
    }

    @Override
    public void onGetAlertSubscriptionsSuccess(Response<ResponseAlertSubscriptions> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Only this callback refreshes the cached set; a null response or a null
        // AlertSubscriptions leaves the previous cache in place.
        if (response != null) {
            AlertSubscriptionsOutput output = new AlertSubscriptionsOutput(response.body());
            if (output.getAlertSubscriptions() != null) {
                // An empty list replaces a null one so that getSubscriptionPosition and the add
                // and remove calls in updateAlertAccountSubscription can work on it.
                if (output.getAlertSubscriptions().getSubscriptions() == null) {
                    output.getAlertSubscriptions().setSubscriptions(new ArrayList<>());
                }
                // The assignment inside the call caches the normalized set in
                // alertAccountSubscription and also hands it to the view.
                output.setAlertSubscriptions(alertAccountSubscription = checkOperatorAndValueOfSubscriptions(output.getAlertSubscriptions()));
            }

            getViewState().onGetAlertSubscriptionsSuccess(output);
        } else
            getViewState().onGetAlertSubscriptionsSuccess(null);
    }

    @Override
    public void onSubscribeNotificationsAccountFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Puts back the list captured before the merge, so the cache again matches what the server
        // last accepted.
        alertAccountSubscription.setSubscriptions(previousSubscriptions);

        getViewState().onSubscribeNotificationsAccountFailed(message, error);
    }

    @Override
    public void onSubscribeNotificationsAccountSuccess(Response<ResponseSubscribeNotification> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (response != null)
            getViewState().onSubscribeNotificationsAccountSuccess(new SubscribeNotificationsAccountOutput(response.body()));
        else
            getViewState().onSubscribeNotificationsAccountSuccess(null);
    }

    public void subscribeNotificationsAccount(SubscribeNotificationsAccountPresenterInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSubscribeNotificationsAccountFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        // The notification id is required because getSubscriptionPosition finds the cached entry
        // by it.
        if (input.getInput().getNotificationId() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSubscribeNotificationsAccountFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        alertsModel = new AlertsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Copies the list but not its elements; updateAlertAccountSubscription only adds and
        // removes entries, so this copy is enough for onSubscribeNotificationsAccountFailed to
        // roll back.
        previousSubscriptions = new ArrayList<>(alertAccountSubscription.getSubscriptions());
        if (updateAlertAccountSubscription(input.getInput())) {
            // The whole cached set is sent, not just the single changed subscription.
            alertsModel.subscribeNotificationsAccount(false, null, input, alertAccountSubscription);
        } else {
            // No request is made here, so the indicator is hidden at once under the same
            // pending-task check.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            // Builds a local ResponseSubscribeNotification carrying "Ok", so the view takes the
            // same success path as it does for a server reply.
            ResponseSubscribeNotification.ResponseSubscribeNotificationResult result = new ResponseSubscribeNotification.ResponseSubscribeNotificationResult(null, true);
            getViewState().onSubscribeNotificationsAccountSuccess(new SubscribeNotificationsAccountOutput(new ResponseSubscribeNotification(null, null, null, null, "Ok", result)));
        }
    }
}
