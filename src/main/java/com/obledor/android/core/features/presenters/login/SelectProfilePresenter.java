/*
 * Runs profile selection after login. It sends the select-profile request, copies the customer id,
 * config ids and subscription data from the result into session storage, and, if the input asks
 * for it, also fetches all transaction configurations before reporting success to the view.
 * responseSelectProfile keeps the profile response between those two requests and is cleared once
 * success is delivered. While it is still set, the next doSelectProfile skips the profile request.
 * The loading indicator is shown or hidden only when BaseModel reports no pending tasks for the
 * current componentTag. Logout is a separate path whose results are not passed to the view.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.transactionConfiguration.TransactionConfigurationModel;
import com.obledor.android.core.features.models.login.SelectProfileModel;
import com.obledor.android.core.features.models.logout.LogoutModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.android.core.utils.SubscriptionsUtils;

import java.util.ArrayList;

import retrofit2.Response;

public class SelectProfilePresenter extends BasePresenter<SelectProfileView> implements SelectProfileModel.SelectProfileListener,
        TransactionConfigurationModel.TransactionConfigurationCallback, LogoutModel.LogoutCallback {
    private static final String TAG = SelectProfilePresenter.class.getSimpleName();

    /**
     * Replaced on every doSelectProfile call. onSelectProfileSuccess uses it to start the
     * configuration request, so doSelectProfile must have run before a profile result arrives.
     */
    private TransactionConfigurationModel transactionConfigurationModel;

    /**
     * Copied from the most recent input in doSelectProfile and read by the asynchronous callbacks,
     * so each callback acts on the latest call's values.
     */
    private Integer componentTag;
    private UserProfile userProfile;
    private boolean callAllTransactionConfigurationService;
    /**
     * Holds the parsed profile response from its arrival until success is reported. When it is
     * non-null, doSelectProfile goes straight to the configuration step.
     */
    private ResponseSelectProfile responseSelectProfile;

    /**
     * A null input returns without any view callback. Otherwise a LogoutModel is built with this
     * presenter as its callback and the request is started.
     */
    public void doLogout(BaseInput baseInput) {
        if (baseInput == null) return;
        LogoutModel logoutModel = new LogoutModel(this);
        logoutModel.logout(null, baseInput);
    }

    @Override
    public void onLogoutSuccess(Response<ResponseLogout> response) {

    }

    @Override
    public void onLogoutFailed(String header, ErrorObj errorObj) {

    }

    public void doSelectProfile(SelectProfileInput selectProfileInput) {
        // A null input is reported to the view at once. No fields are updated and the loading
        // indicator is never shown.
        if (selectProfileInput == null) {
            ErrorObj error = new ErrorObj(
                    "5",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false
            );

            getViewState().onSelectProfileFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
            return;
        }
        componentTag = selectProfileInput.getComponentTag();
        userProfile = selectProfileInput.getUserProfile();
        callAllTransactionConfigurationService = selectProfileInput.isCallAllTransactionConfigurationService();

        SelectProfileModel selectProfileModel = new SelectProfileModel(this);
        transactionConfigurationModel = new TransactionConfigurationModel(this);

        // Example: the first call fetches the profile, but the configuration request then fails,
        // which leaves the cache set. A retry with the configuration flag on skips the profile
        // request and repeats only the configuration request. With the flag off, the retry reports
        // the cached profile directly.
        if (responseSelectProfile == null) {
            // The indicator is shown only when no other task for this component is outstanding.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            selectProfileModel.selectProfile(false, null, selectProfileInput);
        } else {
            // A profile response is already cached: only the transaction configuration may still be needed
            if (callAllTransactionConfigurationService) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().showLoading();
                }
                TransactionConfigurationInput configurationInput = new TransactionConfigurationInput(componentTag, null, 0);
                transactionConfigurationModel.requestTransactionConfiguration(false, null, configurationInput);
            } else {
                getViewState().onSelectProfileSuccess(responseSelectProfile);
                // Cleared after delivery so that the next call starts with a fresh profile
                // request.
                responseSelectProfile = null;
            }
        }
    }

    @Override
    public void onSelectProfileFailed(String header, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSelectProfileFailed(header, error);
    }

    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
        // Reset first so that a null response cannot leave the previous profile cached.
        responseSelectProfile = null;
        if (response != null) {
            responseSelectProfile = response.body();
        }

        // A missing response or body becomes a generic server error. The cache stays null.
        if (response == null || response.body() == null) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            ErrorObj errorObj = new ErrorObj(
                    "8",
                    null,
                    CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message),
                    null,
                    false
            );
            getViewState().onSelectProfileFailed(errorObj.getMessage(), errorObj);
        } else {
            // Uses the userProfile captured in doSelectProfile, so it depends on that call having
            // run with a profile set.
            ConfigData.setCustomerDataId(userProfile.getCustomerDataId());

            if (response.body().getResult() != null) {
                if (response.body().getResult().getConfigIds() != null) {
                    SessionInformation.getSingleton().setConfigsIds(new ArrayList<>(response.body().getResult().getConfigIds()));
                }
                // Social banking data is written only when subscriptions are present and
                // non-empty. Otherwise the value already in the session is left unchanged.
                if (response.body().getResult().getSubscriptionObjects() != null && !response.body().getResult().getSubscriptionObjects().isEmpty()) {
                    SessionInformation.getSingleton().setSocialBankingData(SubscriptionsUtils.getSocialBankingSubscriptionData(response.body().getResult().getSubscriptionObjects()));
                }
            }

            // The loading indicator stays up while the configuration request runs. The
            // configuration callbacks hide it.
            if (callAllTransactionConfigurationService) {
                TransactionConfigurationInput configurationInput = new TransactionConfigurationInput(componentTag, null, 0);
                transactionConfigurationModel.requestTransactionConfiguration(false, null, configurationInput);
            } else {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onSelectProfileSuccess(responseSelectProfile);
                responseSelectProfile = null;
            }
        }

    }

    @Override
    public void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> response) {
        if (!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null && response.body() != null) {
            // The items are copied into a new list for the session. The loop stops at the first
            // item whose allowToCart is true, so [false, null, true] sets the cart flag at the
            // third item. Nothing here sets the flag back to false.
            SessionInformation.getSingleton().setTransactionConfigurationItems(new ArrayList<>(response.body().getResult().getItems()));
            for (TransactionConfigurationItem item : response.body().getResult().getItems()) {
                if (item.getAllowToCart() != null && item.getAllowToCart()) {
                    SessionInformation.getSingleton().setShouldDisplayCart(true);
                    break;
                }
            }
        }
        // Success is reported even when the response or body is null. In that case the session
        // configuration is left as it was.
        getViewState().onSelectProfileSuccess(responseSelectProfile);
        responseSelectProfile = null;
    }

    @Override
    public void onTransactionConfigurationFailed(String header, ErrorObj error) {
        // The profile cache is not cleared on this path, so the next doSelectProfile call goes
        // straight back to the configuration request.
        if (!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSelectProfileFailed(header, error);
    }

    public void onTransactionIdAvailable() {

    }

    public void onTransactionIdNotAvailable() {

    }

    @Override
    public void onTransactionConfigurationSuccess(int configurationType) {

    }

}
