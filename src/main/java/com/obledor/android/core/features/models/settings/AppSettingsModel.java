/*
 * Moves app settings between the persisted ConfigData store, the in-memory SessionInformation
 * singleton and DataCacheData. Each get or set reports to its listener inline, right after the
 * store call, with no threading. configure copies the startup options into those stores in one
 * pass and then signals configurationListener. loadCredentialTypes compares the login result's
 * access-code types with the biometric credentials and locks or deactivates those credentials
 * through BiometricSettingsModel. Each constructor fills a different set of listeners, so an
 * instance only serves the calls whose listener it holds.
 */
package com.obledor.android.core.features.models.settings;

import android.app.Activity;
import android.text.TextUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.BiometricSettingsModel;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppSettingsModel extends BaseModel {

    /**
     * Set only by the single-argument constructor. The five listeners below are set only by the
     * five-argument constructor.
     */
    private ConfigurationListener configurationListener;
    private LanguageRegionListener languageRegionListener;
    private EndpointListener endpointListener;
    private OfflineModeListener offlineModeListener;
    private OfflineArListener offlineArListener;
    private EncryptedBodyListener encryptedBodyListener;

    /**
     * Leaves configurationListener null, so configure must not be called on an instance built this
     * way.
     */
    public AppSettingsModel(LanguageRegionListener languageRegionListener, EndpointListener endpointListener, OfflineModeListener offlineModeListener, OfflineArListener offlineArListener, EncryptedBodyListener encryptedBodyListener) {
        this.languageRegionListener = languageRegionListener;
        this.endpointListener = endpointListener;
        this.offlineModeListener = offlineModeListener;
        this.offlineArListener = offlineArListener;
        this.encryptedBodyListener = encryptedBodyListener;
    }

    /**
     * Leaves the other five listeners null. On such an instance, only configure,
     * initDatabaseHelper and loadCredentialTypes avoid dereferencing them.
     */
    public AppSettingsModel(ConfigurationListener configurationListener) {
        this.configurationListener = configurationListener;
    }

    public void getEncryptedBody() {
        encryptedBodyListener.onGetEncryptedBodySuccess(ConfigData.isEncryptBodyEnabled());
    }

    public void getLanguageRegionDefinition(Activity activity) {
        languageRegionListener.onGetLanguageRegionDefinitionSuccess(LocaleUtils.getCurrentLocale());
    }

    public void setLanguageRegionDefinition(Activity activity, LanguageRegionDefinition languageRegionDefinition) {
        // The listener is sent true right after setLocale returns.
        LocaleUtils.setLocale(activity, languageRegionDefinition);
        languageRegionListener.onSetLanguageRegionDefinitionSuccess(true);
    }

    /**
     * Writes the same value to persisted config and to the session, so getEndpoint returns it
     * whichever source it reads.
     */
    public void setEndpoint(String readOfflineAsset) {
        ConfigData.setProjectEndpoint(readOfflineAsset);
        SessionInformation.getSingleton().setProjectEndpoint(readOfflineAsset);
        endpointListener.onSetEndpointSuccess(true);
    }

    /**
     * Fills the session, ConfigData and DataCacheData from the arguments and the already-stored
     * values, then calls the listener once at the end. Calling it again overwrites every field it
     * sets.
     */
    public void configure(String appName, String defaultEndpoint, LanguageRegionDefinition defaultLanguageRegionDefinition, String rsaPublicKey,
                          int readTimeout, int connectionTimeout, Integer authCredentialType, boolean recordCommsForOfflineUse,
                          int maxLogsSendSimultaneous, boolean userCertificatePinning, boolean encryptBodyEnabled, ArrayList<String> avoidEncryptionUrls,
                          boolean bypassSelfSignedCa, boolean checkFingerPrintChanges, boolean checkDebuggable, boolean checkEmulatorDetection,
                          boolean checkPackageInstaller, HashMap<String, String> productsWidgetsIds, boolean fingerprintEnabled,
                          boolean facialRecognitionEnabled, boolean voiceRecognitionEnabled, boolean checkAppSignature,
                          int keyGenUserAuthenticationValidityDurationSeconds, boolean writeLogsToFile, boolean sendLogsToMonitoring) {
        SessionInformation.getSingleton().setAppName(appName);
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(defaultLanguageRegionDefinition);
        SessionInformation.getSingleton().setRsaPublicKey(rsaPublicKey);
        SessionInformation.getSingleton().setReadTimeout(readTimeout);
        SessionInformation.getSingleton().setConnectionTimeout(connectionTimeout);
        SessionInformation.getSingleton().setAuthCredentialType(authCredentialType);
        SessionInformation.getSingleton().setRecordCommsForOfflineUse(recordCommsForOfflineUse);

        if (TextUtils.isEmpty(ConfigData.getProjectEndPoint())) {
            ConfigData.setProjectEndpoint(defaultEndpoint);
            SessionInformation.getSingleton().setProjectEndpoint(defaultEndpoint);
        } else {
            SessionInformation.getSingleton().setProjectEndpoint(ConfigData.getProjectEndPoint());
        }
        // The offline flag comes from persisted config, not from an argument. A later
        // setOfflineMode does not refresh this session copy.
        SessionInformation.getSingleton().setConsumeOfflineData(ConfigData.getOfflineMode());
        SessionInformation.getSingleton().setMaxLogsSendSimultaneous(maxLogsSendSimultaneous);
        SessionInformation.getSingleton().setUserCertificatePinning(userCertificatePinning);
        // Stored in ConfigData rather than the session, so getEncryptedBody reads it back. Any
        // earlier setEncryptedBody value is overwritten.
        ConfigData.setEncryptBodyEnabled(encryptBodyEnabled);
        SessionInformation.getSingleton().setAvoidEncryptionUrls(avoidEncryptionUrls);
        SessionInformation.getSingleton().setBypassSelfSignedCA(bypassSelfSignedCa);
        SessionInformation.getSingleton().setShouldCheckFingerPrintChanges(checkFingerPrintChanges);
        SessionInformation.getSingleton().setShouldCheckDebuggable(checkDebuggable);
        SessionInformation.getSingleton().setShouldCheckEmulatorDetection(checkEmulatorDetection);
        SessionInformation.getSingleton().setShouldCheckPackageInstaller(checkPackageInstaller);
        DataCacheData.setProductsWidgetsIdsMap(productsWidgetsIds);
        LocaleUtils.applyLocaleDefinitionsContext();

        // Reads the biometric settings cached at this moment, so the default reflects
        // DataCacheData as it is when configure runs.
        SessionInformation.getSingleton().setDefaultLoginCredentialType(getDefaultCredentialType());

        SessionInformation.getSingleton().setFingerprintEnabled(fingerprintEnabled);
        SessionInformation.getSingleton().setFacialRecognitionEnabled(facialRecognitionEnabled);
        SessionInformation.getSingleton().setVoiceRecognitionEnabled(voiceRecognitionEnabled);
        SessionInformation.getSingleton().setShouldCheckAppSignature(checkAppSignature);
        SessionInformation.getSingleton().setKeyGenUserAuthenticationValidityDurationSeconds(keyGenUserAuthenticationValidityDurationSeconds);

        SessionInformation.getSingleton().setWriteLogsToFile(writeLogsToFile);
        SessionInformation.getSingleton().setSendLogsToMonitoring(sendLogsToMonitoring);

        // Called last, so the listener sees every value above already stored.
        configurationListener.setConfigurationsResult();
    }

    public void setEncryptedBody(boolean value) {
        ConfigData.setEncryptBodyEnabled(value);
        encryptedBodyListener.onSetEncryptedBodySuccess(true);
    }

    public void getEndpoint() {
        String endpoint = ConfigData.getProjectEndPoint();

        // Config wins. When it is null or empty, the session copy is returned, for example the
        // default written by configure.
        if (TextUtils.isEmpty(endpoint))
            endpointListener.onGetEndpointSuccess(SessionInformation.getSingleton().getProjectEndpoint());
        else
            endpointListener.onGetEndpointSuccess(endpoint);
    }

    public void setArOffLineBundleOnly(boolean isOn) {
        ConfigData.setArOffLineBundleOnly(isOn);
        offlineArListener.onSetOfflineARSuccess(true);
    }

    public void getArOffLineBundleOnly() {
        offlineArListener.onGetOfflineARSuccess(ConfigData.getArOffLineBundleOnly());
    }

    /**
     * Only the persisted flag changes. The session's consume-offline flag set in configure keeps
     * its old value.
     */
    public void setOfflineMode(boolean isOn) {
        ConfigData.setOfflineMode(isOn);
        offlineModeListener.onSetOfflineModeSuccess(true);
    }

    public void getOfflineMode() {
        offlineModeListener.onGetOfflineModeSuccess(ConfigData.getOfflineMode());
    }

    public void initDatabaseHelper() {
        SessionInformation.getSingleton().initDatabaseHelper();
    }

    /**
     * Does nothing until a login result is stored in the session.
     */
    public void loadCredentialTypes() {
        applyLoginAccessCodeTypes();
    }

    /**
     * Returns PASSWORD unless a cached biometric item is both active and default. For example, if
     * FINGERPRINT is active and default, the result is FINGERPRINT. If FINGERPRINT is active but
     * not default, the result is PASSWORD.
     */
    private CredentialType getDefaultCredentialType() {
        CredentialType defaultCredentialType = CredentialType.PASSWORD;

        HashMap<CredentialType, BiometricSettingsItem> biometricDeviceConfigsMap = DataCacheData.getBiometricSettings();

        if (biometricDeviceConfigsMap != null && !biometricDeviceConfigsMap.isEmpty()) {
            for (BiometricSettingsItem biometricSettingsItem : biometricDeviceConfigsMap.values()) {
                // Both conditions must hold. If several items qualify, HashMap iteration order
                // decides which one is taken, since the loop stops at the first.
                if (biometricSettingsItem.isActive() & biometricSettingsItem.isDefault()) {
                    defaultCredentialType = biometricSettingsItem.getBiometricType();
                    break;
                }
            }
        }

        return defaultCredentialType;
    }

    /**
     * A missing login result or an empty list leaves all credentials untouched. A non-empty list
     * is checked once per biometric type: fingerprint, face, then voice.
     */
    private void applyLoginAccessCodeTypes() {
        ResponseLogin.ResponseLoginResult responseLoginResult = SessionInformation.getSingleton().getLoginResult();

        if (responseLoginResult != null) {
            List<AccessCodeTypes> accessCodeTypesList = responseLoginResult.getAccessCodeTypes();

            if (!accessCodeTypesList.isEmpty()) {
                applyAccessCodeTypes(accessCodeTypesList, CredentialType.FINGERPRINT);

                applyAccessCodeTypes(accessCodeTypesList, CredentialType.FACE_RECOGNITION);

                applyAccessCodeTypes(accessCodeTypesList, CredentialType.VOICE_RECOGNITION);
            }
        }
    }

    /**
     * Applies the status of every entry whose type id matches, in list order, so with duplicates
     * the last entry's status is applied last. If no entry matches, the credential is deactivated
     * instead.
     */
    private void applyAccessCodeTypes(List<AccessCodeTypes> accessCodeTypesList, CredentialType credentialType) {
        boolean match = false;
        for (AccessCodeTypes accessCodeType : accessCodeTypesList) {
            if (accessCodeType.getAccessCodeTypeId() == credentialType.getTypeId()) {
                applyCredentialStatus(credentialType, accessCodeType.getAccessCodeStatusId());
                match = true;
            }
        }
        if (!match) {
            new BiometricSettingsModel().deactivateCredential(credentialType);
        }
    }

    /**
     * Maps the access-code status onto the credential. Locked gives a non-permanent lock, Active
     * leaves the credential unchanged, and any other id deactivates it. For example, an id equal
     * to neither Locked nor Active leads to deactivateCredential.
     */
    private void applyCredentialStatus(CredentialType credentialType, int accessCodeStatusId) {
        BiometricSettingsModel biometricSettingsModel = new BiometricSettingsModel();
        if (accessCodeStatusId == AccessCodeTypes.AccessCodeStatusIdType.Locked.getTypeId()) {
            boolean isLockedPermanently = false;
            biometricSettingsModel.lockCredential(credentialType, isLockedPermanently);
        } else if (accessCodeStatusId != AccessCodeTypes.AccessCodeStatusIdType.Active.getTypeId()) {
            biometricSettingsModel.deactivateCredential(credentialType);
        }
    }


    public interface ConfigurationListener {
        void setConfigurationsResult();
    }

    public interface LanguageRegionListener {
        void onSetLanguageRegionDefinitionSuccess(Boolean result);

        void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition);
    }

    public interface EndpointListener {
        void onSetEndpointSuccess(Boolean result);

        void onGetEndpointSuccess(String enpoint);
    }

    public interface OfflineModeListener {
        void onSetOfflineModeSuccess(Boolean result);

        void onGetOfflineModeSuccess(boolean value);
    }

    public interface OfflineArListener {
        void onSetOfflineARSuccess(Boolean result);

        void onGetOfflineARSuccess(boolean value);
    }

    public interface EncryptedBodyListener {
        void onSetEncryptedBodySuccess(Boolean result);

        void onGetEncryptedBodySuccess(boolean value);
    }

}
