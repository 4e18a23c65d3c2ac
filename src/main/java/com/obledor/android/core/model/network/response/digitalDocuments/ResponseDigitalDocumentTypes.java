/*
 * Carries the kinds of digital document offered by the server. The base envelope holds the error,
 * messages, success flag and meta info. "Result" maps to the nested result, whose "DocumentTypes"
 * array is read into a list of GenericItem. Callers read getResult().getDocumentTypes(), and both
 * calls can return null when a key is absent.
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
 * Kinds of digital document.
 */
public class ResponseDigitalDocumentTypes extends ResponseObject implements Serializable {

    /**
     * Version of the serialized form. Changing it makes older serialized instances unreadable.
     */
    private static final long serialVersionUID = -5196143215268202213L;

    /**
     * Gson reads "Result" into this field. It stays null if that key is absent or null.
     */
    @SerializedName("Result")
    private ResponseDigitalDocumentTypesResult result;

    public ResponseDigitalDocumentTypes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseDigitalDocumentTypesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseDigitalDocumentTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseDigitalDocumentTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the result only and omits the base envelope's fields.
        return "ResponseDigitalDocumentTypes{" +
                "result=" + result +
                '}';
    }

    public static class ResponseDigitalDocumentTypesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6485439046102538746L;

        /**
         * Document types arrive as generic items, not a type of their own. For
         * {"Result":{"DocumentTypes":[{...},{...}]}}, the list holds two GenericItem objects in
         * array order. An empty array gives an empty list, and a missing key gives null.
         */
        @SerializedName("DocumentTypes")
        private List<GenericItem> documentTypes;

        /**
         * Keeps the caller's list reference, so edits made to that list later are visible here.
         */
        public ResponseDigitalDocumentTypesResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> documentTypes) {
            super(extendedProperties);
            this.documentTypes = documentTypes;
        }

        public List<GenericItem> getDocumentTypes() {
            return documentTypes;
        }

        public void setDocumentTypes(List<GenericItem> documentTypes) {
            this.documentTypes = documentTypes;
        }

        @Override
        public String toString() {
            // Prints all document types through the list's own toString.
            return "ResponseDigitalDocumentTypesResult{" +
                    "documentTypes=" + documentTypes +
                    '}';
        }
    }
}
