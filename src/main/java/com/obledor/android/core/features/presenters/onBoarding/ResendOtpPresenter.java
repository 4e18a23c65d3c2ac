/*
 * Asks for an OTP to be sent again for a username and passes the outcome to a Moxy view state.
 * resendOtp rejects a null input or a null username, stores the component tag, shows loading when
 * BaseModel reports no pending tasks for that tag, and starts a new ResendOtpModel with this
 * presenter as listener. The model answers through onResendOtpSuccess, which maps the body into a
 * GenericOutput, or through onResendOtpFailed. Both callbacks use the tag stored by the latest
 * resendOtp call.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.onboarding.ResendOtpModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.ResendOtpView;
import com.obledor.android.core.model.input.onBoarding.ResendOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.generic.GenericOutput;

import retrofit2.Response;

public class ResendOtpPresenter extends BasePresenter<ResendOtpView> implements
        ResendOtpModel.ResendOtpListener {

    private Integer componentTag;

    /**
     * Builds the invalid-input error used by both checks in resendOtp and sends it to the view's
     * failure callback without showing or hiding loading.
     */
    private void invalidPresenterInputErrorOnResendOtp() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onResendOtpFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onResendOtpFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onResendOtpFailed(message, error);
    }

    @Override
    public void onResendOtpSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GenericOutput genericOutput = null;
        // Error, status and headers come from the body, and extended properties and operation
        // result come from its result. When the body is null, the view receives null.
        if(response.body() != null){
            genericOutput = new GenericOutput(response.body().getError(), response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(), response.body().getHeaders(),
                    response.body().getResult().getOperationResult());
        }
        getViewState().onResendOtpSuccess(genericOutput);
    }

    public void resendOtp(ResendOtpInput currentInput) {
        if(currentInput == null){
            invalidPresenterInputErrorOnResendOtp();
            return;
        }
        // The username is the only field checked. A null username fails like a null input, before
        // any tag or model is set up.
        if(currentInput.getUsername() == null){
            invalidPresenterInputErrorOnResendOtp();
            return;
        }
        componentTag = currentInput.getComponentTag();
        ResendOtpModel resendOtpModel = new ResendOtpModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        resendOtpModel.resendOtp(false,null, currentInput);
    }

}
