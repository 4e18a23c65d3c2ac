/*
 * Registers a new biometric access code through RegisterBiometricAccessModel and passes the result
 * to the view. registerNewBiometricAccessCode records the input's component tag, creates a model
 * with this presenter as its listener and starts the request. The model then answers through one
 * of the two listener methods. Loading is shown or hidden only when BaseModel.existPendingTasks
 * returns false for that tag.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.RegisterBiometricAccessModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

import retrofit2.Response;

public class RegisterNewBiometricAccessCodePresenter extends BasePresenter<RegisterNewBiometricAccessCodeView> implements RegisterBiometricAccessModel.RegisterBiometricAccessListener {

    private static final String TAG = RegisterNewBiometricAccessCodePresenter.class.getSimpleName();

    /**
     * Tag of the latest request, read by both callbacks. It stays null until the first non-null
     * input arrives.
     */
    private Integer componentTag;


    @Override
    public void onRegisterNewBiometricAccessFailed(String errorMessage, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        getViewState().onRegisterNewBiometricAccessFailed(errorMessage, errorObj);
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // Retrofit's body() is null for a non-successful HTTP response. The view may therefore
        // receive null on this success path as well as when the response itself is null.
        if(response!=null)
            getViewState().onRegisterNewBiometricAccessSuccess(response.body());
        else
            getViewState().onRegisterNewBiometricAccessSuccess(null);
    }

    public void registerNewBiometricAccessCode(RegisterNewBiometricAccessCodeInput input) {
        // A null input is reported as an invalid-input failure, with the same localized string
        // used as the message and inside the ErrorObj. No model is created and loading is never
        // shown.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onRegisterNewBiometricAccessFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Set before the pending-task check so that the check and the later callbacks use this
        // request's tag.
        this.componentTag = input.getComponentTag();
        RegisterBiometricAccessModel registerBiometricAccessModel = new RegisterBiometricAccessModel(this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        registerBiometricAccessModel.registerBiometricAccess(false, null, input);
    }
}
