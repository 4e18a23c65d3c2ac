/*
 * Fetches and inserts consents through ConsentsModel and turns the Retrofit responses into output
 * objects for the view. Each public method validates its input first. On failure it sends a
 * localized invalid-input error to the view's failure callback without touching the model or the
 * loading indicator. Valid input stores the component tag, builds a new model bound to one
 * callback interface, shows loading when nothing is pending, and starts the request. The success
 * or failure callback hides loading under the same condition and forwards the result.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.consents.ConsentsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import retrofit2.Response;

public class ConsentsPresenter extends BasePresenter<ConsentsView> implements ConsentsModel.GetConsentsCallback, ConsentsModel.InsertConsentsCallback {

    private final static String TAG = ConsentsPresenter.class.getSimpleName();

    /**
     * Shared by both flows and overwritten by each valid request, so if a get and an insert
     * overlap, both sets of callbacks check pending tasks for the most recent tag.
     */
    private Integer componentTag;

    public void getConsents(GetConsentsInput getConsentsInput) {
        if (getConsentsInput == null) {
            invalidPresenterInputErrorOnGetConsents();
            return;
        }
        // A request also needs a default area; a null area takes the same invalid-input path as a
        // null input, before componentTag is touched.
        if (getConsentsInput.getDefaultArea() == null) {
            invalidPresenterInputErrorOnGetConsents();
            return;
        }

        componentTag = getConsentsInput.getComponentTag();

        // The presenter implements both callback interfaces, so the cast selects which one the
        // model is built with; each call builds its own model.
        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.GetConsentsCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The first two arguments are always false and null from this presenter.
        consentsModel.getConsents(false, null, getConsentsInput);
    }

    private void invalidPresenterInputErrorOnGetConsents() {

        // The message string is read from resources twice, once for the ErrorObj and once for the
        // view call; both carry the same text.
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    @Override
    public void onGetConsentsSuccess(Response<ResponseConsents> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ConsentsListOutput result = null;

        // The output is built only when both the body and its result exist. Otherwise the view
        // still gets onGetConsentsSuccess, but with null, so views must handle a null result on
        // the success path.
        if (response.body() != null && response.body().getResult() != null) {
            result = new ConsentsListOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    response.body().getResult().getListConsents());
        }


        getViewState().onGetConsentsSuccess(result);

    }

    @Override
    public void onGetConsentsFailed(String errorMessage, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetConsentsFailed(errorMessage, error);
    }

    public void insertConsents(ManageConsentsInput manageConsentsInput) {

        if (manageConsentsInput == null) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }
        if (manageConsentsInput.getConsents() == null) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }
        // An empty list is rejected like a null one, so at least one consent is required before
        // any request is made.
        if (manageConsentsInput.getConsents().isEmpty()) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }

        componentTag = manageConsentsInput.getComponentTag();

        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.InsertConsentsCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        consentsModel.insertConsents(false, null, manageConsentsInput);
    }

    private void invalidPresenterInputErrorOnInsertConsents() {

        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onInsertConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    @Override
    public void onInsertConsentsSuccess(Response<ResponseGeneric> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        GenericOutput result = null;

        if (response.body() != null) {
            // Unlike the consents list, only the body is checked here. The third argument is
            // passed as null, and getResult() goes through unchanged, null or not.
            result = new GenericOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    null,
                    response.body().getHeaders(),
                    response.body().getResult());

        }

        getViewState().onInsertConsentsSuccess(result);
    }

    @Override
    public void onInsertConsentsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertConsentsFailed(errorMessage, error);
    }
}
