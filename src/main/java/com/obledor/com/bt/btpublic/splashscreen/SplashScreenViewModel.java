/*
 * Runs the app's startup steps and reports progress as a SplashScreenState on LiveData. First the
 * core loads, with debug, emulator and permission checks. When offline, it then goes straight to
 * DATE_SYNC; otherwise it asks for server status and then release notes. A 503 status stops at
 * SERVICE_UNAVAILABLE, and an error code of -1 stops at SSL_CERTIFICATE_EXPIRED. A failed debug or
 * emulator check clears havePassSecurityChecks, and every path to DATE_SYNC passes through that
 * flag. Failures go to the base class through onServiceFail with a tag that the activity switches
 * on.
 */
package com.obledor.com.bt.btpublic.splashscreen;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.obledor.android.core.model.network.NetworkService;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.mvvm.BaseViewModel;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.core.CoreUseCase;
import com.obledor.com.bt.mvvm.usecase.core.CoreUseCaseInput;
import com.obledor.com.bt.mvvm.usecase.releasenotes.ReleaseNotesUseCase;
import com.obledor.com.bt.mvvm.usecase.serverstatus.ServerStatusUseCase;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.AppLaunchRequest;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.NetworkUtils;
import com.obledor.com.bt.utils.TalviraUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SplashScreenViewModel extends BaseViewModel {

    protected final static String TAG = "SplashScreenViewModel";
    public final static int HTTP_503 = 503;

    /**
     * Tags that name each use-case call and error. The activity matches DEBUG_STATE,
     * EMULATOR_DETECTION_STATE and MANDATORY_PERMISSIONS against ErrorData.getTag().
     */
    public final static String RELEASE_NOTES = "RELEASE_NOTES";
    public final static String DATE_SYNC = "DATE_SYNC";
    public final static String SECURITY_CONFIGURATION = "SECURITY_CONFIGURATION";
    public final static String CORE = "CORE";
    public final static String SERVER_STATUS = "SERVER_STATUS";
    public final static String DEBUG_STATE = "DEBUG_STATE";
    public final static String EMULATOR_DETECTION_STATE = "EMULATOR_DETECTION_STATE";
    public final static String MANDATORY_PERMISSIONS = "MANDATORY_PERMISSIONS";

    @InjectUseCase
    public CoreUseCase coreUseCase;

    @InjectUseCase
    public ServerStatusUseCase serverStatusUseCase;
    private MediatorLiveData<SplashScreenState> state;
    @InjectUseCase
    public ReleaseNotesUseCase releaseNotes;

    public SplashScreenViewModel() {
        state = new MediatorLiveData<>();
        // An initial UNLOAD gives observers a value as soon as they attach. The activity ignores
        // it.
        state.setValue(SplashScreenState.UNLOAD);
    }

    public LiveData<SplashScreenState> getState() {
        return state;
    }

    public void initCore() {
        // The debug and emulator callbacks clear the security flag before they report the failure,
        // so a later core success cannot reach DATE_SYNC. Permission failures are reported but
        // leave the flag set.
        coreUseCase.loadObledorCore(
                new CoreUseCaseInput(CORE, this::onCoreInitSuccess, this)
                        .debugState(debug -> {
                            if (debug) {
                                havePassSecurityChecks = false;
                                onServiceFail(DEBUG_STATE, NetworkErrorManagement.getInstance().getVisibleMessage("", null));
                            }
                        })
                        .emulatorDetectionState(isDetected -> {
                            if (isDetected) {
                                havePassSecurityChecks = false;
                                onServiceFail(EMULATOR_DETECTION_STATE, NetworkErrorManagement.getInstance().getVisibleMessage("", null));
                            }
                        })
                        .mandatoryPermissionsState((tag, errorMessage, permissions) -> {
                            onServiceFail(MANDATORY_PERMISSIONS, NetworkErrorManagement.getInstance().getVisibleMessage(tag, errorMessage));
                        })
        );
    }

    private void onCoreInitSuccess(String tag, Boolean result) {
        // Clears NetworkService's cache before any server call in this startup.
        NetworkService.cleanCache();

        // When offline, the server status and release notes calls are skipped and login is opened
        // directly if the security checks passed.
        if (!NetworkUtils.isConnected(MobileApplicationClass.getInstance().getApplicationContext())) {
            gotoDateSyncIfPassSecurityChecks();
            return;
        }

        state.setValue(SplashScreenState.CORE_INIT);
        getServerStatus(buildAppLaunchRequest());
    }

    private void getServerStatus(AppLaunchRequest appLaunchRequest) {
        serverStatusUseCase.getAppLaunchStatus(
                new UseCaseInput<>(
                        SERVER_STATUS,
                        (tag, response) -> {
                            // A null response or any status other than 503 goes on to release
                            // notes. A 503 stores its body before setting SERVICE_UNAVAILABLE, so
                            // the observer can read it.
                            if (response != null && response.getStatusCode() == HTTP_503) {
                                setServiceUnavailableContent(response.getBodyString());
                                state.setValue(SplashScreenState.SERVICE_UNAVAILABLE);
                            } else {
                                this.loadReleaseNotes();
                            }
                        },
                        (tag, error, errorObj) -> {
                            Log.d(TAG, "Server status failed returned:" + error);
                            // Example: code "-1" is numeric and equals -1, so the state becomes
                            // SSL_CERTIFICATE_EXPIRED. Code "500" or a null errorObj only logs in
                            // this callback.
                            if (errorObj != null && FormatterClass.isNumeric(errorObj.getCode()) &&
                                    Integer.parseInt("-1") == Integer.parseInt(errorObj.getCode())) {
                                state.setValue(SplashScreenState.SSL_CERTIFICATE_EXPIRED);
                            }
                        }
                ), appLaunchRequest);
    }

    private void loadReleaseNotes() {
        // Posted before the request, so observers see progress while the release notes load.
        state.setValue(SplashScreenState.SECURITY_CONFIGURATION);

        releaseNotes.getReleaseNotes(
                new UseCaseInput<>(
                        RELEASE_NOTES,
                        (tag, result) -> {
                            MobilePersistentData.getSingleton().setLatestUpdateNotes(result);
                            gotoDateSyncIfPassSecurityChecks();
                        },
                        (tag, error, errorObj) -> {
                            // Failure stores null in place of any earlier notes. Both paths still
                            // go on, so release notes never block startup.
                            MobilePersistentData.getSingleton().setLatestUpdateNotes(null);
                            gotoDateSyncIfPassSecurityChecks();
                        }
                )
        );
    }

    /**
     * When a check has failed, no state is posted and the splash screen stays where it is.
     */
    private void gotoDateSyncIfPassSecurityChecks() {
        if (havePassSecurityChecks) {
            state.setValue(SplashScreenState.DATE_SYNC);
        }
    }

    private AppLaunchRequest buildAppLaunchRequest() {
        AppLaunchRequest appLaunchRequest = new AppLaunchRequest();
        AppLaunchRequest.TermsAndConditionsVersioned termsAndConditionsVersioned = new AppLaunchRequest.TermsAndConditionsVersioned();
        AppLaunchRequest.TermsAndConditionsVersioned.Items termsAndConditionsVersionedItems = new AppLaunchRequest.TermsAndConditionsVersioned.Items();
        // Requests terms and conditions of types 0 and 2.
        List<Integer> listTermsAndConditions = Arrays.asList(0, 2);
        termsAndConditionsVersionedItems.setTypes(listTermsAndConditions);
        termsAndConditionsVersioned.setItems(termsAndConditionsVersionedItems);

        AppLaunchRequest.TalviraMappings talviraMappings = new AppLaunchRequest.TalviraMappings();
        AppLaunchRequest.TalviraMappings.Items talviraMappingsItems = new AppLaunchRequest.TalviraMappings.Items();
        talviraMappingsItems.setVersion(TalviraUtils.getTalviraMappingVersion());
        talviraMappings.setItems(talviraMappingsItems);

        // Each key names one section of the launch response. An empty Object asks for a section
        // that needs no parameters.
        appLaunchRequest.setRequests(new HashMap<String, Object>() {{
            put("CurrentServerTime", new Object());
            put("TermsAndConditionsVersioned", termsAndConditionsVersioned);
            put("TalviraMappings", talviraMappings);
            put("ConfigurationsSettings", new Object());
            put("Metadata", new Object());
        }});
        return appLaunchRequest;
    }

    @Override
    protected void onServiceFail(String tag, String errorMessage) {
        // A failed DATE_SYNC or SERVER_STATUS call still tries to reach DATE_SYNC, so these
        // failures do not stall startup. Other tags, including the security tags, only reach the
        // base handler.
        switch (tag){
            case DATE_SYNC:
            case SERVER_STATUS:
                gotoDateSyncIfPassSecurityChecks();
                break;
        }

        super.onServiceFail(tag,errorMessage);
    }

    public enum SplashScreenState {
        UNLOAD, CORE_INIT, SECURITY_CONFIGURATION, DATE_SYNC, SERVICE_UNAVAILABLE, SSL_CERTIFICATE_EXPIRED
    }

    /**
     * Holds the 503 response body for the activity to pass on to MaintenanceActivity.
     */
    private String serviceUnavailableContent;

    public String getServiceUnavailableContent() {
        return serviceUnavailableContent;
    }

    public void setServiceUnavailableContent(String serviceUnavailableContent) {
        this.serviceUnavailableContent = serviceUnavailableContent;
    }

    /**
     * Starts true. Only the debug and emulator callbacks change it, and they only set it to false,
     * so a failed check lasts for the life of this view model.
     */
    private boolean havePassSecurityChecks = true;
}
