/*
 * Reads the user's consents and updates them through ConsentsModel, converting Retrofit responses
 * into output objects for the view. Both public methods check their input first. On failure they
 * hand a localized invalid-input ErrorObj to the view's matching failure callback, with no model
 * call and no change to loading. Valid input records componentTag, builds a new model for one
 * callback interface, shows loading when nothing is pending, and starts the request. Each callback
 * hides loading under the same check before forwarding.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.consents.ConsentsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.consents.UserConsentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import retrofit2.Response;

public class UserConsentsPresenter extends BasePresenter<UserConsentsView> implements ConsentsModel.GetUserConsentsCallback, ConsentsModel.UpdateConsentsCallback {

    private final static String TAG = UserConsentsPresenter.class.getSimpleName();

    private Integer componentTag;

    public void getUserConsents(BaseInput baseInput) {

        // Only a null input is rejected; no field of baseInput is checked before it reaches the
        // model.
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetUserConsents();
            return;
        }

        // Overwritten by every valid get or update, so overlapping requests share the latest tag
        // for their pending-task checks.
        componentTag = baseInput.getComponentTag();

        // The cast picks the GetUserConsentsCallback role from the two interfaces this presenter
        // implements.
        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.GetUserConsentsCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        consentsModel.getUserConsents(false, null, baseInput);
    }

    private void invalidPresenterInputErrorOnGetUserConsents() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetUserConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    @Override
    public void onGetUserConsentsSuccess(Response<ResponseConsents> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        ConsentsListOutput result = null;

        // A body without a result is treated like no body: the view's success callback receives
        // null instead of an output.
        if (response.body() != null && response.body().getResult() != null) {
            result = new ConsentsListOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    response.body().getResult().getListConsents());
        }


        getViewState().onGetUserConsentsSuccess(result);
    }

    @Override
    public void onGetUserConsentsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetUserConsentsFailed(errorMessage, error);
    }

    @Override
    public void onUpdateConsentsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        GenericOutput result = null;

        // Only the body is required; its result is passed through as it is, and the third argument
        // is null.
        if (response.body() != null) {
            result = new GenericOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    null,
                    response.body().getHeaders(),
                    response.body().getResult());

        }

        getViewState().onUpdateConsentsSuccess(result);
    }

    @Override
    public void onUpdateConsentsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUpdateConsentsFailed(errorMessage, error);
    }

    public void updateConsents(ManageConsentsInput manageConsentsInput) {
        if (manageConsentsInput == null) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }
        if (manageConsentsInput.getConsents() == null) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }
        // Updates need at least one consent, so null and empty lists both take the invalid-input
        // path. For example, an input with an empty list never reaches the model, and the loading
        // indicator is never shown.
        if (manageConsentsInput.getConsents().isEmpty()) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }

        componentTag = manageConsentsInput.getComponentTag();
        // The cast selects the UpdateConsentsCallback role, so results come back through
        // onUpdateConsentsSuccess and onUpdateConsentsFailed.
        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.UpdateConsentsCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // false and null are fixed first arguments, the same as for the get call.
        consentsModel.updateConsents(false, null, manageConsentsInput);
    }

    private void invalidPresenterInputErrorOnUpdateConsents() {
        // The same resource string is looked up twice, once inside the ErrorObj and once as the
        // message argument.
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onUpdateConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }
}
