/*
 * Models a reply whose "Result" object holds a single "OperationResult" flag, alongside the common
 * reply fields given to ResponseObject. Unlike the other replies here, the outer field is named
 * confirmation. The JSON key "Result" is therefore read through getConfirmation and set through
 * setConfirmation rather than getResult. The nested class adds the flag to the extended properties
 * kept by ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.productSubscription;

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
 * Whether a document was stored in a subscription flow.
 */
public class ResponseProductDocument extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 6594858066252369483L;

    /**
     * The annotation fixes the JSON key, so renaming this field does not change what Gson reads.
     * Java serialization, however, records field names, so a rename breaks reading previously
     * serialized instances.
     */
    @SerializedName("Result")
    private ResponseProductDocumentResult confirmation;

    public ResponseProductDocument(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductDocumentResult confirmation) {
        super(error, messages, success, metaInfo, message);
        this.confirmation = confirmation;
    }

    public ResponseProductDocumentResult getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(ResponseProductDocumentResult confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public String toString() {
        return "ResponseProductDocument{" +
                "confirmation=" + confirmation +
                '}';
    }

    public static class ResponseProductDocumentResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -1806932371532261857L;

        /**
         * This is a boxed Boolean that is null when "OperationResult" is missing. Unboxing it in a
         * condition then throws NullPointerException, so compare with Boolean.TRUE.equals.
         */
        @SerializedName("OperationResult")
        private Boolean operationResult;

        public ResponseProductDocumentResult(List<ExtendedPropertie> extendedProperties, Boolean operationResult) {
            super(extendedProperties);
            this.operationResult = operationResult;
        }

        public Boolean getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        @Override
        public String toString() {
            return "ResponseProductDocumentResult{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
