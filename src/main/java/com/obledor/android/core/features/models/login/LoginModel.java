/*
 * Sends the login request and the related pre-login requests over NetworkService and passes each
 * reply to the matching listener interface; those requests are security configurations, alias
 * credentials, security-question status and answers, two-factor codes and password recovery. Each
 * public entry point builds its request and runs it through BaseModel's executeTask. Login passes
 * the model itself as the callback, and every other entry point passes a new anonymous callback
 * that forwards to its listener. login keeps the username, component tag and credentials in
 * fields, and the success handler reads them back to detect a user change, fill the session
 * singleton, save the custom-login user and record the access code flags in ConfigData. Each
 * constructor sets only some listeners and only some create the location service, so an instance
 * should only run the requests its constructor prepared it for.
 */
package com.obledor.android.core.features.models.login;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.settings.AppSettingsModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.CheckUserSecurityQuestionStatusInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.login.UserLoginQuestionsInput;
import com.obledor.android.core.model.input.login.ValidateSecurityQuestionInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.login.RequestAliasAvailableCredentials;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.request.login.RequestTwoFactorAuthentication;
import com.obledor.android.core.model.network.request.login.RequestUserLoginQuestions;
import com.obledor.android.core.model.network.request.login.RequestUserSecurityQuestionStatus;
import com.obledor.android.core.model.network.request.login.RequestValidateSecurityQuestion;
import com.obledor.android.core.model.network.request.passwordRecovery.RequestPasswordRecovery;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.LocationService;
import com.obledor.com.bt.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoginModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseLogin> {

    /**
     * Tag of the requesting component; login and requestPasswordRecovery overwrite it from their
     * input, while the other entry points read the tag from their input directly.
     */
    private Integer componentTag;
    /**
     * A listener is only set by the constructors that take it, and its callback calls it directly,
     * so it must be non-null before its request is sent.
     */
    private LoginListener loginListener;
    private TwoFactorAuthenticationListener twoFactorAuthenticationListener;
    private AliasAvailableCredentialsListener aliasCredentialsListener;
    private SecurityConfigurationsListener securityConfigurationsListener;
    private UserLoginQuestionsListener userLoginQuestionsListener;
    private CheckUserSecurityQuestionStatusListener checkSecurityQuestionListener;
    private ValidateSecurityQuestionListener validateSecurityQuestionListener;
    private PasswordRecoveryListener passwordRecoveryListener;
    /**
     * Set by login and requestPasswordRecovery; it is the key for password encryption and is read
     * again by onTaskSuccess and storeAccessCodeTypes after the reply.
     */
    private String username;
    /**
     * Holds the caller's own credential objects from the last login or recovery input, whose
     * passwords get replaced by their encrypted form.
     */
    private List<AuthCredential> authCredentials;
    /**
     * Created only by the constructors that take a LoginListener or PasswordRecoveryListener;
     * updateLocation dereferences it, so login, recovery and alias lookups need one of those
     * constructors.
     */
    private LocationService locationService;
    /**
     * Coordinates copied into requests; they stay "0" until a location fix is read, and keep the
     * last fix when a later call finds none.
     */
    private String longitude = "0", latitude = "0";
    private BaseModelInterface<ResponseSecurityConfigurations> securityConfigurationsCallback;
    private BaseModelInterface<ResponseUserLoginQuestions> userLoginQuestionsCallback;
    /**
     * Reassigned by both checkUserSecurityQuestionStatus and validateSecurityQuestion, but each
     * request keeps the callback object it was handed, so a later call does not redirect an
     * earlier reply.
     */
    private BaseModelInterface<ResponseGenericConfirmation> securityQuestionCallback;
    private BaseModelInterface<ResponseGeneric> twoFactorAuthenticationCallback;
    private BaseModelInterface<ResponsePasswordRecovery> passwordRecoveryCallback;
    private BaseModelInterface<ResponseListGroupCredential> aliasCredentialsCallback;

    /**
     * Calls BaseModel's initGoogleApiClient and obtains the location manager from the application
     * context, so this instance can send coordinates.
     */
    public LoginModel(LoginListener loginListener) {
        this.loginListener = loginListener;
        initGoogleApiClient();
        locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
    }

    /**
     * Lets login, alias lookup and two-factor authentication run on one instance; the tag given
     * here is replaced by the input's tag as soon as login runs.
     */
    public LoginModel(LoginListener loginListener, AliasAvailableCredentialsListener aliasCredentialsListener, TwoFactorAuthenticationListener twoFactorAuthenticationListener, Integer componentTag) {
        this.loginListener = loginListener;
        this.aliasCredentialsListener = aliasCredentialsListener;
        this.twoFactorAuthenticationListener = twoFactorAuthenticationListener;
        this.componentTag = componentTag;
        initGoogleApiClient();
        locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
    }

    public LoginModel(LoginListener loginListener, AliasAvailableCredentialsListener aliasCredentialsListener) {
        this.loginListener = loginListener;
        this.aliasCredentialsListener = aliasCredentialsListener;
        initGoogleApiClient();
        locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
    }

    /**
     * This and the following single-listener constructors, except the password recovery one,
     * create no location service, and their requests send no coordinates.
     */
    public LoginModel(SecurityConfigurationsListener securityConfigurationsListener) {
        this.securityConfigurationsListener = securityConfigurationsListener;
    }

    public LoginModel(CheckUserSecurityQuestionStatusListener checkSecurityQuestionListener) {
        this.checkSecurityQuestionListener = checkSecurityQuestionListener;
    }

    public LoginModel(UserLoginQuestionsListener userLoginQuestionsListener) {
        this.userLoginQuestionsListener = userLoginQuestionsListener;
    }

    public LoginModel(ValidateSecurityQuestionListener validateSecurityQuestionListener) {
        this.validateSecurityQuestionListener = validateSecurityQuestionListener;
    }

    /**
     * Password recovery sends coordinates, so this constructor also obtains the location manager,
     * but it skips initGoogleApiClient.
     */
    public LoginModel(PasswordRecoveryListener passwordRecoveryListener) {
        this.passwordRecoveryListener = passwordRecoveryListener;
        locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
    }

    /**
     * Stores, as String booleans, whether the SMS and matrix access code types exist,
     * and stores the username as omnichannel code
     *
     * @param result The result object
     */
    private void storeAccessCodeTypes(ResponseLogin result) {
        // Both flags start false, so an empty access code list stores "false" for each; a list
        // holding only the SMS type stores "true" for SMS and "false" for matrix.
        boolean sms = false, matriz = false;

        // getAccessCodeTypes must be non-null, since its size is read on every pass.
        for (int i = 0; i < result.getResult().getAccessCodeTypes().size(); i++) {
            AccessCodeTypes accessCodeType = result.getResult().getAccessCodeTypes().get(i);
            // Only the SMS (21) and matrix card (29) ids are read; every other id is ignored.
            // Repeated ids only set the same flag again.
            if (accessCodeType.getAccessCodeTypeId() == CredentialType.SMS.getTypeId()) {
                sms = true;
            }
            if (accessCodeType.getAccessCodeTypeId() == CredentialType.MATRIX_CARD.getTypeId()) {
                matriz = true;
            }
        }
        ConfigData.setAccessCodeTypeMatriz(String.valueOf(matriz));
        ConfigData.setAccessCodeTypeSms(String.valueOf(sms));
        // This username becomes the stored omnichannel code that readOfflineAsset compares the
        // next login against.
        ConfigData.setOmnichannelCode(username);
    }

    /**
     * Clears nothing on the first login (no stored omnichannel code) or when the same username
     * logs in again; usernameOrigin must be non-null, which onTaskSuccess checks before calling.
     */
    private void readOfflineAsset(String usernameOrigin) {
        if (ConfigData.getOmnichannelCode() != null && !usernameOrigin.equals(ConfigData.getOmnichannelCode())) {
            // a different user logged in: clear the previous user's data
            clearSessionData();
        }
    }

    /**
     * Encrypts each non-null password inside the caller's credential objects, keyed by username,
     * then packs device data, the current IP and the coordinates from the last updateLocation into
     * the request; username and authCredentials must be set first.
     */
    private RequestPasswordRecovery buildPasswordRecoveryRequest() {
        if (authCredentials != null && authCredentials.size() > 0) {
            for (AuthCredential authCredential : authCredentials) {
                if (authCredential.getPassword() != null) {
                    authCredential.setPassword(FetchSecretTask.encryptPassword(authCredential.getPassword(), username));
                }
            }
        }

        return new RequestPasswordRecovery(
                new DeviceInfo(ConfigData.getDeviceId(),
                        DeviceIdentificationUtils.getDeviceName(), 1, ConfigData.getSyncPushToken()),
                username,
                NetworkUtils.getCurrentIp(),
                latitude,
                longitude,
                authCredentials);
    }

    /**
     * Reads longitude and latitude only when getLocation returns a fix; the listener is stopped in
     * either case.
     */
    private void updateLocation() {
        if (locationService.getLocation() != null) {
            longitude = locationService.getLongitude();
            latitude = locationService.getLatitude();
        }
        locationService.stopLocationListener();
    }

    /**
     * Reads username and customer name from the session, so onTaskSuccess must store them before
     * calling this.
     */
    private void saveCustomLoginUser() {
        String username = SessionInformation.getSingleton()
                .getUsername();
        String nick = SessionInformation.getSingleton()
                .getCustomerName();
        String customLoginValue = CustomLogin.getValue();
        int accCodeTypeId = 0;
        // A missing stored custom login value marks this session as the user's first login.
        if (customLoginValue == null) {
            SessionInformation.getSingleton().setFirstLogin(true);
        } else {
            SessionInformation.getSingleton().setFirstLogin(false);
        }
        // PIN wins over PASSWORD, and 0 stays when the session's alias credentials list neither;
        // credentials listing both PASSWORD and PIN save the PIN type id.
        if (hasAccessCodeType(CredentialType.PIN.getTypeId())) {
            accCodeTypeId = CredentialType.PIN.getTypeId();
        } else if (hasAccessCodeType(CredentialType.PASSWORD.getTypeId())) {
            accCodeTypeId = CredentialType.PASSWORD.getTypeId();
        }
        CustomLogin.addNewUser(username, nick, null, accCodeTypeId);
    }

    /**
     * Besides the session data, resets the default login credential type to PASSWORD and turns off
     * the widget, watch and device-authentication flags.
     */
    public void clearSessionData() {
        // readOfflineAsset calls this during a successful login when the username differs from the
        // stored one, before the new user's session data is written.
        CustomLogin.deleteUser();
        DataCacheData.setCachedMap(null);
        SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.PASSWORD);
        DataCacheData.setCachedList(null);
        DataCacheData.setCachedData(null);
        ConfigData.setProductsWidgetsEnabled(false);
        ConfigData.setFavouritesWidgetsEnabled(false);
        ConfigData.setWatchEnabled(false);
        ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
    }

    /**
     * Entry point for the login request
     *
     * @param customExtraHeaders customExtraHeaders
     * @param input              {@link LoginPresenterInput} with the activity request parameters
     */
    public void login(HashMap<String, String> customExtraHeaders, LoginPresenterInput input) {
        // These fields outlive the call: onTaskSuccess later uses username to detect a user change
        // and fill the session.
        username = input.getUsername();
        componentTag = input.getComponentTag();
        authCredentials = input.getAuthCredentials();
        // Stored before the request goes out, so it is set even when the login then fails.
        ConfigData.setConfigUsername(username);

        // Refreshes latitude and longitude, which the request below copies when it is built.
        updateLocation();
        Call<ResponseLogin> call;
        // Each non-null password is replaced by its encryption keyed on username; null passwords
        // and a null or empty list are sent unchanged.
        if (authCredentials != null && authCredentials.size() > 0) {
            for (AuthCredential authCredential : authCredentials) {
                if (authCredential.getPassword() != null) {
                    authCredential.setPassword(FetchSecretTask.encryptPassword(authCredential.getPassword(), username));
                }
            }
        }
        RequestLogin requestLogin = new RequestLogin(
                input.getExtendedProperties(),
                new DeviceInfo(
                        ConfigData.getDeviceId(),
                        DeviceIdentificationUtils.getDeviceName(),
                        1,
                        ConfigData.getSyncPushToken()),
                username,
                NetworkUtils.getCurrentIp(),
                latitude,
                longitude,
                authCredentials);

        // Login always passes false in the slot the other entry points fill with useCache.
        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                false).login(requestLogin);

        // Passes this model as the callback, whose onTaskSuccess and onTaskFailed below handle the
        // login reply with the fields set above.
        executeTask(componentTag, call, this, ResponseLogin.class);
    }

    /**
     * Follows login's steps: it records username, tag and credentials, stores the config username,
     * refreshes coordinates and encrypts passwords the same way, but replies go to
     * passwordRecoveryListener instead of the model's own callbacks.
     */
    public void requestPasswordRecovery(HashMap<String, String> customExtraHeaders, PasswordRecoveryPresenterInput input) {
        username = input.getUsername();
        componentTag = input.getComponentTag();
        authCredentials = input.getAuthCredentials();
        passwordRecoveryCallback = new BaseModelInterface<ResponsePasswordRecovery>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj err) {
                passwordRecoveryListener.onRequestPasswordRecoveryFailed(errorMessage, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePasswordRecovery> call, Response<ResponsePasswordRecovery> response) {
                passwordRecoveryListener.onRequestPasswordRecoverySuccess(response);
            }
        };

        ConfigData.setConfigUsername(username);

        updateLocation();

        Call<ResponsePasswordRecovery> call;
        // Must come after updateLocation, because the request copies latitude and longitude when
        // it is built.
        RequestPasswordRecovery requestPasswordRecovery = buildPasswordRecoveryRequest();

        // useCache is fixed to false here, as for login.
        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                false).requestPasswordRecovery(requestPasswordRecovery);

        executeTask(componentTag, call, passwordRecoveryCallback, ResponsePasswordRecovery.class);
    }

    /**
     * Entry point for the get security configuration request
     *
     * @param useCache           If the HTTP cache is used
     * @param customExtraHeaders customExtraHeaders
     * @param input              {@link BaseInput} with the activity request parameters
     */
    public void getSecurityConfigurations(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput input) {
        // Sends only the input's extended properties and honours the caller's useCache flag; the
        // reply reaches securityConfigurationsListener unprocessed.
        securityConfigurationsCallback = new BaseModelInterface<ResponseSecurityConfigurations>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj err) {
                securityConfigurationsListener.onGetSecurityConfigurationsFailed(errorMessage, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseSecurityConfigurations> call, Response<ResponseSecurityConfigurations> response) {
                securityConfigurationsListener.onGetSecurityConfigurationsSuccess(response);
            }
        };
        Call<ResponseSecurityConfigurations> call;

        RequestEmpty reqEmpty = new RequestEmpty(input.getExtendedProperties());

        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                useCache).getSecurityConfigurations(reqEmpty);

        executeTask(input.getComponentTag(), call, securityConfigurationsCallback, ResponseSecurityConfigurations.class);
    }

    /**
     * Entry point for the get Alias Available Credentials request
     *
     * @param useCache           If the HTTP cache is used
     * @param customExtraHeaders customExtraHeaders
     */
    public void getAliasAvailableCredentials(boolean useCache, HashMap<String, String> customExtraHeaders, AliasAvailableCredentialsInput input) {
        // The reply is forwarded unprocessed to aliasCredentialsListener; nothing is stored in the
        // session here.
        aliasCredentialsCallback = new BaseModelInterface<ResponseListGroupCredential>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj err) {
                aliasCredentialsListener.onGetAliasAvailableCredentialsFailed(errorMessage, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseListGroupCredential> call, Response<ResponseListGroupCredential> response) {
                aliasCredentialsListener.onGetAliasAvailableCredentialsSuccess(response);
            }
        };
        Call<ResponseListGroupCredential> call;

        // Coordinates are refreshed first because the request copies them when built.
        updateLocation();

        // Sends the alias value and its extended properties with device data, current IP and
        // coordinates, passing null for two request fields.
        RequestAliasAvailableCredentials req = new RequestAliasAvailableCredentials(input.getAliasValue(), null, NetworkUtils.getCurrentIp(), latitude, longitude, null,
                new DeviceInfo(ConfigData.getDeviceId(), DeviceIdentificationUtils.getDeviceName(), Integer.valueOf(1), ConfigData.getSyncPushToken()),
                input.getAliasExtendedProperties());

        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                useCache).getAliasAvailableCredentials(req);

        executeTask(input.getComponentTag(), call, aliasCredentialsCallback, ResponseListGroupCredential.class);
    }

    /**
     * Entry point for the check User Security Question Status request
     *
     * @param useCache           If the HTTP cache is used
     * @param customExtraHeaders customExtraHeaders
     */
    public void checkUserSecurityQuestionStatus(boolean useCache, HashMap<String, String> customExtraHeaders, CheckUserSecurityQuestionStatusInput input) {
        // Sends the user alias and extended properties; success and failure both go to
        // checkSecurityQuestionListener without touching session state.
        securityQuestionCallback = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj err) {
                checkSecurityQuestionListener.onCheckUserSecurityQuestionStatusFailed(errorMessage, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                checkSecurityQuestionListener.onCheckUserSecurityQuestionStatusSuccess(response);
            }
        };
        Call<ResponseGenericConfirmation> call;

        RequestUserSecurityQuestionStatus reqEmpty = new RequestUserSecurityQuestionStatus(input.getExtendedProperties(), input.getUserAlias());

        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                useCache).checkUserSecurityQuestionStatus(reqEmpty);

        executeTask(input.getComponentTag(), call, securityQuestionCallback, ResponseGenericConfirmation.class);
    }

    /**
     * Entry point for the two factor authentication request
     *
     * @param useCache           If the HTTP cache is used
     * @param customExtraHeaders customExtraHeaders
     */
    public void twoFactorAuthentication(boolean useCache, HashMap<String, String> customExtraHeaders, TwoFactorAuthenticationInput input) {
        twoFactorAuthenticationCallback = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj err) {
                twoFactorAuthenticationListener.onTwoFactorAuthenticationFailed(errorMessage, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                twoFactorAuthenticationListener.onTwoFactorAuthenticationSuccess(response);
            }
        };
        Call<ResponseGeneric> call;

        // Unlike login, passwords are encrypted with encryptPasswordInteractionID, which takes no
        // username, and the result is trimmed of surrounding whitespace before it replaces the
        // password in the caller's credential object.
        if (input.getAuthCredentials() != null && input.getAuthCredentials().size() > 0) {
            for (AuthCredential authCredential : input.getAuthCredentials()) {
                if (authCredential.getPassword() != null) {
                    authCredential.setPassword(FetchSecretTask.encryptPasswordInteractionID(authCredential.getPassword()).trim());
                }
            }
        }

        RequestTwoFactorAuthentication req = new RequestTwoFactorAuthentication(input.getExtendedProperties(), input.getAuthCredentials());

        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                useCache).twoFactorAuthentication(req);

        executeTask(input.getComponentTag(), call, twoFactorAuthenticationCallback, ResponseGeneric.class);
    }

    /**
     * Entry point for the User Security Questions request
     *
     * @param useCache           If the HTTP cache is used
     * @param customExtraHeaders customExtraHeaders
     */
    public void getUserLoginQuestions(boolean useCache, HashMap<String, String> customExtraHeaders, UserLoginQuestionsInput input) {
        // Sends the user alias; the questions come back unprocessed through
        // userLoginQuestionsListener.
        userLoginQuestionsCallback = new BaseModelInterface<ResponseUserLoginQuestions>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj err) {
                userLoginQuestionsListener.onGetUserLoginQuestionsFailed(errorMessage, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseUserLoginQuestions> call, Response<ResponseUserLoginQuestions> response) {
                userLoginQuestionsListener.onGetUserLoginQuestionsSuccess(response);
            }
        };
        Call<ResponseUserLoginQuestions> call;

        RequestUserLoginQuestions reqEmpty = new RequestUserLoginQuestions(input.getExtendedProperties(), input.getUserAlias());

        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                useCache).getUserLoginQuestions(reqEmpty);

        executeTask(input.getComponentTag(), call, userLoginQuestionsCallback, ResponseUserLoginQuestions.class);
    }

    /**
     * Entry point for the validate Security Question request
     *
     * @param useCache           If the HTTP cache is used
     * @param customExtraHeaders customExtraHeaders
     */
    public void validateSecurityQuestion(boolean useCache, HashMap<String, String> customExtraHeaders, ValidateSecurityQuestionInput input) {
        // Sends the answer and question key with device data, pointing the shared
        // securityQuestionCallback field at validateSecurityQuestionListener.
        securityQuestionCallback = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj err) {
                validateSecurityQuestionListener.onCheckValidateSecurityQuestionFailed(errorMessage, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                validateSecurityQuestionListener.onCheckValidateSecurityQuestionSuccess(response);
            }
        };

        Call<ResponseGenericConfirmation> call;

        RequestValidateSecurityQuestion reqEmpty = new RequestValidateSecurityQuestion(input.getExtendedProperties(), input.getAnswer(), input.getQuestionKey(),
                new DeviceInfo(ConfigData.getDeviceId(), DeviceIdentificationUtils.getDeviceName(), 1, ConfigData.getSyncPushToken()));

        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                useCache).validateSecurityQuestion(reqEmpty);

        executeTask(input.getComponentTag(), call, securityQuestionCallback, ResponseGenericConfirmation.class);
    }

    /**
     * Searches every credential group of the alias credentials stored in the session and returns
     * true at the first matching type id, false when none are stored or none match; groups listing
     * PASSWORD and SMS give true for the SMS id and false for PIN.
     */
    public boolean hasAccessCodeType(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailCreds = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailCreds != null) {
            for (GroupCredential group : aliasAvailCreds.getGroupCredentials()) {
                for (CredentialDescription cred : group.getListCredentials()) {
                    if (cred.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Only login failures arrive here, since the other requests use their own anonymous callbacks;
     * no session data is written on failure.
     */
    @Override
    public void onTaskFailed(String errorMessage, ErrorObj err) {
        loginListener.onLoginFailed(errorMessage, err);

    }

    @Override
    public void onTaskSuccess(Call<ResponseLogin> call, Response<ResponseLogin> response) {
        // With a null username the user-change check and the session username are skipped.
        if (username != null) {
            // Must run before storeAccessCodeTypes, which overwrites the stored omnichannel code
            // this check compares against.
            readOfflineAsset(username);
            SessionInformation.getSingleton().setUsername(username);
        }

        // response.body() must be non-null. A null result skips every session update, yet the
        // listener is still told the login succeeded.
        if (response.body().getResult() != null) {
            // A null or empty token keeps the previously stored account token.
            if (!TextUtils.isEmpty(response.body().getResult().getToken())) {
                ConfigData.setAccountToken(response.body().getResult().getToken());
            }
            SessionInformation.getSingleton().setCustomerId(response.body().getResult().getCustomerId());
            SessionInformation.getSingleton().setCustomerName(response.body().getResult().getName());
            SessionInformation.getSingleton().setLoginResult(response.body().getResult());

            UserProfile userProfile;
            // The saved last profile is cleared when its customer data id is not among the
            // returned profiles: saved id A with returned B and C clears it, while returned A and
            // B keeps it.
            if ((userProfile = SelectProfileModel.getLastProfile()) != null) {
                boolean exists = false;
                for (UserProfile profile : response.body().getResult().getUserProfiles()) {
                    if(profile.getCustomerDataId().equals(userProfile.getCustomerDataId())){
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    SelectProfileModel.saveLastProfile(null);
                }
            }

            // Runs after the username and customer name are placed in the session, which it reads
            // back.
            saveCustomLoginUser();
            storeAccessCodeTypes(response.body());

            // Starts loading credential types with an empty callback, so nothing here reacts to
            // its outcome.
            new AppSettingsModel(() -> {
            }).loadCredentialTypes();
        }
        loginListener.onLoginSuccess(response);

    }

    /**
     * Each listener interface pairs a failure call carrying the error message and ErrorObj with a
     * success call that receives the whole Retrofit response.
     */
    public interface SecurityConfigurationsListener {
        void onGetSecurityConfigurationsFailed(String errorMessage, ErrorObj err);

        void onGetSecurityConfigurationsSuccess(Response<ResponseSecurityConfigurations> response);
    }

    public interface UserLoginQuestionsListener {
        void onGetUserLoginQuestionsFailed(String errorMessage, ErrorObj err);

        void onGetUserLoginQuestionsSuccess(Response<ResponseUserLoginQuestions> response);
    }

    public interface CheckUserSecurityQuestionStatusListener {
        void onCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj err);

        void onCheckUserSecurityQuestionStatusSuccess(Response<ResponseGenericConfirmation> response);
    }

    public interface ValidateSecurityQuestionListener {
        void onCheckValidateSecurityQuestionFailed(String errorMessage, ErrorObj err);

        void onCheckValidateSecurityQuestionSuccess(Response<ResponseGenericConfirmation> response);
    }

    public interface AliasAvailableCredentialsListener {
        void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj err);

        void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response);
    }

    public interface TwoFactorAuthenticationListener {
        void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj err);

        void onTwoFactorAuthenticationSuccess(Response<ResponseGeneric> response);
    }

    public interface PasswordRecoveryListener {
        void onRequestPasswordRecoveryFailed(String errorMessage, ErrorObj err);

        void onRequestPasswordRecoverySuccess(Response<ResponsePasswordRecovery> response);
    }

    /**
     * onLoginSuccess is called after the session, config and profile updates in onTaskSuccess.
     */
    public interface LoginListener {
        void onLoginFailed(String errorMessage, ErrorObj err);

        void onLoginSuccess(Response<ResponseLogin> response);
    }
}
