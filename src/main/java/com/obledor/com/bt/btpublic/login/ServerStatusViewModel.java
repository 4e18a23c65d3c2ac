/*
 * Sends the app-launch status request through the injected ServerStatusUseCase and publishes the
 * response to observers through a MediatorLiveData. buildAppLaunchRequest decides which
 * sub-requests go into the request map, using the mobile activation flag and the stored Talvira
 * mapping version. getServerStatus sends the request. On failure it publishes either a placeholder
 * response with status code -1 or null.
 */
package com.obledor.com.bt.btpublic.login;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.obledor.com.bt.mvvm.BaseViewModel;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.serverstatus.ServerStatusUseCase;
import com.obledor.com.bt.network.objects.request.AppLaunchRequest;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.TalviraUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ServerStatusViewModel extends BaseViewModel {
    public static final int TERMS_AND_CONDITIONS_ID0 = 0;
    public static final int TERMS_AND_CONDITIONS_ID2 = 2;
    /**
     * The mapping version that counts as "no mapping stored", as compared in
     * buildAppLaunchRequest.
     */
    private static final int NO_MAPPING_AVAILABLE = -1;

    protected static final String TAG = "ServerStatusViewModel";
    private MediatorLiveData<AppLaunchStatusResponse> mediatorLiveData = new MediatorLiveData<>();

    @InjectUseCase
    public ServerStatusUseCase serverStatusUseCase;

    public static final int HTTP_503 = 503;

    public static final String SERVER_STATUS = "SERVER_STATUS";

    public ServerStatusViewModel() {
    }

    public LiveData<AppLaunchStatusResponse> getMediatorLiveData() {
        return mediatorLiveData;
    }

    public static final String APP_LAUNCH_CURRENT_SERVER_TIME_TAG = "CurrentServerTime";
    public static final String APP_METADATA = "Metadata";
    public static final String APP_CONFIGURATIONS_SETTINGS = "ConfigurationsSettings";
    public static final String APP_LAUNCH_TERMS_AND_CONDITIONS_VERSIONED_TAG = "TermsAndConditionsVersioned";
    public static final String APP_LAUNCH_TALVIRA_MAPPINGS_TAG = "TalviraMappings";

    /**
     * Builds the map of named sub-requests. The server time and metadata entries are always
     * present, with empty Object values.
     */
    private AppLaunchRequest buildAppLaunchRequest() {
        AppLaunchRequest requestAppLaunch = new AppLaunchRequest();

        AppLaunchRequest.TermsAndConditionsVersioned termsAndConditionsVersioned = new AppLaunchRequest.TermsAndConditionsVersioned();
        AppLaunchRequest.TermsAndConditionsVersioned.Items items = new AppLaunchRequest.TermsAndConditionsVersioned.Items();
        // The versioned terms-and-conditions sub-request asks for types 0 and 2 only.
        List<Integer> types = Arrays.asList(TERMS_AND_CONDITIONS_ID0, TERMS_AND_CONDITIONS_ID2);
        items.setTypes(types);
        termsAndConditionsVersioned.setItems(items);

        AppLaunchRequest.TalviraMappings talviraMappings = new AppLaunchRequest.TalviraMappings();
        AppLaunchRequest.TalviraMappings.Items itemsTalvira = new AppLaunchRequest.TalviraMappings.Items();
        int mappingVersion = TalviraUtils.getTalviraMappingVersion();
        itemsTalvira.setVersion(mappingVersion);
        talviraMappings.setItems(itemsTalvira);

        // The map is built with a double-brace initializer, an anonymous HashMap subclass.
        // mappingVersion and termsAndConditionsVersioned are captured from the enclosing method.
        requestAppLaunch.setRequests(new HashMap<String, Object>() {
            {
                put(APP_LAUNCH_CURRENT_SERVER_TIME_TAG, new Object());
                put(APP_METADATA, new Object());
                // Terms and conditions are requested only while the mobile device is not
                // activated.
                if (!MobilePersistentData.getSingleton().isMobileActivate()) {
                    put(APP_LAUNCH_TERMS_AND_CONDITIONS_VERSIONED_TAG, termsAndConditionsVersioned);
                }
                // This if has no braces and guards only the next put. The Talvira mappings entry
                // is added only when the stored version equals -1.
                if(mappingVersion == NO_MAPPING_AVAILABLE)
                put(APP_LAUNCH_TALVIRA_MAPPINGS_TAG, talviraMappings);
            }
        });

        return requestAppLaunch;
    }

    public void getServerStatus() {

        // SERVER_STATUS is the request id. On success the response is published as it is.
        // LiveData.setValue must run on the main thread, so the use case has to deliver its
        // callbacks there.
        serverStatusUseCase.getAppLaunchStatus(new UseCaseInput<>(SERVER_STATUS, (id, data) -> {
            mediatorLiveData.setValue(data);
        }, (id, errorMessage, error) -> {
            Log.d(TAG, "Server status failed returned:" + errorMessage);

            // The && chain means the code is parsed only after the error is non-null and passes
            // the numeric check. Only a code equal to -1 takes this branch.
            if (error != null && FormatterClass.isNumeric(error.getCode()) && Integer.parseInt("-1") == Integer.parseInt(error.getCode())) {
                // Placeholder response with every field null, carrying only status code -1, so
                // observers can tell this case apart from a plain failure.
                AppLaunchStatusResponse statusResponse = new AppLaunchStatusResponse(null, null, null, null, null, null, null, null);
                statusResponse.setStatusCode(Integer.parseInt("-1"));
                mediatorLiveData.setValue(statusResponse);
            } else {
                // Any other failure, including a null error, is published as null.
                mediatorLiveData.setValue(null);
            }

        }), buildAppLaunchRequest());
    }
}
