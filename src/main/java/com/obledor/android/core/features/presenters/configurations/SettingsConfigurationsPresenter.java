/*
 * Drives the settings screen: it reads and writes language/region, endpoint, offline mode, AR
 * offline mode and body encryption through one AppSettingsModel, and relays each answer to the
 * view. Every request method lazily creates the model, passing this presenter for all five
 * listener roles. It shows the loading indicator when BaseModel reports no pending tasks for
 * componentTag, then calls the model. Every callback repeats the same check to hide the indicator,
 * then forwards its value unchanged. getOptions fires all five reads at once, so one call produces
 * several callbacks.
 */
package com.obledor.android.core.features.presenters.configurations;

import android.app.Activity;
import android.webkit.URLUtil;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.settings.AppSettingsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

/**
 * Presenter for the settings configurations
 */
public class SettingsConfigurationsPresenter extends BasePresenter<SettingsConfigurationView> implements AppSettingsModel.LanguageRegionListener,
        AppSettingsModel.EndpointListener,
        AppSettingsModel.OfflineModeListener,
        AppSettingsModel.OfflineArListener,
        AppSettingsModel.EncryptedBodyListener {

    private static final String TAG = SettingsConfigurationsPresenter.class.getSimpleName();

    //AppSettings Model object
    private AppSettingsModel configurationsModel;

    //Module identifier
    private Integer componentTag;

    /**
     * Each of the ten callbacks follows this order: first hide loading, but only when
     * existPendingTasks reports nothing left for componentTag, then pass the value to the view.
     * With several reads in flight, as after getOptions, earlier answers leave the indicator up,
     * and only a callback that finds no pending task hides it.
     */
    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetLanguageRegionDefinitionSuccess(languageRegionDefinition);
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean isSuccess) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetLanguageRegionDefinitionSuccess(isSuccess);
    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetEndpointSuccess(endpoint);
    }

    @Override
    public void onSetEndpointSuccess(Boolean isSuccess) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetEndpointSuccess(isSuccess);
    }

    @Override
    public void onSetOfflineModeSuccess(Boolean isSuccess) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetOfflineModeSuccess(isSuccess);
    }

    @Override
    public void onGetOfflineModeSuccess(boolean isOn) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOfflineModeSuccess(isOn);
    }

    @Override
    public void onSetOfflineARSuccess(Boolean isSuccess) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetOfflineARSuccess(isSuccess);
    }

    @Override
    public void onGetOfflineARSuccess(boolean isOn) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOfflineARSuccess(isOn);
    }

    @Override
    public void onGetEncryptedBodySuccess(boolean bodyEncrypted) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetEncryptedBodySuccess(bodyEncrypted);
    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean isSuccess) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetEncryptedBodySuccess(isSuccess);
    }

    /**
     * Get current Offline mode
     */
    public void getOfflineMode() {
        // Whichever request method runs first creates the model with the same five-argument
        // constructor, and all later calls reuse that one instance.
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        // When a task for componentTag is already pending, the indicator is left as it is; the
        // matching callback decides when to hide it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        configurationsModel.getOfflineMode();
    }

    /**
     * Get current AR offline mode
     */
    public void getOfflineAR() {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The AR calls map to the model's getArOffLineBundleOnly and setArOffLineBundleOnly;
        // answers return through onGetOfflineARSuccess and onSetOfflineARSuccess.
        configurationsModel.getArOffLineBundleOnly();
    }

    /**
     * Get Endpoint
     */
    public void getEndpoint() {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        configurationsModel.getEndpoint();
    }

    /**
     * Get Language region definition
     *
     * @param activity current activity
     */
    public void getLocale(Activity activity) {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The Activity is handed straight to the model; the presenter keeps no reference to it.
        configurationsModel.getLanguageRegionDefinition(activity);
    }

    /**
     * Set offline mode
     */
    public void setOfflineMode(boolean isOn) {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        configurationsModel.setOfflineMode(isOn);
    }

    /**
     * Set AR offline mode
     */
    public void setOfflineAR(boolean isOn) {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        configurationsModel.setArOffLineBundleOnly(isOn);
    }

    /**
     * Set endpoint value, only when it is a valid URL
     *
     * @param endpoint endpoint to use
     */
    public void setEndpoint(String endpoint) {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Only a value accepted by URLUtil.isValidUrl reaches the model. For any other value no
        // request is made, and onSetEndpointSuccess is called directly with false.
        if (URLUtil.isValidUrl(endpoint)) {
            configurationsModel.setEndpoint(endpoint);
        } else {
            // showLoading may already have run above, so the rejection goes through the normal
            // callback, which also runs the pending-task check that hides the indicator. For
            // example, "not a url" yields onSetEndpointSuccess(false) on the view with no model
            // call.
            onSetEndpointSuccess(false);
        }
    }


    /**
     * Set Language region definition
     *
     * @param activity                 current activity
     * @param languageRegionDefinition language definition to set
     */
    public void setLocale(Activity activity, LanguageRegionDefinition languageRegionDefinition) {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Neither the activity nor the definition is checked here; both go to the model as given.
        configurationsModel.setLanguageRegionDefinition(activity, languageRegionDefinition);
    }

    /**
     * Get current Encrypt body mode
     */
    public void getEncryptedBody() {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The answer arrives in onGetEncryptedBodySuccess as a primitive boolean.
        configurationsModel.getEncryptedBody();
    }

    /**
     * Set body mode
     *
     * @param isEncrypted is body encrypted enabled
     */
    public void setEncryptedBody(boolean isEncrypted) {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        configurationsModel.setEncryptedBody(isEncrypted);
    }


    /**
     * Loads all five settings in one call. Loading is shown at most once up front, then five model
     * reads are issued back to back. Each is answered through its own callback (language/region,
     * endpoint, offline, AR offline, encrypted body), reaching the view in whatever order the
     * model delivers them.
     */
    public void getOptions(Activity activity) {
        if (configurationsModel == null) {
            configurationsModel = new AppSettingsModel(this, this, this, this, this);
        }
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Language/region is the only one of the five reads that needs the Activity.
        configurationsModel.getLanguageRegionDefinition(activity);
        configurationsModel.getEndpoint();
        configurationsModel.getOfflineMode();
        configurationsModel.getArOffLineBundleOnly();
        configurationsModel.getEncryptedBody();
    }


}
