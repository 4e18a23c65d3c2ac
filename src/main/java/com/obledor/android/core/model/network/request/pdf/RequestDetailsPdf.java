/*
 * Builds the body of a PDF details request as an object that Gson turns into JSON, with each field
 * written under the capitalized key in its @SerializedName. The constructor passes the extended
 * properties to RequestObject and stores the six own fields as given, with no checks, so any of
 * them may be null. Setters replace single fields afterwards. The elements list is kept as the
 * caller's own reference, not copied, so later changes to that list show up in the request.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDetailsPdf extends RequestObject implements Serializable {

    /**
     * Fixes the Java serialization version of this class; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1876075288097589848L;

    @SerializedName("DocumentFormat")
    private String documentFormat;

    @SerializedName("TemplateName")
    private String templateName;

    @SerializedName("PrintId")
    private String printId;

    @SerializedName("OperationNumber")
    private String operationNumber;

    @SerializedName("Title")
    private String title;

    /**
     * Uses the same ExtendedPropertie element type as the extended properties handed to the
     * superclass, but it is sent under its own Elements key.
     */
    @SerializedName("Elements")
    private List<ExtendedPropertie> elements;

    /**
     * Five of the arguments are Strings in a row, so passing documentFormat, templateName,
     * printId, operationNumber or title in the wrong order still compiles but sends the values
     * under the wrong JSON keys.
     */
    public RequestDetailsPdf(List<ExtendedPropertie> extendedProperties, String documentFormat, String templateName, String printId, String operationNumber, String title, List<ExtendedPropertie> elements) {
        super(extendedProperties);
        this.documentFormat = documentFormat;
        this.templateName = templateName;
        this.printId = printId;
        this.operationNumber = operationNumber;
        this.title = title;
        this.elements = elements;
    }

    public String getDocumentFormat() {
        return documentFormat;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getPrintId() {
        return printId;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getTitle() {
        return title;
    }

    public List<ExtendedPropertie> getElements() {
        return elements;
    }

    public void setDocumentFormat(String documentFormat) {
        this.documentFormat = documentFormat;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setElements(List<ExtendedPropertie> elements) {
        this.elements = elements;
    }

    /**
     * Prints only this class's own fields; the extended properties held by RequestObject are left
     * out. A null string field prints inside quotes, as title='null'.
     */
    @Override
    public String toString() {
        return "RequestDetailsPdf{" +
                "documentFormat='" + documentFormat + '\'' +
                ", templateName='" + templateName + '\'' +
                ", printId='" + printId + '\'' +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                ", elements=" + elements +
                '}';
    }
}
