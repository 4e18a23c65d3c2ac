/*
 * Migrates key-store and biometric state for installs whose stored core version is older than
 * 4.4.0. The constructor reads that version once, and both entry points test it: migrate only
 * rebuilds cached fingerprint settings, while runUpgrade replaces old keys, re-registers biometric
 * access over the network for credentials in use, and then stores the current version. A null
 * stored version makes both do nothing.
 */
package com.obledor.android.core.features.models.core;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.BiometricSettingsModel;
import com.obledor.android.core.features.models.biometric.RegisterBiometricAccessModel;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.StringUtils;
import com.github.ajalt.reprint.core.Reprint;

import java.util.HashMap;

import retrofit2.Response;

public class LegacyUpdatesModel extends BaseModel {
    /**
     * Snapshot taken at construction; a write by runUpgrade does not change it for this instance.
     */
    private String coreVersion;

    public LegacyUpdatesModel() {
        coreVersion = ConfigData.getCoreVersion();
    }

    public void runUpgrade() {
        // Versions older than the key stroe update get their old keys deleted
        migrateLegacyKeys();

        // Stored after the key migration, so later instances compare against this value instead of
        // the old one.
        ConfigData.setCoreVersion(StringUtils.getCoreVersion());
    }

    public void migrate() {

        // Versions older than the key stroe update get their fingerprint settings migrated
        migrateFingerprintSettings();
    }

    private void migrateLegacyKeys() {
        // Lower than version that has the key stroe update
        if (coreVersion != null && StringUtils.versionCompare(coreVersion, "4.4.0") < 0) {
            NewKeyStoreHelper.getInstance().deleteKey(KeyStoreType.AUTHENTICATION_KEY);
            // The flag is read before it is cleared below, so a fingerprint user gets a new key
            // registered, and the flag ends false whatever the registration outcome.
            if (ConfigData.getFingerprintAuthenticationEnabled()) {
                registerBiometricKey(CredentialType.FINGERPRINT, KeyStoreType.FINGERPRINT_KEY);
            }
            ConfigData.setFingerprintAuthenticationEnabled(false);
            // Either the access code or the watch being on triggers re-registration; a failure
            // turns both off, along with the widgets.
            if (ConfigData.isDeviceAuthenticationAccessCodeRegistered() || ConfigData.isWatchEnabled()) {
                registerBiometricKey(CredentialType.DEVICE_AUTHENTICATION, KeyStoreType.DEVICE_AUTHENTICATION_KEY);
            }
        }
    }

    private void migrateFingerprintSettings() {
        // Lower than version that has the key stroe update
        if (coreVersion != null && StringUtils.versionCompare(coreVersion, "4.4.0") < 0) {
            ensureFingerprintEnabled();
        }
    }

    private void ensureFingerprintEnabled() {
        HashMap<CredentialType, BiometricSettingsItem> registeredCredentials = DataCacheData.getBiometricSettings();
        // Acts only when no biometric settings are cached, leaving existing ones untouched; a true
        // legacy flag then becomes a fingerprint entry or, without fingerprint hardware, is
        // cleared.
        if (registeredCredentials == null || registeredCredentials.isEmpty()) {
            if (ConfigData.getFingerprintAuthenticationEnabled()) {
                if (Reprint.isHardwarePresent()) {
                    enableFingerprint();
                } else {
                    ConfigData.setFingerprintAuthenticationEnabled(false);
                }
            }
        }
    }

    private void enableFingerprint() {
        // Replaces the cached settings with a single fingerprint entry and makes fingerprint the
        // session's default login credential.
        HashMap<CredentialType, BiometricSettingsItem> newCredentialList = new HashMap<>();
        newCredentialList.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, true, true, false));
        DataCacheData.setBiometricSettingsItems(newCredentialList);
        SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.FINGERPRINT);
    }

    /**
     * Success is only logged; failure undoes the local state for the credential type.
     */
    private void registerBiometricKey(CredentialType credentialType, KeyStoreType keyStoreType) {
        RegisterBiometricAccessModel registerBiometricAccessModel = new RegisterBiometricAccessModel(new RegisterBiometricAccessModel.RegisterBiometricAccessListener() {
            @Override
            public void onRegisterNewBiometricAccessFailed(String tag, ErrorObj error) {
                // Fingerprint failure deactivates the credential; device-authentication failure
                // clears the access-code, widget and watch flags; any other type returns before
                // the key deletion.
                if (credentialType == CredentialType.FINGERPRINT) {
                    BiometricSettingsModel biometricSettingsModel = new BiometricSettingsModel();
                    biometricSettingsModel.deactivateCredential(CredentialType.FINGERPRINT);

                } else if (credentialType == CredentialType.DEVICE_AUTHENTICATION) {

                    ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
                    ConfigData.setProductsWidgetsEnabled(false);
                    ConfigData.setFavouritesWidgetsEnabled(false);
                    ConfigData.setWatchEnabled(false);
                } else {
                    return;
                }

                // Removes the key that was created for this registration.
                NewKeyStoreHelper.getInstance().deleteKey(keyStoreType);
            }

            @Override
            public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {
                LogUtils.d(LegacyUpdatesModel.class.getSimpleName(), "onRegisterNewBiometricAccessSuccess");
            }
        });

        // The old key is replaced by a new one, which must exist before the request is built,
        // because the request value is derived from the key of keyStoreType.
        NewKeyStoreHelper.getInstance().deleteKey(keyStoreType);
        NewKeyStoreHelper.getInstance().createKeys(keyStoreType);

        // Both the encrypted value and the device identifier are read here, so the key must be
        // created first and the identifier already stored.
        RegisterNewBiometricAccessCodeInput request = new RegisterNewBiometricAccessCodeInput(-1, null, FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreType), ConfigData.getDeviceId(), credentialType);
        registerBiometricAccessModel.registerBiometricAccess(false, null, request);
    }
}
