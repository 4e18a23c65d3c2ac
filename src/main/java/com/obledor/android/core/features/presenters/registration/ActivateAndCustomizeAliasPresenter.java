/*
 * Runs alias activation. It checks the input, shows loading, and passes the input to a new
 * ActivateAliasModel along with the trimmed result of FetchSecretTask.encryptPasswordInteractionID
 * on the new access code. It then relays the model's success or failure callback to the view. The
 * componentTag field is set per request and read in both callbacks, so showLoading and hideLoading
 * run only when BaseModel.existPendingTasks reports nothing pending for that tag.
 */
package com.obledor.android.core.features.presenters.registration;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.registration.ActivateAliasModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.registration.ActivateAndCustomizeAliasView;
import com.obledor.android.core.model.input.registration.ActivateAndCustomizeAliasInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.security.FetchSecretTask;

import retrofit2.Response;

public class ActivateAndCustomizeAliasPresenter extends BasePresenter<ActivateAndCustomizeAliasView> implements ActivateAliasModel.ActivateAliasCallback {

    private static final String TAG = ActivateAndCustomizeAliasPresenter.class.getSimpleName();
    /**
     * Set by each request before the model call and read by the callbacks, so it always holds the
     * most recent request's tag.
     */
    private Integer componentTag;

    public void doActivateAndCustomizeAlias(ActivateAndCustomizeAliasInput input){
        if (input == null) {
            // Null input fails at once with InvalidInputErrorCode and the localized invalid-input
            // message. Loading was never shown, so nothing is hidden.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onActivateAndCustomizeAliasFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        ActivateAliasModel activateAliasModel = new ActivateAliasModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Passing this presenter to the model makes it the receiver of the two callbacks below.
        // The access code goes through the secret helper and is trimmed before sending.
        activateAliasModel.activateAndCustomizeAlias(false,null,FetchSecretTask.encryptPasswordInteractionID(input.getNewAccessCode()).trim(),input);
    }

    @Override
    public void onActivateAndCustomizeAliasFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onActivateAndCustomizeAliasFailed(error, errorObj);
    }

    @Override
    public void onActivateAndCustomizeAliasSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null body instead of throwing.
        if (response != null) {
            getViewState().onActivateAndCustomizeAliasSuccess(response.body());
        } else {
            getViewState().onActivateAndCustomizeAliasSuccess(null);
        }
    }

}
