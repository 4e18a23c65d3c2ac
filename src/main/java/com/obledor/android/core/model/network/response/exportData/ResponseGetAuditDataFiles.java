/*
 * Maps the answer that lists the export files produced for the customer. The envelope is read into
 * ResponseObject and "Result" into ResponseGetAuditDataFilesResult. Its "AuditDataFileList" array
 * is parsed into AuditDataFile objects rather than GenericItem, so each entry takes the fields
 * AuditDataFile declares. Callers reach the list through getResult().getAuditDataFileList(), and
 * both calls are null when the keys are missing.
 */
package com.obledor.android.core.model.network.response.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Export files produced for the customer.
 */
public class ResponseGetAuditDataFiles extends ResponseObject implements Serializable {

    /**
     * Serialization version id; altering it makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 5839643498047952309L;

    /**
     * Null when the body has no "Result", for example on an answer that only reports an error.
     */
    @SerializedName("Result")
    private ResponseGetAuditDataFilesResult result;

    public ResponseGetAuditDataFiles(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGetAuditDataFilesResult result) {
        // Passes the envelope values, in the order they are listed, to the five-argument base
        // constructor.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGetAuditDataFilesResult getResult() {
        return result;
    }

    public void setResult(ResponseGetAuditDataFilesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Output covers only the nested result.
        return "ResponseGetAuditDataFiles{" +
                "result=" + result +
                '}';
    }

    /**
     * Static, so it carries no hidden reference to an enclosing response.
     */
    public static class ResponseGetAuditDataFilesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5507563726250635649L;

        /**
         * Each array element is parsed as an AuditDataFile; a missing key leaves this list null.
         */
        @SerializedName("AuditDataFileList")
        private List<AuditDataFile> auditDataFileList;

        public ResponseGetAuditDataFilesResult(List<ExtendedPropertie> extendedProperties, List<AuditDataFile> auditDataFileList) {
            // The superclass stores the extended properties.
            super(extendedProperties);
            this.auditDataFileList = auditDataFileList;
        }

        public List<AuditDataFile> getAuditDataFileList() {
            return auditDataFileList;
        }

        public void setAuditDataFileList(List<AuditDataFile> auditDataFileList) {
            this.auditDataFileList = auditDataFileList;
        }

        @Override
        public String toString() {
            return "ResponseGetAuditDataFilesResult{" +
                    "auditDataFileList=" + auditDataFileList +
                    '}';
        }
    }
}
