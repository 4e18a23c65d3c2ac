/*
 * Drives the first password-recovery step: it fetches identity keys, validates a user alias with
 * one recover data item, and forwards each model result to the view. Both requests go through one
 * lazily created RecoverUserModel that gets this presenter as both of its listeners, so all four
 * callbacks below land here. The componentTag field holds the tag of the latest request, and every
 * callback checks it before hiding the loading indicator. Loading is shown and hidden only when
 * BaseModel reports no pending tasks for that tag. Alias validation is sent only after the
 * permission check reports success.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import android.Manifest;

import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.passwordRecovery.RecoverUserModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep1View;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PasswordRecoveryStep1Presenter extends BasePresenter<PasswordRecoveryStep1View> implements RecoverUserModel.IdentityKeysListener, RecoverUserModel.RecoverUserCallbackListener {

    private static final String TAG = PasswordRecoveryStep1Presenter.class.getSimpleName();

    /**
     * Created on first use by either request method and then reused, so both requests share one
     * model instance and one pair of listeners.
     */
    private RecoverUserModel passwordRecoveryStep1Model;
    /**
     * Overwritten by each request, so the callbacks check whatever tag the most recent request
     * stored.
     */
    private Integer componentTag;

    public void getIdentityKeys(Integer componentTag) {

        this.componentTag = componentTag;

        if (passwordRecoveryStep1Model == null) {
            passwordRecoveryStep1Model = new RecoverUserModel(this, this);
        }

        // Skipped when tasks under this tag are already pending, so overlapping requests with the
        // same tag do not show the indicator twice.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // No headers are passed here, unlike alias validation, which sends the alias as a header.
        passwordRecoveryStep1Model.loadIdentityKeys(componentTag, false, null);
    }

    @Override
    public void onGetIdentityKeysFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetIdentityKeysFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> identityKeysResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response still reaches the view, as a null body, so the view's success handler
        // must accept null.
        if (identityKeysResponse != null) {
            getViewState().onGetIdentityKeysSuccess(identityKeysResponse.body());
        } else {
            getViewState().onGetIdentityKeysSuccess(null);
        }
    }

    ////////// RECOVER USER CALLBACK//////////////////////////////////

    @Override
    public void onValidateRecoverUserFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverUserFailed(errorMessage, errorObj);

    }

    @Override
    public void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> validateRecoverUserResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverUserSuccess(validateRecoverUserResponse.body());
    }

    ////////// MODELS API CALLS//////////////////////////////////

    public void validateRecoverUser(Integer componentTag, final String alias, final RecoverDataItem recoverDataItem) {

        // Stored before the permission check so the callbacks that arrive later compare against
        // this request's tag.
        this.componentTag = componentTag;

        ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // Double-brace initialization builds an anonymous HashMap subclass holding one
                // header with the alias. The alias parameter is final so the inner class can
                // capture it.
                HashMap<String, String> headers = new HashMap<String, String>() {
                    {
                        put("ITSAPP-USER", alias);
                    }
                };

                // The request always wraps exactly one item: a fresh list is created, and the
                // caller's item is appended to it.
                RecoverData recoverData = new RecoverData(alias, new ArrayList<>());
                recoverData.getItems().add(recoverDataItem);
                passwordRecoveryStep1Model.validateRecoverUser(recoverData, componentTag, false, headers);
            }

            @Override
            public void onMandatoryPermissionDenied(String permissionId, List<String> permissionIDsNeverAskAgain) {
                // The denied permission's id goes into the error's message slot with the
                // permissions error code, so the view can tell which permission blocked the
                // request.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, permissionId, null, false);
                getViewState().onMandatoryPermissionsFailed(permissionId, errorObj, permissionIDsNeverAskAgain);
            }

            @Override
            public void userInvalidateMandatoryPermission(String tag, List<String> permissions) {

            }
        };

        // Must run before checkPermissions, because onPermissionsValid dereferences this field to
        // send the request.
        if (passwordRecoveryStep1Model == null) {
            passwordRecoveryStep1Model = new RecoverUserModel(this, this);
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Nothing is sent to the model here; the validation request starts from onPermissionsValid
        // once the check passes.
        getValidatePermissions()
                .setListener(permissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }
}
