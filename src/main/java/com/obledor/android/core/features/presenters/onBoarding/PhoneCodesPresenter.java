/*
 * Loads the list of phone codes and a default code, and delivers them to a Moxy view state as a
 * PhoneCodesOutput or as an error. getPhoneCodes checks the input, keeps its component tag and
 * starts a new PhoneCodesModel with this presenter as listener. The model's success or failure
 * callback then ends the request. The tag kept in componentTag links the request to its callbacks,
 * which hide loading only when BaseModel reports no pending tasks for it.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.onboarding.PhoneCodesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.PhoneCodesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponsePhoneCodes;
import com.obledor.android.core.model.output.onBoarding.PhoneCodesOutput;

import retrofit2.Response;

public class PhoneCodesPresenter extends BasePresenter<PhoneCodesView> implements PhoneCodesModel.PhoneCodesListener {

    private Integer componentTag;

    public void getPhoneCodes(BaseInput baseInput) {
        // With no input, the view gets an invalid-input ErrorObj and the localized message
        // straight away; loading is not shown and the stored tag stays as before.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onPhoneCodesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        PhoneCodesModel phoneCodesModel = new PhoneCodesModel(this);
        // Loading is shown only if no tasks are pending for this tag, and before the request
        // starts.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        phoneCodesModel.getPhoneCodes(false, null, baseInput);
    }

    @Override
    public void onPhoneCodesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onPhoneCodesFailed(message, error);
    }

    @Override
    public void onPhoneCodesSuccess(Response<ResponsePhoneCodes> responsePhoneCodes) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        PhoneCodesOutput phoneCodesOutput = null;
        // Copies error, status and headers from the body, and extended properties, the code list
        // and the default code from its result. A missing body yields null for the view.
        if(responsePhoneCodes.body() != null){
            phoneCodesOutput = new PhoneCodesOutput(responsePhoneCodes.body().getError(),
                    responsePhoneCodes.body().getStatus(),
                    responsePhoneCodes.body().getResult().getExtendedProperties(),
                    responsePhoneCodes.body().getHeaders(),
                    responsePhoneCodes.body().getResult().getPhoneCodes(),
                    responsePhoneCodes.body().getResult().getDefaultPhoneCode());
        }
        getViewState().onPhoneCodesSuccess(phoneCodesOutput);
    }
}
