/*
 * Maps the JSON answer that lists the customer's digital documents. Gson reads the shared envelope
 * into ResponseObject, the "Result" object into the nested ResponseDigitalDocumentsResult, and its
 * "Documents" array into a list of GenericItem. Callers reach the documents through
 * getResult().getDocuments(). Either step can give null when the body leaves out that key.
 */
package com.obledor.android.core.model.network.response.digitalDocuments;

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
 * Digital documents of the customer.
 */
public class ResponseDigitalDocuments extends ResponseObject implements Serializable {

    /**
     * Pinned so a serialized instance stays readable across builds; changing it makes reading
     * older serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6917523433171450337L;

    /**
     * Stays null when the body carries no "Result" key, so check it before reading the documents.
     */
    @SerializedName("Result")
    private ResponseDigitalDocumentsResult result;

    public ResponseDigitalDocuments(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseDigitalDocumentsResult result) {
        // The envelope values go, in the order they are listed, to the five-argument
        // ResponseObject constructor; operation id, security token and progress stay unset.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseDigitalDocumentsResult getResult() {
        return result;
    }

    public void setResult(ResponseDigitalDocumentsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the payload; the envelope fields are left out because super.toString() is
        // not called.
        return "ResponseDigitalDocuments{" +
                "result=" + result +
                '}';
    }

    /**
     * Static, so it holds no reference to an enclosing response and can be built, parsed and
     * serialized on its own.
     */
    public static class ResponseDigitalDocumentsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 9093570983631294168L;

        @SerializedName("Documents")
        private List<GenericItem> documents;

        public ResponseDigitalDocumentsResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> documents) {
            // The extended properties that come with the result are stored by
            // ResponseResultObject.
            super(extendedProperties);
            this.documents = documents;
        }

        public List<GenericItem> getDocuments() {
            return documents;
        }

        public void setDocuments(List<GenericItem> documents) {
            this.documents = documents;
        }

        @Override
        public String toString() {
            return "ResponseDigitalDocumentsResult{" +
                    "documents=" + documents +
                    '}';
        }
    }
}
