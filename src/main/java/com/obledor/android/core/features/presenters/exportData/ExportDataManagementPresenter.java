/*
 * Runs the export data screen's requests through AuditDataModel: loading audit data types,
 * fetching all audit data files or a single one, and sending data to a workflow as a plain send, a
 * cart add or edit, or a store-and-forward. Each request method sends a null input straight to the
 * matching view failure with a localized invalid-input error. Otherwise it records the component
 * tag, shows loading if nothing is pending for that tag, and starts the model call with itself as
 * callback. The overridden callbacks hide loading once no task remains and turn responses into
 * view outputs. componentTag and wasCalledGetAll link each request to its callback and hold only
 * the latest request's values.
 */
package com.obledor.android.core.features.presenters.exportData;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.exportdata.AuditDataModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.exportData.ExportDataManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.GetAuditDataFilesInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ExportDataManagementPresenter extends BasePresenter<ExportDataManagementView> implements AuditDataModel.AuditTypesCallback, AuditDataModel.SendWorkflowCallback, AuditDataModel.AuditDataFilesCallback {

    private static final String TAG = ExportDataManagementPresenter.class.getSimpleName();

    public static final int TRANSACTION_ID = 2096;

    /**
     * Tag from the most recent request; every callback checks pending tasks against this value, so
     * a later request replaces the tag used to manage the loading indicator.
     */
    private Integer componentTag;

    /**
     * Set true by getAllAuditDataFiles and false by getAuditDataFile; both share one model
     * callback, and this flag picks which view method receives the outcome.
     */
    private Boolean wasCalledGetAll = false;

    /**
     * Passes the localized invalid-input string to the view both as the message and inside the
     * error object; the next three helpers do the same for their own view callback.
     */
    private void invalidPresenterInputErrorOnGetAuditDataTypes() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAuditTypesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    private void invalidPresenterInputErrorOnSendExportDataToWorkflow() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onSendDataToWorkflowFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    private void invalidPresenterInputErrorOnGetAllAuditDataFiles() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAllAuditDataFilesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    private void invalidPresenterInputErrorOnGetAuditDataFile() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAuditDataFileFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    public void addToCart(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();

        // The cast tells the compiler which of the three callback roles this presenter fills for
        // this model instance.
        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.SendWorkflowCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // A cart request differs from a plain send only in its headers: ITSAPP-CART is set to "2".
        HashMap<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("ITSAPP-CART", "2");

        auditDataManagementModel.sendDataToWorkflow(false, additionalHeaders, input);
    }

    public void addToStoreAndForward(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();

        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.SendWorkflowCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> additionalHeaders = new HashMap<>();
        // Store-and-forward requests carry ITSAPP-SF and the input's operation id. When a date is
        // given, DateUtils formats it for the server; with no date the ITSAPP-SFDATE header is
        // left out.
        additionalHeaders.put("ITSAPP-SF", "true");
        additionalHeaders.put("ITSAPP-OPERID", input.getOperationId());

        if (input.getStoreAndForwardDate() != null) {
            additionalHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }
        auditDataManagementModel.sendDataToWorkflow(false, additionalHeaders, input);
    }

    public HashMap<String, String> buildHashMapForTransactionAuthentication(SendDataToWorkflowInput input) {
        // Returns a new empty map on each call; the input is not read.
        return new HashMap<>();
    }

    public void editCart(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();

        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.SendWorkflowCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> additionalHeaders = new HashMap<>();

        // Editing sends the same ITSAPP-CART value as addToCart plus ITSAPP-CARTID with the cart
        // being edited.
        additionalHeaders.put("ITSAPP-CART", "2");
        additionalHeaders.put("ITSAPP-CARTID", input.getEditCartId());

        auditDataManagementModel.sendDataToWorkflow(false, additionalHeaders, input);
    }

    public void getAllAuditDataFiles(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAllAuditDataFiles();
            return;
        }

        // Set before the request starts so the shared files callback routes its result to the
        // all-files view methods.
        wasCalledGetAll = true;

        componentTag = input.getComponentTag();

        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.AuditDataFilesCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Wraps the base input's tag and extended properties in a fresh GetAuditDataFilesInput
        // with null as its third argument, so one model call serves both the all-files and
        // single-file paths.
        auditDataManagementModel.getAuditDataFiles(false, null, new GetAuditDataFilesInput(input.getComponentTag(), input.getExtendedProperties(),null));
    }

    public void getAuditDataFile(GetAuditDataFilesInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAuditDataFile();
            return;
        }

        // Cleared so the callback reports a single file instead of the full list.
        wasCalledGetAll = false;

        componentTag = input.getComponentTag();

        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.AuditDataFilesCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        auditDataManagementModel.getAuditDataFiles(false, null, input);
    }

    public void getAuditDataTypes(BaseInput input) {
         if (input == null) {
            invalidPresenterInputErrorOnGetAuditDataTypes();
            return;
        }

        componentTag = input.getComponentTag();

        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.AuditTypesCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The audit types request passes the base input through unchanged with no extra headers.
        auditDataManagementModel.getAuditTypes(false, null, input);
    }

    public HashMap<String, String> getHashMapForSmsToken() {
        // Returns a new empty map on each call.
        return new HashMap<>();
    }

    public void sendExportDataToWorkflow(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();

        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.SendWorkflowCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> additionalHeaders = new HashMap<>();
        // The credential type and token go into headers; the token passes through
        // FetchSecretTask.encryptPasswordInteractionID and is trimmed before sending.
        additionalHeaders.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        additionalHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        // The favorite id header is added only for a non-null, non-empty id.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            additionalHeaders.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        auditDataManagementModel.sendDataToWorkflow(false, additionalHeaders, input);
    }

    public void sendExportDataToWorkflowWithoutCredentials(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();

        AuditDataModel auditDataManagementModel = new AuditDataModel((AuditDataModel.SendWorkflowCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // With no favorite id the model gets null rather than an empty header map.
        HashMap<String, String> additionalHeaders = null;

        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            additionalHeaders = new HashMap<>();
            additionalHeaders.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        auditDataManagementModel.sendDataToWorkflow(false, additionalHeaders, input);
    }

    /**
     * Model Callbacks
     **/

    @Override
    public void onSendDataToWorkflowFailed(String message, ErrorObj error) {
        // Loading is hidden only when nothing is pending for the latest component tag; the failure
        // then reaches the view unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSendDataToWorkflowFailed(message, error);
    }

    @Override
    public void onSendDataToWorkflowSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A non-null body is wrapped in BaseTransactionOutput; an empty body still counts as
        // success and reaches the view as null.
        ResponseGenericTransfer responseGenericTransfer = response.body();
        if (responseGenericTransfer != null) {
            getViewState().onSendDataToWorkflowSuccess(new BaseTransactionOutput(responseGenericTransfer));
        } else {
            getViewState().onSendDataToWorkflowSuccess(null);
        }
    }

    @Override
    public void onGetAuditTypesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAuditTypesFailed(message, error);
    }

    @Override
    public void onGetAuditTypesSuccess(Response<ResponseAuditDataTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        ResponseAuditDataTypes responseAuditDataTypes = response.body();
        // Both the body and its result must be present to build AuditDataTypesOutput; otherwise
        // the view gets a success with null.
        if (responseAuditDataTypes != null && responseAuditDataTypes.getResult() != null) {
            getViewState().onGetAuditTypesSuccess(new AuditDataTypesOutput(responseAuditDataTypes));
        } else {
            getViewState().onGetAuditTypesSuccess(null);
        }
    }

    @Override
    public void onGetAuditDataFilesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The one model failure is routed to the all-files or single-file view method according to
        // the flag set by the last request.
        if (wasCalledGetAll) {
            getViewState().onGetAllAuditDataFilesFailed(message, error);
        } else {
            getViewState().onGetAuditDataFileFailed(message, error);
        }
    }

    @Override
    public void onGetAuditDataFilesSuccess(Response<ResponseGetAuditDataFiles> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        ResponseGetAuditDataFiles responseGetAuditDataFiles = response.body();
        // For the all-files request the whole response is wrapped in AuditDataFilesOutput. For a
        // single-file request only the first list entry is passed on: a list of three files yields
        // the file at index 0, an empty list yields null.
        if (responseGetAuditDataFiles != null && responseGetAuditDataFiles.getResult().getAuditDataFileList()!=null) {
            if (wasCalledGetAll) {
                getViewState().onGetAllAuditDataFilesSuccess(new AuditDataFilesOutput(responseGetAuditDataFiles));
            } else {
                List<AuditDataFile> auditDataFileList = responseGetAuditDataFiles.getResult().getAuditDataFileList();
                if (!auditDataFileList.isEmpty()) {
                    getViewState().onGetAuditDataFileSuccess(auditDataFileList.get(0));
                } else {
                    getViewState().onGetAuditDataFileSuccess(null);
                }

            }
        } else {
            // A missing body or file list becomes a null success on whichever path the flag
            // selects.
            if (wasCalledGetAll) {
                getViewState().onGetAllAuditDataFilesSuccess(null);
            } else {
                getViewState().onGetAuditDataFileSuccess(null);
            }

        }
    }
}
