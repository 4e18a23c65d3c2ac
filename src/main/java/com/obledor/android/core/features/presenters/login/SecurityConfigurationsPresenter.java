/*
 * Fetches security configurations through LoginModel and stores three login feature flags in the
 * SessionInformation singleton before notifying the view state: multi-step login, question login
 * and question-based password recovery. Any outcome other than a response with a result sets all
 * three flags to false, so the session falls back to them being disabled. A null input skips the
 * model and sends an invalid-input error, leaving the flags as they were. The component tag of the
 * latest input decides whether both callbacks hide loading, through BaseModel's pending-task
 * check.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.SecurityConfigurationsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

import retrofit2.Response;

public class SecurityConfigurationsPresenter extends BasePresenter<SecurityConfigurationsView> implements LoginModel.SecurityConfigurationsListener {
    private static final String TAG = SecurityConfigurationsPresenter.class.getSimpleName();

    private Integer componentTag;

    /**
     * @param input The object that represents the input information required to call this operation
     *              <p>
     *              Get Security Configurations
     */
    public void getSecurityConfigurations(BaseInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            LoginModel loginModel = new LoginModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            loginModel.getSecurityConfigurations(false, null, input);
        } else {//invalid input
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSecurityConfigurationsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onGetSecurityConfigurationsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The flags are cleared before the view is notified, so the view reads disabled values
        // while handling the failure.
        SessionInformation.getSingleton().setMultiStepLoginEnabled(false);
        SessionInformation.getSingleton().setQuestionsLoginEnabled(false);
        SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(false);
        getViewState().onGetSecurityConfigurationsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetSecurityConfigurationsSuccess(Response<ResponseSecurityConfigurations> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The three flags are copied from the result before the view is notified, so the view
        // reads the new session values.
        if (response != null && response.body().getResult() != null) {
            SessionInformation.getSingleton().setMultiStepLoginEnabled(response.body().getResult().getMultiStepEnable());
            SessionInformation.getSingleton().setQuestionsLoginEnabled(response.body().getResult().getQuestionEnable());
            SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(response.body().getResult().getQuestionsPasswordRecoveryEnable());
            getViewState().onGetSecurityConfigurationsSuccess(response.body());
        } else {
            SessionInformation.getSingleton().setMultiStepLoginEnabled(false);
            SessionInformation.getSingleton().setQuestionsLoginEnabled(false);
            SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(false);
            // A missing response or result is still reported as a success with null, after the
            // flags are cleared exactly as on the failure path.
            getViewState().onGetSecurityConfigurationsSuccess(null);
        }
    }
}
