/*
 * Holds the server's answer to a loan request as a Gson data object: the inherited ResponseObject
 * part carries the error, messages, metadata, status, timing, progress and signing fields, and the
 * Result part carries the request itself. Gson fills Result from the JSON key "Result", and its
 * nested Metadata, Request and Resources objects from their own keys. Each type here only stores
 * and returns values, with no checks and no derived state, so any absent JSON key leaves its field
 * null.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoanRequestHolder extends ResponseObject {

    /**
     * Only deserialization or setResult assigns this, because the constructor never touches it, so
     * it is null for an object built by hand or for a response without a "Result" key.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Passes all eight arguments straight to ResponseObject in the same order and sets nothing of
     * its own, which leaves result null.
     */
    public LoanRequestHolder(ErrorObj errorObj, List<ApiMessages> info, MetaInfoObj metadata, String status, String responseExecutionTime, ProgressObj progressObj, Boolean isSignRequired, String signText) {
        super(errorObj, info, metadata, status, responseExecutionTime, progressObj, isSignRequired, signText);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static, so Gson can create it without an enclosing LoanRequestHolder, and Serializable, so
     * it can be stored or passed as a Java-serialized value.
     */
    public static class Result implements Serializable{

        @SerializedName("Id")
        @Expose
        private String id;
        /**
         * Boxed, so a missing "ACJ" key gives null rather than 0, and unboxing it to int then
         * throws NullPointerException.
         */
        @SerializedName("ACJ")
        @Expose
        private Integer acj;
        @SerializedName("CNP")
        @Expose
        private String cnp;
        @SerializedName("CIF")
        @Expose
        private String cif;
        @SerializedName("CreationTS")
        @Expose
        private String creationTS;
        /**
         * The JSON key and the field keep the spelling "Submited", so renaming only the field
         * would not change the mapping, but renaming the annotation value would stop the value
         * being read.
         */
        @SerializedName("Submited")
        @Expose
        private Boolean submited;
        @SerializedName("Signed")
        @Expose
        private Boolean signed;
        /**
         * Nested object deserialized from its own "Metadata" key, and null when that key is
         * absent.
         */
        @SerializedName("Metadata")
        @Expose
        private Metadata metadata;
        @SerializedName("Request")
        @Expose
        private Request request;
        @SerializedName("Resources")
        @Expose
        private Resources resources;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getAcj() {
            return acj;
        }

        public void setAcj(Integer acj) {
            this.acj = acj;
        }

        public String getCnp() {
            return cnp;
        }

        public void setCnp(String cnp) {
            this.cnp = cnp;
        }

        public String getCif() {
            return cif;
        }

        public void setCif(String cif) {
            this.cif = cif;
        }

        public String getCreationTS() {
            return creationTS;
        }

        public void setCreationTS(String creationTS) {
            this.creationTS = creationTS;
        }

        /**
         * Returns null, not false, when the response had no "Submited" key, so callers have to
         * handle three states.
         */
        public Boolean getSubmited() {
            return submited;
        }

        public void setSubmited(Boolean submited) {
            this.submited = submited;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        public Request getRequest() {
            return request;
        }

        public void setRequest(Request request) {
            this.request = request;
        }

        public Resources getResources() {
            return resources;
        }

        public void setResources(Resources resources) {
            this.resources = resources;
        }

        /**
         * Like getSubmited, this returns null when "Signed" is absent.
         */
        public Boolean getSigned() {
            return signed;
        }

        public void setSigned(Boolean signed) {
            this.signed = signed;
        }
    }
}
