/*
 * Wraps three audit-data operations as Retrofit calls made through NetworkService.create: listing
 * audit types, fetching audit data files and sending audit data to a workflow. Each operation
 * builds a listener that forwards success or failure to its own callback interface and merges the
 * caller headers with the input's extra headers. It then builds the request body from the input
 * and runs the call with executeTask. Each of the three constructors stores exactly one callback,
 * so an instance serves only the operation whose callback it was built with. The other two
 * callback fields stay null, and the instance keeps no other state between calls.
 */
package com.obledor.android.core.features.models.exportdata;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.GetAuditDataFilesInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.exportData.RequestGetAuditDataFiles;
import com.obledor.android.core.model.network.request.exportData.RequestSendExportDataToWorkflow;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AuditDataModel extends BaseModel {

    /**
     * Only one of these three fields is set per instance, by whichever constructor was used.
     */
    private AuditTypesCallback auditTypesCallback;
    private AuditDataFilesCallback auditDataFilesCallback;
    private SendWorkflowCallback sendWorkflowCallback;

    public interface AuditTypesCallback {
        void onGetAuditTypesSuccess(Response<ResponseAuditDataTypes> response);

        void onGetAuditTypesFailed(String description, ErrorObj error);
    }

    /**
     * Builds a model for getAuditTypes only; calling getAuditDataFiles or sendDataToWorkflow on it
     * would reach a null callback.
     */
    public AuditDataModel(AuditTypesCallback callback) {
        this.auditTypesCallback = callback;
    }

    public interface AuditDataFilesCallback {
        void onGetAuditDataFilesSuccess(Response<ResponseGetAuditDataFiles> response);

        void onGetAuditDataFilesFailed(String description, ErrorObj error);
    }

    /**
     * Builds a model for getAuditDataFiles only, leaving the types and workflow callbacks null.
     */
    public AuditDataModel(AuditDataFilesCallback callback) {
        this.auditDataFilesCallback = callback;
    }

    public interface SendWorkflowCallback {
        void onSendDataToWorkflowSuccess(Response<ResponseGenericTransfer> response);

        void onSendDataToWorkflowFailed(String description, ErrorObj error);
    }

    /**
     * Builds a model for sendDataToWorkflow only, leaving the types and files callbacks null.
     */
    public AuditDataModel(SendWorkflowCallback callback) {
        this.sendWorkflowCallback = callback;
    }

    /**
     * Get list of Audit Types
     */
    public void getAuditTypes(final boolean useCache, HashMap<String, String> customHeaders, BaseInput getAuditTypesInput) {
        BaseModelInterface<ResponseAuditDataTypes> getAuditTypesCallback = new BaseModelInterface<ResponseAuditDataTypes>() {
            @Override
            public void onTaskFailed(String errorDescription, ErrorObj error) {
                auditTypesCallback.onGetAuditTypesFailed(errorDescription, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseAuditDataTypes> call, Response<ResponseAuditDataTypes> response) {
                auditTypesCallback.onGetAuditTypesSuccess(response);
            }
        };

        // The types request has no fields of its own, so RequestEmpty carries only the input's
        // extended properties.
        RequestEmpty requestEmpty = new RequestEmpty(getAuditTypesInput.getExtendedProperties());

        // The merged map, not either original map, configures the service created on the next
        // line.
        HashMap<String, String> allMerged = mergeMaps(customHeaders, getAuditTypesInput.getCustomExtraHeaders());
        Call<ResponseAuditDataTypes> call = NetworkService.create(allMerged, useCache).getAuditDataTypes(requestEmpty);
        executeTask(getAuditTypesInput.getComponentTag(), call, getAuditTypesCallback, ResponseAuditDataTypes.class);
    }

    /**
     * Get Audit Data files
     */
    public void getAuditDataFiles(boolean useCache, HashMap<String, String> customHeaders, GetAuditDataFilesInput input) {
        BaseModelInterface<ResponseGetAuditDataFiles> getAuditDataFilesModelInterface = new BaseModelInterface<ResponseGetAuditDataFiles>() {
            @Override
            public void onTaskFailed(String errorDescription, ErrorObj error) {
                auditDataFilesCallback.onGetAuditDataFilesFailed(errorDescription, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGetAuditDataFiles> call, Response<ResponseGetAuditDataFiles> response) {
                auditDataFilesCallback.onGetAuditDataFilesSuccess(response);
            }
        };

        // The export file id is sent twice: once in this request body and once as a string
        // argument to the service call below.
        RequestGetAuditDataFiles requestGetAuditDataFiles = new RequestGetAuditDataFiles(input.getExtendedProperties(), input.getIdExportDataFile());
        HashMap<String, String> allMerged = mergeMaps(customHeaders, input.getCustomExtraHeaders());

        // A null id becomes an empty string rather than the text "null". For example, id 42 gives
        // "42", while a missing id gives "".
        String idString = input.getIdExportDataFile() == null ? "" : String.valueOf(input.getIdExportDataFile());
        Call<ResponseGetAuditDataFiles> call = NetworkService.create(allMerged, useCache).getAuditDataFiles(idString, requestGetAuditDataFiles);
        executeTask(input.getComponentTag(), call, getAuditDataFilesModelInterface, ResponseGetAuditDataFiles.class);
    }

    /**
     * Send Audit Data and Audit Data Types to workflow
     */
    public void sendDataToWorkflow(boolean useCache, HashMap<String, String> customHeaders, SendDataToWorkflowInput input) {

        BaseModelInterface<ResponseGenericTransfer> sendDataToWorkflowModelInterface = new BaseModelInterface<ResponseGenericTransfer>() {
            @Override
            public void onTaskFailed(String errorDescription, ErrorObj error) {
                sendWorkflowCallback.onSendDataToWorkflowFailed(errorDescription, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
                sendWorkflowCallback.onSendDataToWorkflowSuccess(response);
            }
        };

        // Beyond the extended properties, the body carries the list of audit data types and the
        // total for all data types, both taken from the input.
        RequestSendExportDataToWorkflow requestSendExportDataToWorkflow = new RequestSendExportDataToWorkflow(input.getExtendedProperties(), input.getAuditDataTypeList(), input.getAllDataTypesTotal());

        HashMap<String, String> allMerged = mergeMaps(customHeaders, input.getCustomExtraHeaders());
        Call<ResponseGenericTransfer> call = NetworkService
                .create(allMerged, useCache)
                .sendExportDataToWorkflow(requestSendExportDataToWorkflow);
        executeTask(input.getComponentTag(), call, sendDataToWorkflowModelInterface, ResponseGeneric.class);
    }
}
