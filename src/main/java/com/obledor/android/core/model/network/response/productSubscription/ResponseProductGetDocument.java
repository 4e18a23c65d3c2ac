/*
 * Holds a fetched flow document. The outer class keeps the shared envelope through ResponseObject
 * plus one nested result. The nested class adds the document text, its content type and its file
 * name to the extended properties kept by ResponseResultObject. Gson maps each field by its
 * SerializedName key, and both classes are Serializable so an instance can be passed on whole. No
 * field is checked or decoded here; turning the text into bytes is left to whoever reads it.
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
 * A document of a subscription flow; the data is Base64 text.
 */
public class ResponseProductGetDocument extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -7784188560353758102L;

    /**
     * Can be null, since the constructor and setter take any value, so check it before reading the
     * document fields.
     */
    @SerializedName("Result")
    private ResponseProductGetDocumentResult result;

    public ResponseProductGetDocument(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductGetDocumentResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseProductGetDocumentResult getResult() {
        return result;
    }

    public void setResult(ResponseProductGetDocumentResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductGetDocument{" +
                "result=" + result +
                '}';
    }

    public static class ResponseProductGetDocumentResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 8636404100354489177L;

        /**
         * Kept exactly as received. Nothing here decodes or checks it, so a consumer must decode
         * it and handle malformed text.
         */
        @SerializedName("DocumentData")
        private String documentData;

        @SerializedName("ContentType")
        private String contentType;

        @SerializedName("Filename")
        private String filename;

        /**
         * The extended properties go to ResponseResultObject; the three strings are stored as
         * given, null included.
         */
        public ResponseProductGetDocumentResult(List<ExtendedPropertie> extendedProperties, String documentData, String contentType, String filename) {
            super(extendedProperties);
            this.documentData = documentData;
            this.contentType = contentType;
            this.filename = filename;
        }

        public String getDocumentData() {
            return documentData;
        }

        public String getContentType() {
            return contentType;
        }

        public String getFilename() {
            return filename;
        }

        public void setDocumentData(String documentData) {
            this.documentData = documentData;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        @Override
        public String toString() {
            // Prints the full document text, so a large document gives an equally large string.
            return "ResponseProductGetDocumentResult{" +
                    "documentData='" + documentData + '\'' +
                    ", contentType='" + contentType + '\'' +
                    ", filename='" + filename + '\'' +
                    '}';
        }
    }
}
