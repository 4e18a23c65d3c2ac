/*
 * Runs a multi-step login. It first checks permissions, then validates the username and
 * credentials locally, then calls LoginModel.login. On success it copies user profiles, user type
 * flags and menus from the response into the SessionInformation singleton before notifying the
 * view. The view passed to doLoginMultiStep is stored and receives most results, while the
 * mandatory-permission invalidation callback goes through getViewState instead. Local validation
 * failures go through onLoginFailed, so they reach the view the same way server failures do. The
 * state doLoginMultiStep stores is read later by the permission listener and the login callbacks,
 * so it must run before any of them.
 */
package com.obledor.android.core.features.presenters.login;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.MultiStepLoginView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MultiStepLoginPresenter extends BasePresenter<MultiStepLoginView> implements LoginModel.LoginListener {
    /**
     * Each key is used as both code and message of the ErrorObj built for a local validation
     * failure, with INVALID_DATA_ERROR_TYPE as its type.
     */
    public static final String ERROR_EMPTY_CREDENTIAL_TYPE = "errorEmptyCredentialType";
    public static final String ERROR_EMPTY_PASSWORD = "errorEmptyPassword";
    public static final String ERROR_EMPTY_USERNAME = "errorEmptyUserName";
    public static final String INVALID_DATA_ERROR_TYPE = "INVALID_DATA";

    private static final String TAG = MultiStepLoginPresenter.class.getSimpleName();

    /**
     * This field and the four below are set by doLoginMultiStep and read later by the permission
     * listener and the login callbacks; each call replaces the values of any earlier call.
     */
    private LoginModel loginModel;
    private List<AuthCredential> authCredentials;
    private String username;
    private Integer componentTag;
    private MultiStepLoginView multiStepLoginView;

    /**
     * @param multiStepLoginView     The view instance
     * @param loginPresenterInput The object that represents the input information required to call this operation
     *                               <p>
     *                               Login Multi Step operation
     */
    public void doLoginMultiStep(final MultiStepLoginView multiStepLoginView, LoginPresenterInput loginPresenterInput) {

        this.multiStepLoginView = multiStepLoginView;
        // The input must not be null: it is dereferenced here before any view callback, so a null
        // input throws.
        componentTag = loginPresenterInput.getComponentTag();
        username = loginPresenterInput.getUsername();
        authCredentials = loginPresenterInput.getAuthCredentials();

        // The model is tied to the input's component tag, the same tag the callbacks check for
        // pending tasks.
        loginModel = new LoginModel(this, null, null, loginPresenterInput.getComponentTag());

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String status, List<String> mandatoryPermissionList) {

                // Both mandatory-permission callbacks wrap the status in an ErrorObj with the
                // permissions error code; a denial goes to the view passed in, an invalidation to
                // getViewState.
                ErrorObj error = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, status, null, false);

                multiStepLoginView.onMandatoryPermissionsFailed(status, error, mandatoryPermissionList);
            }

            @Override
            public void userInvalidateMandatoryPermission(String status, List<String> mandatoryPermissionList) {

                ErrorObj error = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, status, null, false);

                getViewState().userInvalidateMandatoryPermission(status, error, mandatoryPermissionList);
            }

            @Override
            public void onPermissionsValid() {
                // Checks run in order: username first, then each credential in list order, and the
                // first failure reports and stops, so at most one error is sent; for example, a
                // password credential with an empty password followed by one with a null type
                // gives only ERROR_EMPTY_PASSWORD. TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(username)) {
                    onLoginFailed(ERROR_EMPTY_USERNAME, new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true));
                } else {
                    // A null or empty credential list skips the credential checks and goes
                    // straight to login.
                    if (authCredentials != null && authCredentials.size() > 0) {
                        for (AuthCredential authCredential : authCredentials) {
                            // Credentials whose type is not the password type pass unchecked; only
                            // a missing type id is rejected.
                            if (authCredential.getAccessCodeTypeId() != null) {
                                if (CredentialType.PASSWORD.equals(authCredential.getAccessCodeTypeId().intValue())) {
                                    if (TextUtils.isEmpty(authCredential.getPassword())) {
                                        onLoginFailed(ERROR_EMPTY_PASSWORD, new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true));
                                        return;
                                    }
                                }
                            } else {
                                onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true));
                                return;
                            }
                        }
                    }
                    // Reached only when every check passed; the model reports back through
                    // onLoginFailed or onLoginSuccess.
                    loginModel.login(null, loginPresenterInput);
                }
            }
        };
        // Location permissions are registered as optional; only onPermissionsValid goes on to
        // validation and login, so a mandatory-permission problem ends the flow in the listener.
        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
        // Hides loading only when BaseModel reports no pending tasks for the stored tag; the
        // failure is forwarded either way.
        if (!BaseModel.existPendingTasks(componentTag))
            multiStepLoginView.hideLoading();

        multiStepLoginView.onLoginFailed(errorMessage, errorObj);
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            multiStepLoginView.hideLoading();

        if (response != null && response.body() != null) {
            //##########---set userProfiles on SessionInformation class---##########
            if (response.body().getStatus() != null && response.body().getResult() != null) {
                // Session data is written only for the exact, case-sensitive status "Ok" with a
                // non-null result.
                if (response.body().getStatus().equals("Ok")) {
                    if (response.body().getResult().getUserProfiles() != null) {
                        //save user profiles on SessionInformation class
                        SessionInformation.getSingleton().setUserProfiles(new ArrayList<>(response.body().getResult().getUserProfiles()));
                        if (response.body().getResult().getUserProfiles().size() > 1) {
                            SessionInformation.getSingleton().setSingleProfile(false);
                        } else if (response.body().getResult().getUserProfiles().size() == 1) {
                            SessionInformation.getSingleton().setSingleProfile(true);
                        }
                    }

                    //##########---set isCorporate and aliasType on SessionInformation class---##########
                    if (response.body().getResult().getUserType() != null) {
                        // Each user type field is written only when present, so a missing field
                        // keeps its earlier session value.
                        if (response.body().getResult().getUserType().getCorporate() != null)
                            SessionInformation.getSingleton().setIsCorporate(response.body().getResult().getUserType().getCorporate());
                        if (response.body().getResult().getUserType().getAliasType() != null)
                            SessionInformation.getSingleton().setAliasType(response.body().getResult().getUserType().getAliasType());
                    }

                    //##########---set default setMenus on SessionInformation class---##########
                    if (response.body().getResult().getMenus() != null && response.body().getResult().getMenus().size() != 0) {
                        //setMenus menu on SessionInformation class
                        SessionInformation.getSingleton().setMenus(new ArrayList<>(response.body().getResult().getMenus()));
                    }
                }
            }
            // The body reaches the view whether or not the session was updated, including for a
            // status other than "Ok"; menus are stored only when the list is non-empty, so an
            // empty list keeps the earlier menus.
            multiStepLoginView.onLoginSuccess(response.body());
        } else {
            // A null response or body becomes a failure with code "8" and the generic server error
            // message, sent straight to the view without going through onLoginFailed.
            ErrorObj errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            multiStepLoginView.onLoginFailed(errorObj.getMessage(), errorObj);
        }
    }
}
