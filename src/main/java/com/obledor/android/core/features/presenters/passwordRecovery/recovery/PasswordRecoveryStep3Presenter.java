/*
 * Runs the third password-recovery step: it requests a recovery token by SMS, submits the final
 * recovery through LoginModel, and forwards each result to the view. Each token request uses a new
 * local RecoverTokenModel. Recovery builds a new LoginModel and keeps it in a field, because the
 * permission listener reads it later. All callbacks share the componentTag from the latest request
 * and hide loading only when no tasks remain pending for it. The recovery request is sent only
 * after the permission check reports success, and a successful body is wrapped in
 * PasswordRecoveryOutput before it reaches the view.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import android.Manifest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.models.passwordRecovery.RecoverTokenModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep3View;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PasswordRecoveryStep3Presenter extends BasePresenter<PasswordRecoveryStep3View> implements RecoverTokenModel.RecoverTokenListener, LoginModel.LoginListener, LoginModel.PasswordRecoveryListener {

    private static final String TAG = PasswordRecoveryStep3Presenter.class.getSimpleName();
    private Integer componentTag;
    /**
     * Replaced on every doLoginRecoverPassword call, and read by that call's permission listener
     * when the check succeeds.
     */
    private LoginModel loginModel;

    /**
     * Builds a new map on every call with the single entry "1" mapped to "Answers", so a caller
     * changing its map does not affect later calls.
     */
    private static HashMap<String, String> getRegistrationHashMap() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("1", "Answers");
        return stringHashMap;
    }

    public void sendRecoverSms(Integer componentTag) {

        this.componentTag = componentTag;

        // Kept local, so each SMS request gets a fresh model and nothing carries over between
        // requests.
        RecoverTokenModel recoverTokenModel = new RecoverTokenModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // No headers are passed with the token request.
        recoverTokenModel.sendRecoverToken(componentTag, false, null);
    }

    @Override
    public void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSendRecoverTokenFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetSendRecoverTokenSuccess(Response<ResponseGenericConfirmation> sendRecoverTokenResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response becomes a null body for the view rather than being dropped.
        if (sendRecoverTokenResponse != null) {
            getViewState().onGetSendRecoverTokenSuccess(sendRecoverTokenResponse.body());
        } else {
            getViewState().onGetSendRecoverTokenSuccess(null);
        }
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onLoginFailed(errorMessage, errorObj);
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> responseLogin) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (responseLogin != null) {
            getViewState().onLoginSuccess(responseLogin.body());
        } else {
            getViewState().onLoginSuccess(null);
        }
    }

    @Override
    public void onRequestPasswordRecoveryFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Failures of the recovery request arrive through the PasswordRecoveryListener callback
        // and are reported to the view's onRecoverPasswordFailed.
        getViewState().onRecoverPasswordFailed(errorMessage, errorObj);
    }

    @Override
    public void onRequestPasswordRecoverySuccess(Response<ResponsePasswordRecovery> responseRecoveryPassword) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body is wrapped in PasswordRecoveryOutput. A null Response reaches the view as null,
        // not as an empty output object.
        if (responseRecoveryPassword != null) {
            getViewState().onRecoverPasswordSuccess(new PasswordRecoveryOutput(responseRecoveryPassword.body()));
        } else {
            getViewState().onRecoverPasswordSuccess(null);
        }
    }

    public void doLoginRecoverPassword(final PasswordRecoveryPresenterInput passwordRecoveryPresenterInput) {

        // The input must be non-null, because its tag is read here first; it is stored before the
        // pending-task check so the callbacks compare against this request's tag.
        this.componentTag = passwordRecoveryPresenterInput.getComponentTag();

        // The cast gives the argument the static type PasswordRecoveryListener, which fixes the
        // listener type handed to the constructor even though this class also implements
        // LoginListener.
        loginModel = new LoginModel((LoginModel.PasswordRecoveryListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // The first argument is null; all the request data comes from the presenter input
                // captured by the listener.
                loginModel.requestPasswordRecovery(null, passwordRecoveryPresenterInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String permissionId, List<String> permissionIDsNeverAskAgain) {

            }

            @Override
            public void userInvalidateMandatoryPermission(String tag, List<String> permissions) {

            }
        };

        // Loading is already shown, but nothing is sent yet; the recovery request starts from
        // onPermissionsValid once the check passes.
        getValidatePermissions()
                .setListener(permissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * Public access to the static map builder; each call returns a separate map.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        return getRegistrationHashMap();
    }

}
