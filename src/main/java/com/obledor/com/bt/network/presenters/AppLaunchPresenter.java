/*
 * Runs the launch-time status check and applies its result to app-wide state. isServiceAvailable
 * starts the request only while the device is connected, passing in this presenter, which
 * implements the Retrofit callback, so the result arrives in onResponse or onFailure. onResponse
 * pulls the server time, terms, Talvira mappings, configuration settings and metadata through
 * private helpers that catch their own parsing exceptions, then hands the body to the view. A
 * nonzero componentTag turns on loader handling.
 */
package com.obledor.com.bt.network.presenters;

import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.custom.CustomRetrofitClient;
import com.obledor.com.bt.network.objects.request.AppLaunchRequest;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;
import com.obledor.com.bt.network.objects.responses.talvira.TalviraMappingResponse;
import com.obledor.com.bt.network.objects.responses.termsandconditions.TermsAndConditionsResponse;
import com.obledor.com.bt.network.views.AppLaunchView;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.NetworkUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the app-launch status service. On a valid reply it initialises SecurityCenas with the
 * server time and stores terms, Talvira mappings and configuration flags before notifying the
 * view.
 */
public class AppLaunchPresenter extends BasePresenter<AppLaunchView> implements Callback<AppLaunchStatusResponse> {

    public static final String TAG = "AppLaunchPresenter";
    /**
     * Compared with the status code carried inside the response body, not with the HTTP status.
     */
    public static final int HTTP_200_OK = 200;
    /**
     * Error code put into the ErrorObj when the failure is an SSL handshake exception.
     */
    public static final String SSL_HANDSHAKE_EXCEPTION = "-1";
    public static final String APP_LAUNCH_CURRENT_SERVER_TIME = "CurrentServerTime";
    public static final String APP_LAUNCH_TERMS_CONDITIONS = "TermsAndConditionsVersioned";
    public static final String TALVIRA_MAPPINGS = "TalviraMappings";
    /**
     * Zero, the default, means no component, so no loader is shown or hidden. Only the
     * two-argument isServiceAvailable sets it.
     */
    int componentTag;
    public static final String CORE_VERSION_FC14 = "FC14";

    public AppLaunchPresenter() {
    }

    public void isServiceAvailable(int componentTag, AppLaunchRequest appLaunchRequest) {
        this.componentTag = componentTag;
        isServiceAvailable(appLaunchRequest);
    }

    /**
     * Uses whatever componentTag is already stored, so on a new presenter it runs without a
     * loader. When the device is offline nothing is sent and the view gets no call at all.
     */
    public void isServiceAvailable(AppLaunchRequest appLaunchRequest) {
        if (NetworkUtils.isConnected(MobileApplicationClass.getInstance().getApplicationContext())) {
            CustomRetrofitClient statusService = new CustomRetrofitClient();
            statusService.callServiceAvailableStatus(this, appLaunchRequest);
            if (componentTag != 0) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().showLoading();
                }
            }
        }
    }

    @Override
    public void onResponse(Call<AppLaunchStatusResponse> call, Response<AppLaunchStatusResponse> response) {
        // Requires a body, a result, a responses map and a CurrentServerTime entry with a response
        // object, plus a body status code of 200; only then is any state stored.
        if (response.body() != null
                && response.body().getResult() != null
                && response.body().getResult().getResponses() != null
                && response.body().getResult().getResponses().get(APP_LAUNCH_CURRENT_SERVER_TIME) != null
                && response.body().getResult().getResponses().get(APP_LAUNCH_CURRENT_SERVER_TIME).getrspObj() != null
                && response.body().getStatusCode() == HTTP_200_OK) {

            // A missing or empty server time falls back to the device's current date.
            String currentServerTime = getServerTime(response);
            if (!TextUtils.isEmpty(currentServerTime)) {
                SecurityCenas.getInstance().init(FormatterClass.formatStringToDateTime(currentServerTime).toDate());
            } else {
                SecurityCenas.getInstance().init(new Date());
            }
            // When the terms entry is absent or unreadable, the helper returns null and null is
            // stored.
            MobilePersistentData.getSingleton().setTermsAndConditionsRegister(getTermsAndConditions(response));
            loadTalviraMappings(response);
            try {
                AppLaunchStatusResponse.ConfigurationsSettings result = response.body().getResult("ConfigurationsSettings", AppLaunchStatusResponse.ConfigurationsSettings.class);
                // Terms are marked required unless a settings object is present with its flag set
                // to false; a missing settings object also counts as required.
                MobilePersistentData.getMobilePersistentData().setTermsConditionsRequired(result == null || Boolean.FALSE != result.getTermsAndConditions());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            loadAndApplyMetadata(response);
        }

        // Runs whether or not the guard passed, so the view may receive a null body or one that
        // lacks the expected entries.
        getViewState().onGetSuccess(response.body());

        if (componentTag != 0 && !BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    /**
     * Can only clear the FC14 flag. Metadata with core version "FC15", or with no core version,
     * sets it to false; "FC14" or missing metadata leaves the stored value as it was.
     */
    private void loadAndApplyMetadata(Response<AppLaunchStatusResponse> response) {
        try {
            AppLaunchStatusResponse.MetadataResponse metadataResponse = response.body().getResult("Metadata", AppLaunchStatusResponse.MetadataResponse.class);
            if (metadataResponse != null && !CORE_VERSION_FC14.equals(metadataResponse.getCoreVersion())) {
                MobilePersistentData.getSingleton().setUsingFC14(false);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void loadTalviraMappings(Response<AppLaunchStatusResponse> response) {
        // Nothing is saved when the mappings are absent or have no items, so an earlier saved
        // mapping is not overwritten here.
        TalviraMappingResponse talviraMappingResponse = getTalviraMappings(response);
        if (talviraMappingResponse != null && talviraMappingResponse.getItems() != null && !talviraMappingResponse.getItems().isEmpty()) {
            Gson gson = new Gson();
            MobilePersistentData.getSingleton().saveTalviraMappingObj(gson.toJson(talviraMappingResponse));
        }
    }

    private String getServerTime(Response<AppLaunchStatusResponse> response) {
        try {
            // The first item of the CurrentServerTime entry is taken as the time string. Items
            // that are not an ArrayList, an empty list, or a null anywhere along the chain all end
            // up in the catch.
            return ((ArrayList<String>) response.body().getResult().getResponses().get(APP_LAUNCH_CURRENT_SERVER_TIME).getrspObj().getAppLaunchResult().getItems()).get(0);
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
            // The catch initialises SecurityCenas with the device time itself and returns null, so
            // the caller then takes its empty-time branch.
            SecurityCenas.getInstance().init(new Date());
            return null;
        }
    }

    private ArrayList<TermsAndConditionsResponse.Item> getTermsAndConditions(Response<AppLaunchStatusResponse> response) {
        try {
            if (response.body() != null && response.body().getResult().getResponses().get(APP_LAUNCH_TERMS_CONDITIONS) != null) {
                // The items come back as an untyped object, so they are written back to JSON and
                // read again with a concrete element type.
                Object o = response.body().getResult().getResponses().get(APP_LAUNCH_TERMS_CONDITIONS).getrspObj().getAppLaunchResult().getItems();
                Gson gson = new Gson();
                return convertToTermsAndConditionsFromObject(gson.toJson(o));
            }
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
        }
        return null;
    }

    private TalviraMappingResponse getTalviraMappings(Response<AppLaunchStatusResponse> response) {
        try {
            if (response.body() != null && response.body().getResult() != null && response.body().getResult().getResponses().get(TALVIRA_MAPPINGS) != null) {
                // Same round trip through JSON as for the terms, here ending in a
                // TalviraMappingResponse.
                Object o = response.body().getResult().getResponses().get(TALVIRA_MAPPINGS).getrspObj().getAppLaunchResult().getItems();
                Gson gson = new Gson();
                return convertToTalviraMappingsFromObject(gson.toJson(o));
            }
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Parses a JSON array into terms items; the TypeToken keeps the generic element type, which a
     * plain class argument would lose.
     */
    public static ArrayList<TermsAndConditionsResponse.Item> convertToTermsAndConditionsFromObject(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<TermsAndConditionsResponse.Item>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static TalviraMappingResponse convertToTalviraMappingsFromObject(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<TalviraMappingResponse.Item>>() {
        }.getType();
        ArrayList<TalviraMappingResponse.Item> itemsList = gson.fromJson(json, type);
        // The version of the whole mapping comes from the first item only: items with versions 7
        // and 9 give version 7, and an empty array gives 0.
        Integer version = 0;
        if (!itemsList.isEmpty()) {
            version = itemsList.get(0).getVersion();
        }
        return new TalviraMappingResponse(version, itemsList);
    }

    @Override
    public void onFailure(Call<AppLaunchStatusResponse> call, Throwable t) {
        ErrorObj errorObj = null;
        // Only an SSL handshake failure produces an error object, with code "-1"; any other
        // failure passes null to the view.
        if (t instanceof SSLHandshakeException) {
            errorObj = new ErrorObj(SSL_HANDSHAKE_EXCEPTION, null, null, null, true);
        }
        // SecurityCenas is still initialised, with the device time, when the service could not be
        // reached.
        SecurityCenas.getInstance().init(new Date());

        // Resolved with no message and no error, so the text does not depend on the throwable.
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(null, null);
        getViewState().onGetFailed(message, errorObj);
        if (componentTag != 0) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
        }
    }
}
