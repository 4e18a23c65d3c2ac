/*
 * Submits a security-question answer for validation, after an asynchronous permission check.
 * checkValidateSecurityQuestion stores the component tag, creates the LoginModel, shows the
 * loading indicator when no tasks are pending, and starts the permission check. The listener built
 * there sends the request once permissions are valid, or passes a permission error to the view
 * otherwise. Request results come back through the two callbacks at the end, which hide the
 * indicator and forward the outcome.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.ValidateSecurityQuestionView;
import com.obledor.android.core.model.input.login.ValidateSecurityQuestionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.util.List;

import retrofit2.Response;

public class ValidateSecurityQuestionPresenter extends BasePresenter<ValidateSecurityQuestionView> implements LoginModel.ValidateSecurityQuestionListener {
    private static final String TAG = ValidateSecurityQuestionPresenter.class.getSimpleName();
    /**
     * Created anew on each call and read later by the permission listener when it starts the
     * request.
     */
    private LoginModel loginModel;

    private Integer componentTag;

    public void checkValidateSecurityQuestion(final ValidateSecurityQuestionInput validateSecurityQuestionInput) {
        // A null input is rejected before any permission check or loading indicator.
        if (validateSecurityQuestionInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCheckValidateSecurityQuestionFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
            return;
        }
        componentTag = validateSecurityQuestionInput.getComponentTag();
        // The permission outcome arrives through these callbacks. Only onPermissionsValid sends
        // the request. Both denial paths wrap the header in an ErrorObj with the permissions error
        // code and pass along the denied permission names.
        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                loginModel.validateSecurityQuestion(false, null, validateSecurityQuestionInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String header, List<String> deniedPermissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, header, null, false);
                getViewState().onMandatoryPermissionsFailed(header, errorObj, deniedPermissions);
            }

            @Override
            public void userInvalidateMandatoryPermission(String header, List<String> deniedPermissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, header, null, false);
                getViewState().userInvalidateMandatoryPermission(header, errorObj, deniedPermissions);
            }
        };

        // This must be assigned before checkPermissions runs, because the listener dereferences
        // loginModel when permissions are valid.
        loginModel = new LoginModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Coarse and fine location are registered as optional permissions. The result is delivered
        // only through the listener above, not as a return value.
        getValidatePermissions()
                .setListener(listener)
                .setOptionalPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }


    @Override
    public void onCheckValidateSecurityQuestionSuccess(Response<ResponseGenericConfirmation> responseGenericConfirmationResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is still reported as success, with a null body passed to the view.
        if (responseGenericConfirmationResponse != null) {
            getViewState().onCheckValidateSecurityQuestionSuccess(responseGenericConfirmationResponse.body());
        } else {
            getViewState().onCheckValidateSecurityQuestionSuccess(null);
        }
    }

    @Override
    public void onCheckValidateSecurityQuestionFailed(String headerMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCheckValidateSecurityQuestionFailed(headerMsg, errorObj);
    }
}
