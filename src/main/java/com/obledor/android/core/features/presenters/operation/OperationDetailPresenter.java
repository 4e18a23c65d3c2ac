/*
 * Loads one operation's details for a view. A non-null input has its component tag recorded,
 * loading is shown and the request is started on a new OperationsModel that reports back to this
 * presenter. Both callbacks hide loading only when no task for that tag is still pending, then
 * forward the failure or the response body to the view state.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.operations.OperationsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;

import retrofit2.Response;

public class OperationDetailPresenter extends BasePresenter<OperationDetailView> implements OperationsModel.OperationDetailsListener {

    private static final String TAG = "OperationDetailPresenter";
    /**
     * Holds the tag of the latest request, which both callbacks check before hiding loading; a
     * newer request replaces the tag that an earlier one's callback will be checked against.
     */
    private Integer componentTag;

    public OperationDetailPresenter() {

    }

    public void cleanCacheOperationDetails(){
        // Removes any cached response kept under the operation detail endpoint path.
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }

    public void getOperationDetails(OperationDetailsInput operationDetailsInput) {

        // A null input never reaches the model: an InvalidInputErrorCode error with the localized
        // invalid-input message goes to the view's failure callback, and loading is never shown.
        if (operationDetailsInput == null) {

            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {

            componentTag = operationDetailsInput.getComponentTag();

            OperationsModel model = new OperationsModel(this);
            // Loading is shown only when no task for this tag is already pending, so a spinner
            // started by an earlier request for the same tag is not shown again.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            model.getOperationDetails(true, null, operationDetailsInput);
        }

    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationDetailsFailed(message, error);
    }

    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response reaches the view as null; otherwise its body is forwarded, and that body
        // may itself be null.
        if (response != null) {
            getViewState().onGetOperationDetailsSuccess(response.body());
        } else {
            getViewState().onGetOperationDetailsSuccess(null);
        }
    }
}
