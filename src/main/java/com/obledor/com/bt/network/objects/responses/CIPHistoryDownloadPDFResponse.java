/*
 * Gson maps a reply that returns one downloadable document into the ResponseObject envelope plus a
 * ResultEntity. The entity holds the file content as a string, the file name, two identifiers and
 * two timestamps. Its JSON keys are camel-case starting lowercase, unlike the other responses in
 * this package. Every field has a setter, so the entity can also be built or edited in code.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CIPHistoryDownloadPDFResponse extends ResponseObject {

    /**
     * This is set by Gson or through setResult; the constructor leaves it null.
     */
    @Expose
    @SerializedName("Result")
    private ResultEntity result;

    public CIPHistoryDownloadPDFResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String sessionId, String callId, ProgressObj progress, Boolean showProgress, String correlationId) {
        super(error, apiMessages, metaInfo, sessionId, callId, progress, showProgress, correlationId);
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * The file content is held as a plain String, and this class neither decodes nor checks
         * it.
         */
        @Expose
        @SerializedName("file")
        private String file;
        /**
         * Gson matches keys case-sensitively, so "fileName" must arrive with exactly that casing
         * to fill filename.
         */
        @Expose
        @SerializedName("fileName")
        private String filename;
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * idCerere is kept as a String, like id, so it is stored as received with no numeric
         * parsing.
         */
        @Expose
        @SerializedName("idCerere")
        private String idcerere;
        /**
         * Both timestamps stay raw strings in whatever format the server sends; nothing here
         * parses them.
         */
        @Expose
        @SerializedName("insDate")
        private String insdate;
        @Expose
        @SerializedName("modifDate")
        private String modifdate;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getModifdate() {
            return modifdate;
        }

        public void setModifdate(String modifdate) {
            this.modifdate = modifdate;
        }

        public String getIdcerere() {
            return idcerere;
        }

        public void setIdcerere(String idcerere) {
            this.idcerere = idcerere;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getInsdate() {
            return insdate;
        }

        public void setInsdate(String insdate) {
            this.insdate = insdate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
