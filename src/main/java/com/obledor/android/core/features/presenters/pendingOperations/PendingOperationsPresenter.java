/*
 * Drives a view over pending operations: it fetches their list, fetches authorization details for
 * one, cancels one, and executes an authorization with or without credentials. Each request method
 * checks its input for null, builds a PendingOperationsModel around an anonymous listener used for
 * that call only, shows loading when no task is pending for the input's component tag, and then
 * starts the request. The listener hides loading under the same check and forwards the result to
 * the view. Null input skips the model and sends an invalid-input failure straight to the view.
 * Two helper methods turn contact details or detail values into string maps.
 */
package com.obledor.android.core.features.presenters.pendingOperations;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.pendingoperations.PendingOperationsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.pendingOperations.PendingOperationsView;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.PendingOperationsInput;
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
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponsePendingOperations;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.pendingOperations.PendingOperationsOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Each request builds its own model and listener, so operationDetail is the only state kept on the
 * instance between calls.
 */
@Deprecated
public class PendingOperationsPresenter extends BasePresenter<PendingOperationsView> {

    /**
     * Written by setOperationDetail and returned as is by getOperationDetail;
     * getHashMapForSmsToken takes its OperationDetail as a parameter instead of reading this
     * field.
     */
    private OperationDetail operationDetail;

    public PendingOperationsPresenter() {
    }

    /**
     * The component tag is copied into a local before the listener is built, so the listener's
     * loading checks use this call's tag.
     */
    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput) {
        if (operationAuthorizeDetailsInput != null) {
            Integer componentTag = operationAuthorizeDetailsInput.getComponentTag();
                // The listener is an anonymous class that closes over componentTag and the
                // presenter, and it calls getViewState when the result arrives, not when the
                // request starts.
                PendingOperationsModel model = new PendingOperationsModel(new PendingOperationsModel.OperationAuthorizeDetailListener() {
                    @Override
                    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj error) {
                        if (!BaseModel.existPendingTasks(componentTag)){
                            getViewState().hideLoading();
                        }
                        getViewState().onGetOperationAuthorizeDetailFailed(message, error);
                    }

                    @Override
                    public void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> responseOperationAuthorizeDetailResponse) {
                        if (!BaseModel.existPendingTasks(componentTag)){
                            getViewState().hideLoading();
                        }
                        // A null Response is forwarded as null; otherwise the Retrofit body is
                        // passed unchanged, which can itself be null for an unsuccessful HTTP
                        // response.
                        if(responseOperationAuthorizeDetailResponse != null) {
                            getViewState().onGetOperationAuthorizeDetailSuccess(responseOperationAuthorizeDetailResponse.body());
                        }else{
                            getViewState().onGetOperationAuthorizeDetailSuccess(null);
                        }
                    }
                });
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().showLoading();
                }
                model.getOperationAuthorizeDetail(false, null, operationAuthorizeDetailsInput);

        } else {
            // On null input the failure uses InvalidInputErrorCode and the localized invalid-input
            // string, both inside ErrorObj and as the message argument; loading is never shown on
            // this path.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationAuthorizeDetailFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Follows the same null-input, loading and null-response handling as the authorization-details
     * request, but reports through the view's cancel callbacks.
     */
    public void cancelOperation(CancelOperationInput cancelOperationInput) {
        if (cancelOperationInput != null) {

            Integer componentTag = cancelOperationInput.getComponentTag();

            PendingOperationsModel model = new PendingOperationsModel(new PendingOperationsModel.CancelOperationListener() {
                @Override
                public void onCancelOperationFailed(String message, ErrorObj error) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }
                    getViewState().onCancelOperationFailed(message, error);

                }

                @Override
                public void onCancelOperationSuccess(Response<ResponseGeneric> responseGenericResponse) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }
                    if (responseGenericResponse != null) {
                        getViewState().onCancelOperationSuccess(responseGenericResponse.body());
                    } else {
                        getViewState().onCancelOperationSuccess(null);
                    }
                }
            });
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            model.cancelOperation(false, null, cancelOperationInput);

        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCancelOperationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }

    }

    public OperationDetail getOperationDetail() {
        return operationDetail;
    }

    public void setOperationDetail(OperationDetail operationDetail) {
        this.operationDetail = operationDetail;
    }


    /**
     * The component tag is read from operationInput at each check rather than captured, so the tag
     * must not change while the request runs; the success body is wrapped in an
     * ExecuteAuthorizationOutput before it reaches the view.
     */
    public void executeAuthorization(OperationInput operationInput) {
        if (operationInput != null) {
            PendingOperationsModel model = new PendingOperationsModel(new PendingOperationsModel.ExecuteAuthorizationListener() {
                @Override
                public void onExecuteAuthorizationFailed(String message, ErrorObj error) {
                    if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
                        getViewState().hideLoading();
                    }
                    getViewState().onExecuteAuthorizationFailed(message, error);
                }

                @Override
                public void onExecuteAuthorizationSuccess(Response<ResponseExecuteAuthorization> responseExecuteAuthorizationResponse) {
                    if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
                        getViewState().hideLoading();
                    }
                    if (responseExecuteAuthorizationResponse != null) {
                        getViewState().onExecuteAuthorizationSuccess(new ExecuteAuthorizationOutput(responseExecuteAuthorizationResponse.body()));
                    } else {
                        getViewState().onExecuteAuthorizationSuccess(null);
                    }
                }
            });
            if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
                getViewState().showLoading();
            }
            // The credential type and the processed token are sent as request headers; this is the
            // only request in the class that passes headers instead of null.
            HashMap<String, String> headers = new HashMap<String, String>() {
                {
                    put("OBLEDOR-ACCESSCODETYPE", operationInput.getCredentialType());
                    // The token value goes through FetchSecretTask.encryptPasswordInteractionID
                    // and the result is trimmed, so that call must return a non-null string or
                    // this line throws NullPointerException.
                    put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(operationInput.getTokenValue()).trim());
                }
            };
            model.executeAuthorization(false, headers, operationInput);

        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onExecuteAuthorizationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Runs the same flow as executeAuthorization through the model's
     * makeTransactionWithoutCredentials call with null headers. Success and failure reach the view
     * through the same onExecuteAuthorization callbacks, so the view handles both paths alike.
     */
    public void executeAuthorizationWithoutCredentials(OperationInput operationInput) {
        if (operationInput != null) {
            PendingOperationsModel model = new PendingOperationsModel(new PendingOperationsModel.MakeTransactionWithoutCredentialsListener() {
                @Override
                public void onMakeTransactionWithoutCredentialsFailed(String message, ErrorObj error) {
                    if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
                        getViewState().hideLoading();
                    }
                    getViewState().onExecuteAuthorizationFailed(message, error);
                }

                @Override
                public void onMakeTransactionWithoutCredentialsSuccess(Response<ResponseExecuteAuthorization> responseExecuteAuthorizationResponse) {
                    if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
                        getViewState().hideLoading();
                    }
                    if (responseExecuteAuthorizationResponse != null) {
                        getViewState().onExecuteAuthorizationSuccess(new ExecuteAuthorizationOutput(responseExecuteAuthorizationResponse.body()));
                    } else {
                        getViewState().onExecuteAuthorizationSuccess(null);
                    }
                }
            });
            if (!BaseModel.existPendingTasks(operationInput.getComponentTag())) {
                getViewState().showLoading();
            }
            model.makeTransactionWithoutCredentials(false, null, operationInput);

        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onExecuteAuthorizationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }


    /**
     * Fetches pending operations and sorts them into three lists, which reach the view in one
     * PendingOperationsOutput.
     */
    public void getPendingOperations(PendingOperationsInput pendingOperationsInput) {
        if (pendingOperationsInput != null) {
            // Held as a primitive int, so getComponentTag must return a non-null value here or
            // unboxing throws NullPointerException.
            int componentTag = pendingOperationsInput.getComponentTag();

            PendingOperationsModel model = new PendingOperationsModel(new PendingOperationsModel.PendingOperationsListener() {

                @Override
                public void onGetPendingOperationsFailed(String message, ErrorObj error) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }
                    getViewState().onGetPendingOperationsFailed(message, error);
                }

                @Override
                public void onGetPendingOperationsSuccess(Response<ResponsePendingOperations> responsePendingOperationsResponse) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }
                    PendingOperationsOutput pendingOperationsOutput;

                    // All three lists are created empty before the response is examined, so the
                    // view always receives non-null lists, even when the response has no
                    // operations.
                    List<Operation> operationListAuthorizable = new ArrayList<>();
                    List<Operation> operationListNotAuthorizable = new ArrayList<>();
                    List<Operation> operationListOthers = new ArrayList<>();

                    // This branch runs only when the Response and its operation list are both
                    // present. The body and the result are read with no separate null check, so
                    // they must be non-null whenever the Response is.
                    if (responsePendingOperationsResponse != null && (responsePendingOperationsResponse.body().getResult().getOperationList() != null)) {
                        for (int i = 0; i < responsePendingOperationsResponse.body().getResult().getOperationList().size(); i++) {

                            Operation tempOperation = responsePendingOperationsResponse.body().getResult().getOperationList().get(i);

                            // An operation that is pending and can be authorized goes to the first
                            // list, one that is pending and cannot goes to the second, and any
                            // operation whose status is not pending goes to the third whatever its
                            // flag. For example, (can authorize, pending), (cannot, pending) and
                            // (can authorize, other status) land one in each list.
                            if (tempOperation.getCanAuthorize() && tempOperation.getOperationStatusId().equals(Operation.OperationStatusType.PendingStatusType.id())) {
                                operationListAuthorizable.add(tempOperation);
                            } else if (!tempOperation.getCanAuthorize() && tempOperation.getOperationStatusId().equals(Operation.OperationStatusType.PendingStatusType.id())) {
                                operationListNotAuthorizable.add(tempOperation);
                            } else {
                                operationListOthers.add(tempOperation);
                            }

                        }
                        // Error, status, extended properties and headers are copied from the
                        // response alongside the three sorted lists.
                        pendingOperationsOutput = new PendingOperationsOutput(responsePendingOperationsResponse.body().getError(),
                                responsePendingOperationsResponse.body().getStatus(),
                                responsePendingOperationsResponse.body().getResult().getExtendedProperties(), responsePendingOperationsResponse.body().getHeaders(),
                                operationListAuthorizable, operationListNotAuthorizable, operationListOthers);
                        getViewState().onGetPendingOperationsSuccess(pendingOperationsOutput);
                    } else {

                        // With no Response or no operation list the view still gets a success
                        // call, with null error, status, properties and headers and the three
                        // empty lists.
                        pendingOperationsOutput = new PendingOperationsOutput(null, null, null, null, operationListAuthorizable, operationListNotAuthorizable, operationListOthers);
                        getViewState().onGetPendingOperationsSuccess(pendingOperationsOutput);

                    }

                }
            });

            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            model.getPendingOperationsDirect(false, null, pendingOperationsInput);

        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPendingOperationsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Builds a map from contact detail id to its label value. Ids passed by the caller take
     * precedence, and a default id list is chosen from componentTag only when contactValuesIds is
     * null.
     */
    public HashMap<String, String> getHashMapForSmsToken(int componentTag, OperationDetail operationDetail, String[] contactValuesIds) {
        String[] contactValuesIdsList;
        HashMap<String, String> contactValues = new HashMap<>();
        if (contactValuesIds == null) {
            // Default contact detail ids per operation type
            switch (componentTag) {
                // For example, tag 3 selects the four ids 16, 2, 3 and 6; their order affects only
                // the scan order, not which entries end up in the map.
                case 3:
                    contactValuesIdsList = new String[]{"16", "2", "3", "6"};
                    break;

                case 4:
                case 5:
                case 6:
                    contactValuesIdsList = new String[]{"2", "5", "6"};
                    break;

                case 21:
                case 354:
                    contactValuesIdsList = new String[]{"1", "2", "3"};
                    break;

                case 29:
                    contactValuesIdsList = new String[]{"1", "2"};
                    break;

                case 172:
                    contactValuesIdsList = new String[]{"1"};
                    break;

                case 3002:
                    contactValuesIdsList = new String[]{"1", "2", "5", "6"};
                    break;

                case 144:
                    contactValuesIdsList = new String[]{"7", "3", "1", "4"};
                    break;

                case 168:
                    contactValuesIdsList = new String[]{"12", "6", "9", "10"};
                    break;
                case 248:
                    contactValuesIdsList = new String[]{"2", "3", "4", "6", "9"};
                    break;

                case 974:
                    contactValuesIdsList = new String[]{"4", "14", "7", "9", "10"};
                    break;

                case 279:
                    contactValuesIdsList = new String[]{"3", "2"};
                    break;

                case 163:
                    contactValuesIdsList = new String[]{"4", "12", "7", "9", "10"};
                    break;


                case 2096:
                case 3004:
                    // Both tags select an empty id list, so the loops below never run, the result
                    // is an empty map and operationDetail is never dereferenced.
                    contactValuesIdsList = new String[]{};
                    break;
                case 137:
                    contactValuesIdsList = new String[]{"5", "4", "6"};
                    break;

                // Any tag not listed falls back to the same ids as tags 4, 5 and 6.
                default:
                    contactValuesIdsList = new String[]{"2", "5", "6"};
                    break;
            }
        } else {
            // A caller-supplied array is used as given, even when empty, and componentTag is then
            // ignored.
            contactValuesIdsList = contactValuesIds;
        }

        // For each wanted id, every contact detail value is scanned and its numeric id is compared
        // as a string. Ids with no match are left out, and when several values share an id the
        // last one's label wins. For example, tag 29 with null ids gives 1 and 2; if the detail
        // holds values with ids 1 and 7, the map has one entry, 1 mapped to that value's label.
        for (String contactValuesId : contactValuesIdsList) {
            for (ContactDetailValue cdv : operationDetail.getContactDetailValues()) {
                if (contactValuesId.equals(String.valueOf(cdv.getContactDetailValueId()))) {
                    contactValues.put(contactValuesId, cdv.getLabelValue());
                }
            }
        }
        return contactValues;
    }

    /**
     * Maps each detail value's text to its value; repeated texts keep the last value, and an empty
     * list gives an empty map.
     */
    public HashMap<String, String> buildParametersList(ArrayList<Object> detailValues) {
        HashMap<String, String> contactValues = new HashMap<>();
        // The list is cast through Object without a check, so every element must be an
        // ObjectDetailValue; any other element type throws ClassCastException when the loop reads
        // it.
        for (ObjectDetailValue cdv : (ArrayList<ObjectDetailValue>) (Object) detailValues) {
            contactValues.put(cdv.getText(), cdv.getValue());
        }
        return contactValues;
    }


}
