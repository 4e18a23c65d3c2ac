/*
 * Enrolls, activates or deactivates one biometric credential and reports the result to the view.
 * changeBiometricStatus stores the request's tag, type, payload and status type in fields, then
 * asks BiometricSettingsModel for the saved settings map. When the map arrives,
 * onGetBiometricSettingsItemMap picks a branch from the status type and sends either a register
 * request (empty data for ENROLL, encrypted data for ACTIVATE) or a delete request. The register
 * and delete callbacks update the active and default flags in the cached map, save it through the
 * same model instance, and call the view. Each later step reads the fields set by
 * changeBiometricStatus, so those fields must stay as they are until the register or delete
 * callback arrives.
 */
package com.obledor.android.core.features.presenters.biometric;

import android.Manifest;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.BiometricSettingsModel;
import com.obledor.android.core.features.models.biometric.DeleteBiometricAccessModel;
import com.obledor.android.core.features.models.biometric.RegisterBiometricAccessModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.settings.ChangeBiometricStatusInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Listens to three models: the settings model for the saved map, and the register and delete
 * models for the server calls. Each model is built with this presenter, so its results come back
 * through the overridden callbacks below.
 */
public class BiometricSettingsDetailsPresenter extends BasePresenter<BiometricSettingsDetailsView> implements BiometricSettingsModel.BiometricSettingsListener, RegisterBiometricAccessModel.RegisterBiometricAccessListener, DeleteBiometricAccessModel.DeleteBiometricAccessListener {

    public static final String TAG = "BiometricSettingsDetailsPresenter";
    /**
     * Set from each incoming input. It is checked against BaseModel's pending tasks and passed
     * into the register and delete inputs.
     */
    private Integer componentTag;
    /**
     * Base64 payload from the input. activateBiometric encrypts it for face and voice; fingerprint
     * does not use it.
     */
    private String activateBiometricData = null;
    /**
     * Selects which map entry the callbacks change and which type is sent to the server.
     */
    private CredentialType credentialType;
    /**
     * Read by onGetBiometricSettingsItemMap to choose between enroll, activate and deactivate.
     */
    private ChangeBiometricStatusInput.BiometricStatusType biometricStatusType;
    /**
     * Map cached when the model returns it. The callbacks change flags on it and save it back.
     */
    private HashMap<CredentialType, BiometricSettingsItem> biometricsMap;
    /**
     * Replaced on each changeBiometricStatus call and kept, because the register and delete
     * callbacks use it later to save the map and to reset the default credential.
     */
    private BiometricSettingsModel biometricSettingsManagerModel;

    public void changeBiometricStatus(ChangeBiometricStatusInput biometricStatusDetailsInput) {

        if (biometricStatusDetailsInput != null) {
            componentTag = biometricStatusDetailsInput.getComponentTag();
            credentialType = biometricStatusDetailsInput.getBiometricType();
            activateBiometricData = biometricStatusDetailsInput.getBase64Data();
            biometricStatusType = biometricStatusDetailsInput.getBiometricStatusType();

            // Loading is shown only when BaseModel reports no pending task for this tag.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();

            // The network request is not sent here. It waits until the settings map arrives in
            // onGetBiometricSettingsItemMap, so the callbacks can work on a loaded map.
            biometricSettingsManagerModel = new BiometricSettingsModel(this);
            biometricSettingsManagerModel.getSettingsMap();
        } else {

            // A null input fails with code "5" and the invalid-input text. No fields are changed,
            // so they keep the previous request's values.
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onChangeBiometricStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }

    }

    @Override
    public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> map) {

        // A null map ends the flow: no request is sent and the view gets no callback.
        if (map != null) {
            biometricsMap = map;
            switch (biometricStatusType) {
                case ENROLL:
                    // Enrollment sends an empty data string. Whether anything becomes active is
                    // decided later from the server result.
                    registerNewBiometricAccessCode("");
                    break;
                case ACTIVATE:
                    activateBiometric();
                    break;
                case DEACTIVATE:
                    // The local check key is deleted only once the server delete succeeds.
                    deactivateBiometric();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGetDefaultBiometric(CredentialType credentialType) {

    }

    /**
     * Used for both ENROLL and ACTIVATE. The caller's message and the other fields are kept, and
     * only the code is replaced with the activation error code. A null errorObj is replaced by a
     * new one that carries just that code.
     */
    @Override
    public void onRegisterNewBiometricAccessFailed(String error, ErrorObj errorObj) {

        if (errorObj != null) {
            errorObj.setCode(ErrorCodeConstants.BiometricActivationCodeError);
        } else {
            errorObj = new ErrorObj(ErrorCodeConstants.BiometricActivationCodeError, null, null, null, false);
        }
        getViewState().onChangeBiometricStatusFailed(error, errorObj);
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {
        // A null response is ignored; only a received but unusable response is reported as failure
        boolean hasFail = false;
        // hasFail starts as true once a response exists, and only branches that finish the flow
        // reset it. A null body, a false isSuccess, an unparseable result, or a face result with
        // Activate false all fall through to the code "19" failure. For example, face with
        // {"Token":"t","Activate":false} reports failure, while voice with the same result reports
        // success with activate false.
        if (response != null) {
            hasFail = true;
            if (response.body() != null && response.body().getResult().getIsSuccess()) {
                // Fingerprint ignores the result payload: any successful response marks it active
                // and default. This relies on the cached map having a FINGERPRINT entry.
                if (credentialType == CredentialType.FINGERPRINT) {
                    biometricsMap.get(CredentialType.FINGERPRINT).setActive(true);
                    setBiometricAsDefault(CredentialType.FINGERPRINT);
                    biometricSettingsManagerModel.saveSettingsMap(biometricsMap);

                    getViewState().onChangeBiometricStatusSuccess(new ChangeBiometricStatusOutput(true, null, credentialType));
                    hasFail = false;

                } else {
                    // parseResultToObject returns null when the result cannot be read, which
                    // leaves hasFail true.
                    AccessCodeResultObject accessCodeResultObj = parseResultToObject(response.body().getResult().getResult());
                    if (accessCodeResultObj != null) {
                        // Voice always reports success with the server's Activate flag and token.
                        // Only the change to the map and its save depend on Activate being true.
                        if (credentialType == CredentialType.VOICE_RECOGNITION) {
                            if (accessCodeResultObj.getActivate()) {
                                biometricsMap.get(CredentialType.VOICE_RECOGNITION).setActive(true);
                                setBiometricAsDefault(CredentialType.VOICE_RECOGNITION);
                                biometricSettingsManagerModel.saveSettingsMap(biometricsMap);
                            }
                            getViewState().onChangeBiometricStatusSuccess(new ChangeBiometricStatusOutput(accessCodeResultObj.getActivate(), accessCodeResultObj.getToken(), credentialType));
                            hasFail = false;
                        } else if (credentialType == CredentialType.FACE_RECOGNITION) {
                            if (accessCodeResultObj.getActivate()) {
                                biometricsMap.get(CredentialType.FACE_RECOGNITION).setActive(true);
                                setBiometricAsDefault(CredentialType.FACE_RECOGNITION);
                                biometricSettingsManagerModel.saveSettingsMap(biometricsMap);
                                getViewState().onChangeBiometricStatusSuccess(new ChangeBiometricStatusOutput(accessCodeResultObj.getActivate(), accessCodeResultObj.getToken(), credentialType));
                                hasFail = false;
                            }
                        } else {
                            // Any other credential type with a parseable result ends with no view
                            // callback at all.
                            hasFail = false;
                        }


                    }
                }
            }
        }
        if (hasFail) {
            ErrorObj errorObj = new ErrorObj(
                    "19",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onChangeBiometricStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Mirrors the register failure handler, but sets the deactivation error code.
     */
    @Override
    public void onDeleteBiometricAccessFailed(String error, ErrorObj errorObj) {
        if (errorObj != null) {
            errorObj.setCode(ErrorCodeConstants.BiometricDeactivationCodeError);
        } else {
            errorObj = new ErrorObj(ErrorCodeConstants.BiometricDeactivationCodeError, null, null, null, false);
        }
        getViewState().onChangeBiometricStatusFailed(error, errorObj);
    }

    @Override
    public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response) {

        // Any non-null body counts as success, without looking inside it. Each case clears the
        // item's active and default flags in the cached map.
        if (response.body() != null) {
            switch (this.credentialType) {
                case FINGERPRINT:
                    // Only fingerprint also removes the local keystore check key.
                    NewKeyStoreHelper.getInstance().deleteCheckKey();
                    biometricsMap.get(CredentialType.FINGERPRINT).setActive(false);
                    if (biometricsMap.get(CredentialType.FINGERPRINT).isDefault()) {
                        biometricsMap.get(CredentialType.FINGERPRINT).setDefault(false);
                    }
                    break;
                case FACE_RECOGNITION:
                    biometricsMap.get(CredentialType.FACE_RECOGNITION).setActive(false);
                    if (biometricsMap.get(CredentialType.FACE_RECOGNITION).isDefault()) {
                        biometricsMap.get(CredentialType.FACE_RECOGNITION).setDefault(false);
                    }
                    break;
                case VOICE_RECOGNITION:
                    biometricsMap.get(CredentialType.VOICE_RECOGNITION).setActive(false);
                    if (biometricsMap.get(CredentialType.VOICE_RECOGNITION).isDefault()) {
                        biometricsMap.get(CredentialType.VOICE_RECOGNITION).setDefault(false);
                    }
                    break;
            }
            // If the session's default login type is the one being removed, the model's default
            // credential falls back to PASSWORD before the map is saved.
            if (SessionInformation.getSingleton().getDefaultLoginCredentialType() == this.credentialType) {
                biometricSettingsManagerModel.setDefaultCredential(CredentialType.PASSWORD);
            }
            biometricSettingsManagerModel.saveSettingsMap(biometricsMap);
            // Success for a deactivation carries activate false and an empty token.
            getViewState().onChangeBiometricStatusSuccess(new ChangeBiometricStatusOutput(false, "", this.credentialType));
        } else {

            // A null body fails with code "20" and an empty message string, while the ErrorObj
            // still holds the invalid-input text.
            ErrorObj errorObjInvalidInput = new ErrorObj(
                    "20",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onChangeBiometricStatusFailed("", errorObjInvalidInput);
        }
    }

    /**
     * Adapts ValidatePermissions outcomes to view callbacks. Both denial paths build code "13"
     * with the message they receive. A valid result hands the credential type back so the view
     * knows which type passed.
     */
    private void checkForPermissions(final CredentialType credentialType) {
        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void userInvalidateMandatoryPermission(String errorMessage, List<String> deniedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj(
                        "13",
                        null,
                        errorMessage,
                        null,
                        false);
                getViewState().userInvalidateMandatoryPermission(errorMessage, errorObj, deniedMandatoryPermissions);
            }

            @Override
            public void onMandatoryPermissionDenied(String errorMessage, List<String> deniedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj(
                        "13",
                        null,
                        errorMessage,
                        null,
                        false);
                getViewState().onMandatoryPermissionsFailed(errorMessage, errorObj, deniedMandatoryPermissions);
            }

            @Override
            public void onPermissionsValid() {
                getViewState().onMandatoryPermissionsSuccess(credentialType);
            }
        };

        // Any type other than face or voice, fingerprint included, leaves this array empty.
        String[] mandatoryPermissions = new String[0];

        switch (credentialType) {
            case FACE_RECOGNITION:
                mandatoryPermissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                break;
            case VOICE_RECOGNITION:
                mandatoryPermissions = new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                break;
        }
        // The listener is set before checkPermissions, so the results go to the listener built
        // above.
        getValidatePermissions().
                setListener(listener).
                addMandatoryPermissions(mandatoryPermissions).
                checkPermissions();
    }


    /**
     * Stores only the component tag. The credential type is passed straight to the check, so the
     * fields used by changeBiometricStatus stay as they were. A null input is reported through the
     * status-change failure callback.
     */
    public void checkBiometricPermission(CheckBiometricPermissionInput checkBiometricPermissionInput) {
        if (checkBiometricPermissionInput != null) {
            componentTag = checkBiometricPermissionInput.getComponentTag();
            checkForPermissions(checkBiometricPermissionInput.getBiometricType());
        } else {

            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onChangeBiometricStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }

    }

    /**
     * Creates the keystore keys for this type if they are missing. A creation exception is only
     * logged, so activation goes on to encryption regardless.
     */
    private void checkKeyStoreTypeExistance(KeyStoreType keyStoreType) {
        if (!NewKeyStoreHelper.getInstance().keyExists(keyStoreType)) {
            try {
                NewKeyStoreHelper.getInstance().createKeys(keyStoreType);
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
    }

    /**
     * Fingerprint makes sure its key exists and then encrypts with that key's public part. Face,
     * voice and any other type encrypt the stored base64 payload. Either result becomes the data
     * of the register request.
     */
    private void activateBiometric() {
        String result;
        switch (this.credentialType) {
            case FINGERPRINT:
                checkKeyStoreTypeExistance(KeyStoreType.FINGERPRINT_KEY);
                result = FetchSecretTask.encryptPasswordInteractionIDPublicKey(KeyStoreType.FINGERPRINT_KEY);
                break;
            case FACE_RECOGNITION:
            case VOICE_RECOGNITION:
            default:
                result = FetchSecretTask.encryptPasswordInteractionID(activateBiometricData);
                break;
        }
        registerNewBiometricAccessCode(result);


        // The map is saved here without changes. The active flag is set later, in
        // onRegisterNewBiometricAccessSuccess.
        biometricSettingsManagerModel.saveSettingsMap(biometricsMap);
    }

    /**
     * Compares type ids so that the matching item gets default true and every other item gets
     * false. For example, {FINGERPRINT, VOICE_RECOGNITION} with VOICE_RECOGNITION leaves only
     * voice as default.
     */
    private void setBiometricAsDefault(CredentialType credentialType) {
        for (BiometricSettingsItem item : biometricsMap.values()) {
            item.setDefault(item.getBiometricType().getTypeId() == credentialType.getTypeId());
        }
    }

    /**
     * The delete input carries the tag, the device id and the numeric type id. The model then
     * calls back onDeleteBiometricAccessSuccess or onDeleteBiometricAccessFailed.
     */
    private void deactivateBiometric() {

        DeleteBiometricAccessModel deleteModel = new DeleteBiometricAccessModel(this);
        deleteModel.deleteBiometricAccess(false, null, new DeleteBiometricAccessCodeInput(componentTag, null, ConfigData.getDeviceId(), credentialType.getTypeId()));
    }

    /**
     * Holds the "Token" and "Activate" values read from the register result JSON.
     */
    private class AccessCodeResultObject {
        private String token;
        private Boolean activate;

        public Boolean getActivate() {
            return activate;
        }

        public String getToken() {
            return token;
        }

        public void setActivate(Boolean activate) {
            this.activate = activate;
        }


        public void setToken(String token) {
            this.token = token;
        }

        AccessCodeResultObject(String token, Boolean activate) {
            this.token = token;
            this.activate = activate;
        }
    }

    /**
     * Requires a JSON object with a "Token" string and an "Activate" boolean. Any throwable, such
     * as a missing key or text that is not JSON, is caught and gives null.
     */
    private AccessCodeResultObject parseResultToObject(String jsonData) {
        AccessCodeResultObject accessCodeResultObject = null;

        try {
            JSONObject json = new JSONObject(jsonData);
            accessCodeResultObject = new AccessCodeResultObject(json.getString("Token"), json.getBoolean("Activate"));
        } catch (Throwable t) {
        }
        return accessCodeResultObject;
    }

    /**
     * Builds a new model each time, with this presenter as listener, so the result arrives in one
     * of the onRegisterNewBiometricAccess callbacks.
     */
    private void registerNewBiometricAccessCode(String data) {
        RegisterBiometricAccessModel registerBiometricAccessModel = new RegisterBiometricAccessModel(this);
        registerBiometricAccessModel.registerBiometricAccess(
                false,
                null,
                new RegisterNewBiometricAccessCodeInput(componentTag, null, data, ConfigData.getDeviceId(), credentialType)
        );
    }


}
