/*
 * Issues five alert-related backend calls (channels, active notifications, groups, subscription
 * lookup and subscribing an account) and reports each result to one listener. Every public method
 * follows the same sequence: build an anonymous callback bound to its own pair of listener
 * methods, build the request body, merge the caller's headers with the input's headers, create the
 * call through NetworkService and pass all of it to executeTask. The listener field is the only
 * state the methods share, so each call type needs a distinct success and failure pair on
 * AlertsListener to tell the results apart.
 */
package com.obledor.android.core.features.models.alerts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.alerts.ActiveNotificationsInput;
import com.obledor.android.core.model.input.alerts.AlertGroupsInput;
import com.obledor.android.core.model.input.alerts.AlertSubscriptionsInput;
import com.obledor.android.core.model.input.alerts.SubscribeNotificationsAccountPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.alerts.RequestAlertSubscriptions;
import com.obledor.android.core.model.network.request.alerts.RequestSubscribeNotificationsAccount;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;

import java.io.Serializable;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Does not implement the callback interface itself; each method creates its own callback, which
 * lets the five response types use separate listener methods.
 */
public class AlertsModel extends BaseModel {

    /**
     * Shared by every callback created below, so it must be non-null before any response arrives.
     */
    private AlertsModel.AlertsListener listener;

    public AlertsModel(AlertsModel.AlertsListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Fetches the alert channels using a body that carries only the input's extended properties,
     * with no filter and no id.
     */
    public void getAlertChannels(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput customInput) {
        // Created once per call, so overlapping requests each keep their own callback while still
        // reporting to the same listener.
        BaseModelInterface<ResponseAlertChannels> baseModelInterface =
                new BaseModelInterface<ResponseAlertChannels>() {


                    @Override
                    public void onTaskFailed(String errorMessage, ErrorObj error) {
                        listener.onGetAlertChannelsFailed(errorMessage, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseAlertChannels> call, Response<ResponseAlertChannels> response) {
                        listener.onGetAlertChannelsSuccess(response);
                    }
                };

        RequestEmpty body = new RequestEmpty(customInput.getExtendedProperties());
        // Combines the caller's headers with the headers carried by the input through mergeMaps;
        // every other method here does the same before creating its call.
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        Call<ResponseAlertChannels> call = NetworkService.create(mergedCustomHeaders, useCache).getAlertChannels(body);
        executeTask(customInput.getComponentTag(), call, baseModelInterface, ResponseAlertChannels.class);
    }

    /**
     * Requests the active notifications for one source type; the body carries only extended
     * properties.
     */
    public void getActiveNotifications(boolean useCache, HashMap<String, String> customExtraHeaders,
                                       ActiveNotificationsInput customInput) {
        BaseModelInterface<ResponseActiveNotifications> baseModelInterface =
                new BaseModelInterface<ResponseActiveNotifications>() {


                    @Override
                    public void onTaskFailed(String errorMessage, ErrorObj error) {
                        listener.onGetActiveNotificationsFailed(errorMessage, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseActiveNotifications> call, Response<ResponseActiveNotifications> response) {
                        listener.onGetActiveNotificationsSuccess(response);
                    }
                };

        RequestEmpty body = new RequestEmpty(customInput.getExtendedProperties());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        // The source type's id goes to the service method as a separate argument from the body, so
        // getSourceType() must be non-null or this line throws.
        Call<ResponseActiveNotifications> call = NetworkService.create(mergedCustomHeaders, useCache)
                .getActiveNotifications(customInput.getSourceType().getTypeId(), body);
        executeTask(customInput.getComponentTag(), call, baseModelInterface, ResponseActiveNotifications.class);
    }

    /**
     * Same flow as getActiveNotifications, but returns alert groups and reports through the group
     * listener methods.
     */
    public void getAlertGroups(boolean useCache, HashMap<String, String> customExtraHeaders, AlertGroupsInput customInput) {
        BaseModelInterface<ResponseAlertGroups> baseModelInterface =
                new BaseModelInterface<ResponseAlertGroups>() {


                    @Override
                    public void onTaskFailed(String errorMessage, ErrorObj error) {
                        listener.onGetAlertGroupsFailed(errorMessage, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseAlertGroups> call, Response<ResponseAlertGroups> response) {
                        listener.onGetAlertGroupsSuccess(response);
                    }
                };
        RequestEmpty body = new RequestEmpty(customInput.getExtendedProperties());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        // The source type id selects the groups being requested; a null source type throws before
        // any call is made.
        Call<ResponseAlertGroups> call = NetworkService.create(mergedCustomHeaders, useCache)
                .getAlertGroups(customInput.getSourceType().getTypeId(), body);
        executeTask(customInput.getComponentTag(), call, baseModelInterface, ResponseAlertGroups.class);
    }

    /**
     * Looks up subscriptions for one customer number, filtered by the account number, contract id,
     * active flag and source id taken from the input's filters.
     */
    public void getAlertSubscriptions(boolean useCache, HashMap<String, String> customExtraHeaders,
                                      AlertSubscriptionsInput customInput) {
        BaseModelInterface<ResponseAlertSubscriptions> baseModelInterface =
                new BaseModelInterface<ResponseAlertSubscriptions>() {


                    @Override
                    public void onTaskFailed(String errorMessage, ErrorObj error) {
                        listener.onGetAlertSubscriptionsFailed(errorMessage, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseAlertSubscriptions> call, Response<ResponseAlertSubscriptions> response) {
                        listener.onGetAlertSubscriptionsSuccess(response);
                    }
                };
        // getFilters() is called four times and its getSourceId() result is dereferenced, so both
        // the filters and their source id must be non-null.
        RequestAlertSubscriptions body = new RequestAlertSubscriptions(customInput.getExtendedProperties(),
                customInput.getFilters().getAccountNumber(), customInput.getFilters().getContractId(),
                customInput.getFilters().getActive() , customInput.getFilters().getSourceId().getTypeId());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        // The customer number goes as a separate argument to the service method, outside the
        // filter body.
        Call<ResponseAlertSubscriptions> call = NetworkService.create(mergedCustomHeaders, useCache)
                .getAlertSubscriptions(customInput.getCustomerNumber(), body);
        executeTask(customInput.getComponentTag(), call, baseModelInterface, ResponseAlertSubscriptions.class);
    }

    /**
     * Subscribes one account to notifications: the subscription object supplies all of the request
     * data, while customInput contributes only the extended properties, headers and component tag.
     */
    public void subscribeNotificationsAccount(boolean useCache, HashMap<String, String> customExtraHeaders,
                                              SubscribeNotificationsAccountPresenterInput customInput,
                                              AlertAccountSubscription alertAccountSubscription) {
        BaseModelInterface<ResponseSubscribeNotification> baseModelInterface =
                new BaseModelInterface<ResponseSubscribeNotification>() {


                    @Override
                    public void onTaskFailed(String errorMessage, ErrorObj error) {
                        listener.onSubscribeNotificationsAccountFailed(errorMessage, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseSubscribeNotification> call, Response<ResponseSubscribeNotification> response) {
                        listener.onSubscribeNotificationsAccountSuccess(response);
                    }
                };
        // Copies every field of the subscription into the request, including its subscription
        // list, so the caller must fill the subscription completely before calling.
        RequestSubscribeNotificationsAccount body = new RequestSubscribeNotificationsAccount(customInput.getExtendedProperties(),
                alertAccountSubscription.getSourceId(), alertAccountSubscription.getCustomerNumber(),
                alertAccountSubscription.getAccountNumber(), alertAccountSubscription.getContractId(),
                alertAccountSubscription.getDateSubscription(), alertAccountSubscription.getActive(),
                alertAccountSubscription.getLanguage(), alertAccountSubscription.getSubscriptions());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        Call<ResponseSubscribeNotification> call = NetworkService.create(mergedCustomHeaders, useCache)
                .subscribeNotificationsAccount(body);
        executeTask(customInput.getComponentTag(), call, baseModelInterface, ResponseSubscribeNotification.class);
    }

    /**
     * Extends Serializable, so every implementation of this listener is also Serializable; the
     * five success and failure pairs map one to one onto the five request methods above.
     */
    public interface AlertsListener extends Serializable {
        void onGetAlertChannelsSuccess(Response<ResponseAlertChannels> bodyResponse);

        void onGetAlertChannelsFailed(String errorMessage, ErrorObj errorObj);

        void onGetActiveNotificationsSuccess(Response<ResponseActiveNotifications> bodyResponse);

        void onGetActiveNotificationsFailed(String errorMessage, ErrorObj errorObj);

        void onGetAlertGroupsSuccess(Response<ResponseAlertGroups> bodyResponse);

        void onGetAlertGroupsFailed(String errorMessage, ErrorObj errorObj);

        void onGetAlertSubscriptionsSuccess(Response<ResponseAlertSubscriptions> bodyResponse);

        void onGetAlertSubscriptionsFailed(String errorMessage, ErrorObj errorObj);

        void onSubscribeNotificationsAccountSuccess(Response<ResponseSubscribeNotification> bodyResponse);

        void onSubscribeNotificationsAccountFailed(String errorMessage, ErrorObj errorObj);
    }
}
