/*
 * Manages pending operations for a view: listing them, loading one operation's authorization
 * detail, cancelling one, and executing its authorization with or without credential headers. Each
 * request method first runs a private null check, which reports a null input straight to the
 * view's matching failure callback. It then stores the component tag, shows loading if no task for
 * that tag is pending and starts the call on a new PendingOperationsModel bound to one listener
 * interface. The callbacks hide loading under the same check and give the view either the raw body
 * or an output object built from it. Helper methods build parameter maps, pick contact details for
 * token confirmation and test an operation's status.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.operations.pending.PendingOperationsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class PendingOperationsManagementPresenter extends BasePresenter<PendingOperationsManagementView> implements PendingOperationsModel.PendingOperationsListener, PendingOperationsModel.OperationAuthorizeDetailListener, PendingOperationsModel.CancelOperationListener, PendingOperationsModel.ExecuteAuthorizationListener {
    /**
     * Tag of the latest request of any kind, read by every callback. It is a primitive int, so it
     * holds 0 until a request sets it.
     */
    private int componentTag;
    /**
     * Operation detail from the most recent authorize-detail response that had a body. Only
     * onGetOperationAuthorizeDetailSuccess sets it, and a response with a null body leaves the
     * previous value in place.
     */
    private OperationDetail operationDetail;

    public PendingOperationsManagementPresenter() {
        super();
    }

    /**
     * Each isValid check returns false after it has already sent the invalid-input error to the
     * failure callback of its own request, so callers only need to return.
     */
    private boolean isValidCancelOperationInput(CancelOperationInput cancelOperationInput) {
        if (cancelOperationInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCancelOperationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    private boolean isValidGetOperationAuthorizeDetailsInput(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput) {
        if (operationAuthorizeDetailsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationAuthorizeDetailFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    private boolean isValidGetOperationsInput(GetOperationsInput operationsInput) {
        if (operationsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPendingOperationsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    private boolean isValidOperationInput(OperationInput operationInput) {
        if (operationInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onExecuteAuthorizationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    /**
     * Treats every element of parameters as an ObjectDetailValue and maps its text to its value.
     * An empty list gives an empty map, and a repeated text keeps the value of the last element
     * carrying it: elements (A, 1) and (A, 2) give {A=2}.
     */
    public HashMap<String, String> buildParametersList(ArrayList<Object> parameters) {
        HashMap<String, String> parametersMap = new HashMap<>();
        for (ObjectDetailValue objectDetailValue : (ArrayList<ObjectDetailValue>) (Object) parameters) {
            parametersMap.put(objectDetailValue.getText(), objectDetailValue.getValue());
        }
        return parametersMap;
    }

    public void cancelOperation(CancelOperationInput cancelOperationInput) {
        if (!isValidCancelOperationInput(cancelOperationInput)) {
            return;
        }
        // The tag is stored before the pending check so that the cancel callbacks test the same
        // tag that decided whether loading was shown.
        componentTag = cancelOperationInput.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The model is built inline with the cancel listener, so the answer comes back through
        // onCancelOperationFailed or onCancelOperationSuccess.
        new PendingOperationsModel((PendingOperationsModel.CancelOperationListener) this).cancelOperation(false, null, cancelOperationInput);
    }

    public void executeAuthorization(OperationInput operationInput) {
        if (!isValidOperationInput(operationInput)) {
            return;
        }
        componentTag = operationInput.getComponentTag();

        PendingOperationsModel model = new PendingOperationsModel((PendingOperationsModel.ExecuteAuthorizationListener) this);
        // Reads the tag from operationInput directly; it equals componentTag, which was just
        // assigned from it.
        if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // Credentials travel as a header map. The credential type goes under
        // OBLEDOR-ACCESSCODETYPE, and the token value, passed through
        // FetchSecretTask.encryptPasswordInteractionID and trimmed, goes under ITSAPP-TOKEN. The
        // map is an anonymous HashMap subclass filled in its initializer, which reads
        // operationInput from the enclosing method.
        model.executeAuthorization(false, new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", operationInput.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(operationInput.getTokenValue()).trim());
        }}, operationInput);
    }

    /**
     * Same flow as executeAuthorization, but it sends no header map and calls
     * makeTransactionWithoutCredentials; results still arrive through the execute-authorization
     * callbacks.
     */
    public void executeAuthorizationWithoutCredentials(OperationInput operationInput) {
        if (!isValidOperationInput(operationInput)) {
            return;
        }
        componentTag = operationInput.getComponentTag();


        PendingOperationsModel model = new PendingOperationsModel((PendingOperationsModel.ExecuteAuthorizationListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.makeTransactionWithoutCredentials(false, null, operationInput);
    }

    /**
     * Returns a map from contact-detail id strings to the label of the matching contact value in
     * the given operationDetail parameter, not the field of the same name. A default id list is
     * chosen by operationCode only when confirmationMethods is null; a non-null array, even an
     * empty one, is used as given.
     */
    public HashMap<String, String> getHashMapForSmsToken(int operationCode, OperationDetail operationDetail, String[] confirmationMethods) {
        HashMap<String, String> params = new HashMap<>();
        if (confirmationMethods == null) {
            // Default contact detail ids per operation type
            switch (operationCode) {
                case 3:
                    confirmationMethods = new String[]{"16", "2", "3", "6"};
                    break;
                case 4:
                case 5:
                case 6:
                    confirmationMethods = new String[]{"2", "5", "6"};
                    break;
                case 21:
                case 354:
                    confirmationMethods = new String[]{"1", "2", "3"};
                    break;
                case 29:
                    confirmationMethods = new String[]{"1", "2"};
                    break;
                case 137:
                    confirmationMethods = new String[]{"5", "4", "6"};
                    break;
                case 144:
                    confirmationMethods = new String[]{"7", "3", "1", "4"};
                    break;
                case 163:
                    confirmationMethods = new String[]{"4", "12", "7", "9", "10"};
                    break;
                case 168:
                    confirmationMethods = new String[]{"12", "6", "9", "10"};
                    break;
                case 172:
                    confirmationMethods = new String[]{"1"};
                    break;
                case 248:
                    confirmationMethods = new String[]{"2", "3", "4", "6", "9"};
                    break;
                case 279:
                    confirmationMethods = new String[]{"3", "2"};
                    break;
                case 974:
                    confirmationMethods = new String[]{"4", "14", "7", "9", "10"};
                    break;
                case 2096:
                case 3004:
                    // These two codes get an empty id list, so the returned map is empty.
                    confirmationMethods = new String[0];
                    break;
                case 3002:
                    confirmationMethods = new String[]{"1", "2", "5", "6"};
                    break;
                // Any code not listed above, for example 7, falls back to the ids 2, 5 and 6.
                default:
                    confirmationMethods = new String[]{"2", "5", "6"};

            }
        }
        // Ids are tried in list order, and each one scans every contact value, comparing the id
        // string with String.valueOf of getContactDetailValueId. For example, code 29 defaults to
        // ids 1 and 2; with contact values whose ids are 2 and 5, the result holds only key 2 with
        // that value's label. An id with no match is left out, and a repeated match keeps the last
        // label.
        for (String confirmationMethod : confirmationMethods) {
            for (ContactDetailValue contactDetailValue : operationDetail.getContactDetailValues()) {
                if (confirmationMethod.equals(String.valueOf(contactDetailValue.getContactDetailValueId()))) {
                    params.put(confirmationMethod, contactDetailValue.getLabelValue());
                }
            }
        }
        return params;
    }

    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput) {
        if (!isValidGetOperationAuthorizeDetailsInput(operationAuthorizeDetailsInput)) {
            return;
        }
        componentTag = operationAuthorizeDetailsInput.getComponentTag();

        PendingOperationsModel model = new PendingOperationsModel((PendingOperationsModel.OperationAuthorizeDetailListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getOperationAuthorizeDetail(false, null, operationAuthorizeDetailsInput);
    }

    public void getPendingOperations(GetOperationsInput getOperationsInput) {

        if (!isValidGetOperationsInput(getOperationsInput)) {
            return;
        }

        componentTag = getOperationsInput.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        new PendingOperationsModel((PendingOperationsModel.PendingOperationsListener) this).getPendingOperations(false, null, getOperationsInput);
    }

    /**
     * Returns true unless the operation's status id equals the cancelled or the expired status
     * type id. A cancelled operation gives false, and any other status gives true.
     */
    public boolean isThirdPartyAuthorizations(Operation operation) {

        int cancelledStatusId = Operation.OperationStatusType.CancelledStatusType.id();
        int expiredStatusId = Operation.OperationStatusType.ExpiredStatusType.id();

        return !operation.getOperationStatusId().equals(cancelledStatusId) && !operation.getOperationStatusId().equals(expiredStatusId);
    }

    @Override
    public void onCancelOperationFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCancelOperationFailed(message, error);
    }

    /**
     * A null response reaches the view as null; otherwise the body is passed through unwrapped.
     */
    @Override
    public void onCancelOperationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onCancelOperationSuccess(response.body());
        } else {
            getViewState().onCancelOperationSuccess(null);
        }
    }

    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onExecuteAuthorizationFailed(message, error);
    }

    @Override
    public void onExecuteAuthorizationSuccess(Response<ResponseExecuteAuthorization> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // The body is wrapped in an ExecuteAuthorizationOutput whether or not it is null; only
            // a null response gives the view null.
            getViewState().onExecuteAuthorizationSuccess(new ExecuteAuthorizationOutput(response.body()));
        } else {
            getViewState().onExecuteAuthorizationSuccess(null);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationAuthorizeDetailFailed(message, error);

    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // The detail is kept only when a body exists. The output object is built from the body
            // either way, so a null body still gives the view a non-null output.
            if (response.body() != null) {
                operationDetail = response.body().getResult().getOperationDetail();
            }
            getViewState().onGetOperationAuthorizeDetailSuccess(new OperationAuthorizeDetailOutput(response.body()));
        } else {
            getViewState().onGetOperationAuthorizeDetailSuccess(null);
        }
    }

    @Override
    public void onGetPendingOperationsSuccess(Response<ResponseGetOperations> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            // The body is wrapped in a GetPendingOperationsOutput even when null; only a null
            // response reaches the view as null.
            getViewState().onGetPendingOperationsSuccess(new GetPendingOperationsOutput(response.body()));
        } else {
            getViewState().onGetPendingOperationsSuccess(null);
        }
    }

    /**
     * Hides loading only when no task for the latest tag is pending, then forwards the failure
     * unchanged.
     */
    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPendingOperationsFailed(message, error);
    }
}
