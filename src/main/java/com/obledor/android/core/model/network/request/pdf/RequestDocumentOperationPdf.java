/*
 * Carries an operation id and a subject name for a PDF document-operation request, and passes the
 * extended properties up to RequestObject. Gson writes the two fields under OperationId and
 * SubjectName, and the accessors store and return them unchanged.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDocumentOperationPdf extends RequestObject implements Serializable {

    /**
     * Serialization version of this class; keep it unchanged while serialized instances must still
     * be readable.
     */
    private static final long serialVersionUID = 5480031039074735068L;

    @SerializedName("OperationId")
    private String operationId;

    @SerializedName("SubjectName")
    private String subjectName;

    /**
     * Both values are plain Strings with no validation, so swapping operationId and subjectName
     * still compiles but sends each value under the other key.
     */
    public RequestDocumentOperationPdf(List<ExtendedPropertie> extendedProperties, String operationId, String subjectName) {
        super(extendedProperties);
        this.operationId = operationId;
        this.subjectName = subjectName;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Prints only the two own fields, not the superclass's extended properties.
     */
    @Override
    public String toString() {
        return "RequestDocumentOperationPdf{" +
                "operationId='" + operationId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                '}';
    }
}
