/*
 * Keeps the saved biometric settings map in step with the credential types this session allows,
 * reports it or the default credential to the view, and changes which type is default.
 * getBiometricSettingsItemMap and setNewDefaultBiometric both ask the model for the saved map.
 * isSetDefaultBiometricRequest, set by whichever of them ran last, tells
 * onGetBiometricSettingsItemMap whether to report the map only or also apply the default held in
 * credentialType. getDefaultBiometric takes a separate path, through getDefaultCredential to
 * onGetDefaultBiometric. Each public entry replaces the model with a new instance bound to this
 * presenter.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.BiometricSettingsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.NewDefaultBiometricInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;
import com.github.ajalt.reprint.core.Reprint;

import java.util.HashMap;

public class BiometricSettingsManagerPresenter extends BasePresenter<BiometricSettingsManagerView> implements BiometricSettingsModel.BiometricSettingsListener {

    private BiometricSettingsModel biometricSettingsManagerModel;
    /**
     * Starts empty and is replaced by the loaded or newly built map only in the set-default path.
     */
    private HashMap<CredentialType, BiometricSettingsItem> biometricsMap = new HashMap<>();
    private Integer componentTag;
    /**
     * Set to false by getBiometricSettingsItemMap and to true by setNewDefaultBiometric. It
     * decides whether the map callback also changes the default.
     */
    private boolean isSetDefaultBiometricRequest = false;
    private CredentialType credentialType;
    /**
     * These three flags are read from the session once, when the presenter is created, so later
     * changes to the session are not seen by this instance.
     */
    private boolean isFingerprintAllowed = SessionInformation.getSingleton().isFingerprintEnabled();
    private boolean isFacialRecognitionAllowed = SessionInformation.getSingleton().isFacialRecognitionEnabled();
    private boolean isVoiceRecognitionAllowed = SessionInformation.getSingleton().isVoiceRecognitionEnabled();

    public void getBiometricSettingsItemMap(BaseInput baseInput) {

        if (baseInput != null) {
            biometricSettingsManagerModel = new BiometricSettingsModel(this);

            componentTag = baseInput.getComponentTag();

            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            // Clears the flag so that an earlier set-default request is not applied again when the
            // map arrives.
            isSetDefaultBiometricRequest = false;
            biometricSettingsManagerModel.getSettingsMap();

        } else {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetBiometricSettingsItemMapFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);

        }
    }

    public void getDefaultBiometric(BaseInput baseInput) {

        if (baseInput != null) {
            biometricSettingsManagerModel = new BiometricSettingsModel(this);

            componentTag = baseInput.getComponentTag();

            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();

            // Does not touch the set-default flag. The answer comes back in onGetDefaultBiometric.
            biometricSettingsManagerModel.getDefaultCredential();

        } else {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetDefaultBiometricFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);

        }
    }


    /**
     * A null or empty map is replaced by a fresh map of the allowed types, then saved and
     * reported. A set-default request that lands here then applies the new default to the fresh
     * map.
     */
    @Override
    public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> map) {
        boolean shouldCreateBiometricsMap = true;
        if (map != null && !map.isEmpty()) {
            shouldCreateBiometricsMap = false;
            // A non-empty saved map is topped up in place with missing allowed types, so the map
            // reported below already includes them.
            updateBiometricSettingsItemMap(map);
        }
        if (shouldCreateBiometricsMap) {
            map = createBiometricSettingsItemMap();
            biometricSettingsManagerModel.saveSettingsMap(map);
            getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(map));
            // A newly built map has no default set, so the requested default is applied to it
            // after it has been saved and reported.
            if (isSetDefaultBiometricRequest) {
                biometricsMap = map;
                setNewDefaultBiometric();
            }
        } else if (isSetDefaultBiometricRequest) {
            getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(map));
            biometricsMap = map;
            setNewDefaultBiometric();
        } else {
            getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(map));
        }
    }

    @Override
    public void onGetDefaultBiometric(CredentialType credentialType) {
        getViewState().onGetDefaultBiometricSuccess(new DefaultBiometricLoginOutput(credentialType));
    }

    /**
     * Adds an entry with three false flags for each allowed type. Fingerprint also needs Reprint
     * to report hardware, and the non-short-circuit & evaluates both operands. For example, with
     * hardware present and fingerprint and face allowed but voice not, the result is {FINGERPRINT,
     * FACE_RECOGNITION}.
     */
    private HashMap<CredentialType, BiometricSettingsItem> createBiometricSettingsItemMap() {
        HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemHashMap = new HashMap<>();

        if (Reprint.isHardwarePresent() & isFingerprintAllowed) {
            biometricSettingsItemHashMap.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
        }
        if (isVoiceRecognitionAllowed) {
            biometricSettingsItemHashMap.put(CredentialType.VOICE_RECOGNITION, new BiometricSettingsItem(CredentialType.VOICE_RECOGNITION, false, false, false));
        }
        if (isFacialRecognitionAllowed) {
            biometricSettingsItemHashMap.put(CredentialType.FACE_RECOGNITION, new BiometricSettingsItem(CredentialType.FACE_RECOGNITION, false, false, false));
        }
        return biometricSettingsItemHashMap;
    }


    private void setBiometricAsDefault(CredentialType credentialType) {
        for (BiometricSettingsItem item : biometricsMap.values()) {
            item.setDefault(item.getBiometricType().getTypeId() == credentialType.getTypeId());
        }
    }

    /**
     * Stores the requested type and then reloads the map. The default itself is applied in
     * setNewDefaultBiometric() once the map callback runs.
     */
    public void setNewDefaultBiometric(NewDefaultBiometricInput newDefaultBiometricInput) {

        if (newDefaultBiometricInput != null) {
            biometricSettingsManagerModel = new BiometricSettingsModel(this);
            componentTag = newDefaultBiometricInput.getComponentTag();
            credentialType = newDefaultBiometricInput.getBiometricType();

            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            isSetDefaultBiometricRequest = true;

            biometricSettingsManagerModel.getSettingsMap();
        } else {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onSetNewDefaultBiometricFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    private void setNewDefaultBiometric() {

        CredentialType credentialType;
        // Any type other than the three biometric ones is matched as PASSWORD. No biometric entry
        // has that type id, so such a request clears every biometric default flag.
        // setDefaultCredential below still receives the original type.
        switch (this.credentialType) {
            case FINGERPRINT:
                credentialType = CredentialType.FINGERPRINT;
                break;
            case FACE_RECOGNITION:
                credentialType = CredentialType.FACE_RECOGNITION;
                break;
            case VOICE_RECOGNITION:
                credentialType = CredentialType.VOICE_RECOGNITION;
                break;
            default:
                credentialType = CredentialType.PASSWORD;
                break;
        }
        setBiometricAsDefault(credentialType);
        // The map is saved before the model's default credential is changed, and success is
        // reported after both.
        biometricSettingsManagerModel.saveSettingsMap(biometricsMap);
        biometricSettingsManagerModel.setDefaultCredential(this.credentialType);
        getViewState().onSetNewDefaultBiometricSuccess();
    }


    private void updateBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> map) {
        // A map that already holds three entries is returned unchanged and is not saved again.
        if (map.size() == 3) {
            return;
        }
        // Only allowed types that are missing are added. Entries for types no longer allowed are
        // kept. For example, a saved {VOICE_RECOGNITION} with face allowed gains FACE_RECOGNITION.
        if (Reprint.isHardwarePresent() & isFingerprintAllowed) {
            if (!map.containsKey(CredentialType.FINGERPRINT))
                map.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
        }
        if (isVoiceRecognitionAllowed) {
            if (!map.containsKey(CredentialType.VOICE_RECOGNITION))
                map.put(CredentialType.VOICE_RECOGNITION, new BiometricSettingsItem(CredentialType.VOICE_RECOGNITION, false, false, false));
        }
        if (isFacialRecognitionAllowed) {
            if (!map.containsKey(CredentialType.FACE_RECOGNITION))
                map.put(CredentialType.FACE_RECOGNITION, new BiometricSettingsItem(CredentialType.FACE_RECOGNITION, false, false, false));
        }

        // The map is saved whenever this point is reached, even if nothing was added.
        biometricSettingsManagerModel.saveSettingsMap(map);
    }

}
