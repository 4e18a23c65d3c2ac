/*
 * Maps the answer that lists the kinds of data available for export. The envelope goes to
 * ResponseObject, "Result" goes to ResponseAuditDataTypesResult, and its "AuditDataTypes" array
 * becomes GenericItem entries. Callers use getResult().getAuditDataTypes(), and both calls return
 * null when the matching key is absent.
 */
package com.obledor.android.core.model.network.response.exportData;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Kinds of data the customer can export.
 */
public class ResponseAuditDataTypes extends ResponseObject implements Serializable {

    /**
     * Version id for Java serialization; changing it breaks reading of previously serialized
     * instances.
     */
    private static final long serialVersionUID = -2580529184116724161L;

    /**
     * Null when the answer carries no "Result", which callers must allow for.
     */
    @SerializedName("Result")
    private ResponseAuditDataTypesResult result;

    public ResponseAuditDataTypes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseAuditDataTypesResult result) {
        // Envelope values go, in the order they are listed, to the five-argument ResponseObject
        // constructor.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseAuditDataTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseAuditDataTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the payload only; envelope fields are not included.
        return "ResponseAuditDataTypes{" +
                "result=" + result +
                '}';
    }

    /**
     * Static nested class, so it is created and serialized independently of the outer response.
     */
    public static class ResponseAuditDataTypesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 5670476156806576122L;

        /**
         * The JSON key must match exactly; if it differs, the list stays null instead of causing a
         * parse error.
         */
        @SerializedName("AuditDataTypes")
        private List<GenericItem> auditDataTypes;

        public ResponseAuditDataTypesResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> auditDataTypes) {
            // Extended properties are held by the superclass, the data-type list here.
            super(extendedProperties);
            this.auditDataTypes = auditDataTypes;
        }

        public List<GenericItem> getAuditDataTypes() {
            return auditDataTypes;
        }

        public void setAuditDataTypes(List<GenericItem> auditDataTypes) {
            this.auditDataTypes = auditDataTypes;
        }

        @Override
        public String toString() {
            return "ResponseAuditDataTypesResult{" +
                    "auditDataTypes=" + auditDataTypes +
                    '}';
        }
    }
}
