/*
 * Reads and changes the biometric credential settings kept in DataCacheData and the default login
 * credential held by SessionInformation. Getters report results through the listener. Deactivate
 * and lock read the cached map, change one item's flags in place, reset the default to PASSWORD if
 * needed, and write the map back with saveSettingsMap. For fingerprint, deactivating also removes
 * a keystore key, while locking removes it only on request.
 */
package com.obledor.android.core.features.models.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.HashMap;

public class BiometricSettingsModel extends BaseModel {

    private BiometricSettingsListener listener;

    /**
     * Leaves listener null, so an instance built this way must not call getSettingsMap or
     * getDefaultCredential, which report through it. The other methods never touch the listener.
     */
    public BiometricSettingsModel() {
    }

    public BiometricSettingsModel(BiometricSettingsListener listener) {
        this.listener = listener;
    }

    // Removes the authentication key if present, otherwise the fingerprint key
    private void deleteBiometricKeys() {
        NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        KeyStoreType keyStoreType;
        // If both keys exist, one call deletes only the authentication key. If neither exists,
        // nothing is deleted.
        if (keyStoreHelper.keyExists(KeyStoreType.AUTHENTICATION_KEY)) {
            keyStoreType = KeyStoreType.AUTHENTICATION_KEY;
        } else if (keyStoreHelper.keyExists(KeyStoreType.FINGERPRINT_KEY)) {
            keyStoreType = KeyStoreType.FINGERPRINT_KEY;
        } else {
            return;
        }
        keyStoreHelper.deleteKey(keyStoreType);
    }

    public void getSettingsMap() {
        HashMap<CredentialType, BiometricSettingsItem> credentialsMap = DataCacheData.getBiometricSettings();
        listener.onGetBiometricSettingsItemMap(credentialsMap);
    }

    public void deactivateCredential(CredentialType credentialType) {
        HashMap<CredentialType, BiometricSettingsItem> credentialsMap = DataCacheData.getBiometricSettings();
        // Nothing happens when no settings are cached or the type has no entry.
        if (credentialsMap != null && credentialsMap.containsKey(credentialType)) {
            BiometricSettingsItem credentialSettings = credentialsMap.get(credentialType);
            if (credentialSettings != null) {
                // A credential that was the default hands that role to PASSWORD before it is
                // turned off, so the session default does not stay on the disabled credential.
                if (credentialSettings.isDefault()) {
                    setDefaultCredential(CredentialType.PASSWORD);
                }
                // Only fingerprint removes a keystore key; voice and face only have their flags
                // cleared.
                switch (credentialType) {
                    case FINGERPRINT:
                        credentialSettings.setDefault(false);
                        credentialSettings.setActive(false);
                        credentialSettings.setLocked(false);
                        deleteBiometricKeys();
                        break;
                    case VOICE_RECOGNITION:
                    case FACE_RECOGNITION:
                        credentialSettings.setDefault(false);
                        credentialSettings.setActive(false);
                        credentialSettings.setLocked(false);
                        break;
                    // Any other type returns without saving the map, but a default switch made
                    // above stays in effect.
                    default:
                        return;
                }
                saveSettingsMap(credentialsMap);
            }
        }
    }

    /**
     * Same flow as deactivateCredential, except the item is left marked locked and the fingerprint
     * key is removed only when shouldRemoveKey is true.
     */
    public void lockCredential(CredentialType credentialType, boolean shouldRemoveKey) {
        HashMap<CredentialType, BiometricSettingsItem> credentialsMap = DataCacheData.getBiometricSettings();
        if (credentialsMap != null && credentialsMap.containsKey(credentialType)) {
            BiometricSettingsItem credentialSettings = credentialsMap.get(credentialType);
            if (credentialSettings != null) {
                if (credentialSettings.isDefault()) {
                    setDefaultCredential(CredentialType.PASSWORD);
                }
                switch (credentialType) {
                    case FINGERPRINT:
                        credentialSettings.setDefault(false);
                        credentialSettings.setActive(false);
                        credentialSettings.setLocked(true);
                        if (shouldRemoveKey) {
                            deleteBiometricKeys();
                        }
                        break;
                    case VOICE_RECOGNITION:
                    case FACE_RECOGNITION:
                        credentialSettings.setDefault(false);
                        credentialSettings.setActive(false);
                        credentialSettings.setLocked(true);
                        break;
                    default:
                        return;
                }
                saveSettingsMap(credentialsMap);
            }
        }
    }

    /**
     * The toggles above change items of the map read from DataCacheData, then persist the whole
     * map through this call.
     */
    public void saveSettingsMap(HashMap<CredentialType, BiometricSettingsItem> credentialsMap) {
        DataCacheData.setBiometricSettingsItems(credentialsMap);
    }

    public void getDefaultCredential() {
        CredentialType defaultCredential = SessionInformation.getSingleton().getDefaultLoginCredentialType();
        listener.onGetDefaultBiometric(defaultCredential);
    }

    public void setDefaultCredential(CredentialType credentialType) {
        SessionInformation.getSingleton().setDefaultLoginCredentialType(credentialType);
    }


    public interface BiometricSettingsListener {
        void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsMap);

        void onGetDefaultBiometric(CredentialType credentialType);


    }
}
