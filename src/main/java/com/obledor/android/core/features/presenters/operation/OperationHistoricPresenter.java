/*
 * Serves the operations history screen with four requests: last operations, one operation's
 * details, a filtered operation list and the incoming operation status. Each get method rejects a
 * null input by sending an invalid-input error to the view. Otherwise it stores the input's
 * component tag, shows loading if no task for that tag is pending, builds a new OperationsModel
 * bound to one listener interface and starts the call. The matching callback hides loading under
 * the same pending-task check and forwards the message or response body to the view. Four clean
 * methods each drop the cached response of one endpoint path.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.operations.OperationsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import retrofit2.Response;

public class OperationHistoricPresenter extends BasePresenter<OperationHistoricView> implements OperationsModel.OperationDetailsListener, OperationsModel.LastOperationsListener, OperationsModel.OperationStatusInListener, OperationsModel.OperationsFilterListener {

    private static final String TAG = "LoansAccountsListPresenter";
    /**
     * Model of the most recent request; each get method replaces it with a new instance bound only
     * to the listener that request needs.
     */
    private OperationsModel operationModel;
    /**
     * Shared by all four request kinds: whichever get method ran last sets the tag that every
     * callback checks. A callback of one request may therefore be checked against the tag of a
     * later request of another kind.
     */
    private Integer componentTag;

    /**
     * Each clean method below removes the cached response stored under one endpoint path and
     * changes no presenter state.
     */
    public void cleanCacheLastOperations(){
        NetworkService.cleanResponseFromCache("private/operations/lastOperations");
    }

    public void cleanCacheOperationDetails(){
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }

    public void cleanCacheOperationsFilter(){
        NetworkService.cleanResponseFromCache("private/operations/operationsFilter");
    }

    public void cleanCacheOperationsStatusIn(){
        NetworkService.cleanResponseFromCache("private/operations/operationStatusIn");
    }

    public void getLastOperations(BaseInput baseInput) {

        // A null input is answered at once with an InvalidInputErrorCode error and the localized
        // invalid-input message through the view's failure callback; no model is built and loading
        // is not shown.
        if (baseInput == null) {

            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLastOperationsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {

            componentTag = baseInput.getComponentTag();

            // The cast fixes which listener type the model is built with, since this presenter
            // implements four of them; the answer then arrives in onGetLastOperationsFailed or
            // onGetLastOperationsSuccess.
            operationModel = new OperationsModel((OperationsModel.LastOperationsListener)this);
            // Loading is shown only when no task for this tag is already pending, so overlapping
            // requests for the same tag share one loading indicator.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // This request passes false as the first argument, while the other three requests in
            // this class pass true.
            operationModel.getLastOperations(false, null, baseInput);
        }

    }

    public void getOperationDetails(OperationDetailsInput operationDetailsInput) {

        if (operationDetailsInput == null) {

            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {

            componentTag = operationDetailsInput.getComponentTag();

            // Bound to the details listener, so the result comes back through
            // onGetOperationDetailsFailed or onGetOperationDetailsSuccess.
            operationModel = new OperationsModel((OperationsModel.OperationDetailsListener)this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getOperationDetails(true, null, operationDetailsInput);
        }

    }

    public void getOperationHistoricFilter(OperationHistoricFilterInput operationHistoricFilterInput) {

        if (operationHistoricFilterInput == null) {

            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationsFilterFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {

            componentTag = operationHistoricFilterInput.getComponentTag();

            // Bound to the filter listener, so the result comes back through
            // onGetOperationsFilterFailed or onGetOperationsFilterSuccess.
            operationModel = new OperationsModel((OperationsModel.OperationsFilterListener)this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getOperationsFilter(true, null, operationHistoricFilterInput);
        }

    }

    public void getOperationStatusIn(BaseInput baseInput) {

        if (baseInput == null) {

            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationStatusInFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {

            componentTag = baseInput.getComponentTag();

            // Bound to the status listener, so the result comes back through
            // onGetOperationStatusInFailed or onGetOperationStatusInSuccess.
            operationModel = new OperationsModel((OperationsModel.OperationStatusInListener)this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            operationModel.getOperationStatusIn(true, null, baseInput);
        }

    }

    /**
     * Each failure callback hides loading only if nothing for componentTag is still pending, then
     * passes the message and error to the view unchanged.
     */
    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationsFilterFailed(message, error);
    }

    /**
     * Each success callback unwraps the Retrofit Response. A null response reaches the view as
     * null, and a non-null one passes body(), which Retrofit returns as null when the HTTP call
     * was not successful.
     */
    @Override
    public void onGetOperationsFilterSuccess(Response<ResponseOperationsList> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onGetOperationsFilterSuccess(response.body());
        } else {
            getViewState().onGetOperationsFilterSuccess(null);
        }

    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationStatusInFailed(message, error);
    }

    /**
     * Same unwrapping as the filter callback, for the incoming status response.
     */
    @Override
    public void onGetOperationStatusInSuccess(Response<ResponseOperationStatusIn> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onGetOperationStatusInSuccess(response.body());
        } else {
            getViewState().onGetOperationStatusInSuccess(null);
        }

    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationDetailsFailed(message, error);
    }

    /**
     * Same unwrapping for the operation detail response.
     */
    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onGetOperationDetailsSuccess(response.body());
        } else {
            getViewState().onGetOperationDetailsSuccess(null);
        }

    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetLastOperationsFailed(message, error);
    }

    /**
     * Same unwrapping for the last operations response; hiding loading still depends on the shared
     * tag, whichever request set it last.
     */
    @Override
    public void onGetLastOperationsSuccess(Response<ResponseLastOperations> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onGetLastOperationsSuccess(response.body());
        } else {
            getViewState().onGetLastOperationsSuccess(null);
        }

    }
}
