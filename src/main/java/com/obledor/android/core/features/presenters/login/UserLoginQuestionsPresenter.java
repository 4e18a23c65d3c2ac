/*
 * Fetches a user's login security questions. Results go to the view and, when one has been
 * registered, to a secondary UserLoginQuestionsInterface listener. For the listener to receive
 * results, setUserLoginQuestionsInterface must be called before getUserLoginQuestions. Mandatory
 * permissions are checked synchronously before the request is sent, and the loading indicator is
 * gated on BaseModel's pending tasks for the stored componentTag.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.UserLoginQuestionsView;
import com.obledor.android.core.model.input.login.UserLoginQuestionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class UserLoginQuestionsPresenter extends BasePresenter<UserLoginQuestionsView> implements LoginModel.UserLoginQuestionsListener {
    private static final String TAG = UserLoginQuestionsPresenter.class.getSimpleName();

    private Integer componentTag;
    /**
     * This may be null. Every notification checks it and then also calls the view.
     */
    private UserLoginQuestionsInterface userLoginQuestionsInterface;

    public void setUserLoginQuestionsInterface(UserLoginQuestionsInterface interfaceTmp){
        userLoginQuestionsInterface = interfaceTmp;
    }

    public void getUserLoginQuestions(UserLoginQuestionsInput userLoginQuestionsInput) {
        // A null input fails immediately through both the view and the listener. The loading
        // indicator is never shown.
        if (userLoginQuestionsInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUserLoginQuestionsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceFailed(
                        CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                        error);
            }
            return;
        }
        componentTag = userLoginQuestionsInput.getComponentTag();

        LoginModel loginModel = new LoginModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // When the permission check passes, the request carries one header, ITSAPP-USER, set to
        // the input's user alias. The header map is built as an anonymous HashMap subclass.
        if (getValidatePermissions().validateMandatoryPermissions()) {
            loginModel.getUserLoginQuestions(false, new HashMap<String, String>() {{
                put("ITSAPP-USER", userLoginQuestionsInput.getUserAlias());
            }}, userLoginQuestionsInput);
        } else {
            // On a permission failure the indicator is hidden and the view receives an empty
            // denied-permission list. The secondary listener is not notified.
            String message = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            getViewState().onMandatoryPermissionsFailed(message, errorObj, new ArrayList<>());
        }
    }

    @Override
    public void onGetUserLoginQuestionsSuccess(Response<ResponseUserLoginQuestions> userLoginQuestionsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is still treated as success, and null is passed to both receivers. In
        // either case the listener is called before the view.
        if (userLoginQuestionsResponse != null) {
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceSuccess(userLoginQuestionsResponse.body());
            }
            getViewState().onGetUserLoginQuestionsSuccess(userLoginQuestionsResponse.body());
        } else {
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceSuccess(null);
            }
            getViewState().onGetUserLoginQuestionsSuccess(null);
        }
    }

    @Override
    public void onGetUserLoginQuestionsFailed(String header, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (userLoginQuestionsInterface != null) {
            userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceFailed(header, error);
        }
        getViewState().onGetUserLoginQuestionsFailed(header, error);
    }

    /**
     * Implemented by callers that need the questions result outside the view. Failure receives the
     * same header and error that the view gets.
     */
    public interface UserLoginQuestionsInterface {
        void onGetUserLoginQuestionsInterfaceSuccess(ResponseUserLoginQuestions responseUserLoginQuestions);
        void onGetUserLoginQuestionsInterfaceFailed(String header, ErrorObj error);
    }
}
