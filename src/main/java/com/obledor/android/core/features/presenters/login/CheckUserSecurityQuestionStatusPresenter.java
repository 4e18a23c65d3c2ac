/*
 * Asks LoginModel whether the user has security questions and reports the outcome both to the view
 * state and, when one is set, to an optional CheckUserSecurityQuestionStatusInterface listener.
 * The listener must be set with setCheckUserSecurityQuestionStatusInterface before the check
 * starts if it is to get the result, and it stays until replaced. The component tag of the latest
 * input decides, through BaseModel's pending-task check, whether each callback hides loading. A
 * null input skips the model and sends the invalid-input error to both receivers.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView;
import com.obledor.android.core.model.input.login.CheckUserSecurityQuestionStatusInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Response;

public class CheckUserSecurityQuestionStatusPresenter extends BasePresenter<CheckUserSecurityQuestionStatusView> implements LoginModel.CheckUserSecurityQuestionStatusListener {
    private static final String TAG = CheckUserSecurityQuestionStatusPresenter.class.getSimpleName();

    private Integer componentTag;

    /**
     * Optional second receiver of results besides the view state; while null, only the view is
     * notified.
     */
    private CheckUserSecurityQuestionStatusInterface checkUserSecurityQuestionStatusInterface;

    /**
     * @param checkUserSecurityQuestionStatusInput The object that represents the input information required to call this operation
     *                                             <p>
     *                                             Check If User Has Security Questions
     */
    public void checkUserSecurityQuestionStatus(CheckUserSecurityQuestionStatusInput checkUserSecurityQuestionStatusInput) {
        if (checkUserSecurityQuestionStatusInput != null) {
            componentTag = checkUserSecurityQuestionStatusInput.getComponentTag();
            LoginModel loginModel = new LoginModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            loginModel.checkUserSecurityQuestionStatus(false, null, checkUserSecurityQuestionStatusInput);
            // Returning here keeps a valid request out of the invalid-input handling below.
            return;
        }
        //invalid input
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        // On invalid input the view is told before the optional listener, whereas in the model's
        // failure callback the listener is told first.
        getViewState().onCheckUserSecurityQuestionStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);

        if (checkUserSecurityQuestionStatusInterface != null) {
            checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (checkUserSecurityQuestionStatusInterface != null) {
            checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceFailed(errorMessage, errorObj);
        }
        getViewState().onCheckUserSecurityQuestionStatusFailed(errorMessage, errorObj);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // With a response the listener gets the body before the view; with a null response the
        // order flips and both get null.
        if (response != null) {
            if (checkUserSecurityQuestionStatusInterface != null) {
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceSuccess(response.body());
            }
            getViewState().onCheckUserSecurityQuestionStatusSuccess(response.body());
        } else {
            getViewState().onCheckUserSecurityQuestionStatusSuccess(null);
            if (checkUserSecurityQuestionStatusInterface != null) {
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceSuccess(null);
            }
        }
    }


    public void setCheckUserSecurityQuestionStatusInterface(CheckUserSecurityQuestionStatusInterface checkUserSecurityQuestionStatusInterface) {
        this.checkUserSecurityQuestionStatusInterface = checkUserSecurityQuestionStatusInterface;
    }

    /**
     * Lets a caller get the result outside the view state; the two methods take the same arguments
     * as the view's failure and success callbacks.
     */
    public interface CheckUserSecurityQuestionStatusInterface {
        void onCheckUserSecurityQuestionStatusInterfaceFailed(String status, ErrorObj errorObj);

        void onCheckUserSecurityQuestionStatusInterfaceSuccess(ResponseGenericConfirmation response);
    }
}
