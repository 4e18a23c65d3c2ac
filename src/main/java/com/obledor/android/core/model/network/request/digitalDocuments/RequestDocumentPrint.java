/*
 * Identifies one document to print by name, date and type for a given customer, with extended
 * properties handed to RequestObject. All four values are strings stored as supplied, and Gson
 * writes them under DocumentName, DocumentDate, DocumentType and CustomerId.
 */
package com.obledor.android.core.model.network.request.digitalDocuments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDocumentPrint extends RequestObject implements Serializable {

    private static final long serialVersionUID = 7184546882626091522L;

    @SerializedName("DocumentName")
    private String documentName;

    /**
     * The date is text and is neither parsed nor reformatted here, so it is sent in exactly the
     * form the caller supplied.
     */
    @SerializedName("DocumentDate")
    private String documentDate;

    @SerializedName("DocumentType")
    private String documentType;

    @SerializedName("CustomerId")
    private String customerId;

    /**
     * Four String arguments in a row mean a swapped name, date, type or customer id compiles
     * without error, so keep the order name, date, type, customer.
     */
    public RequestDocumentPrint(List<ExtendedPropertie> extendedProperties, String documentName, String documentDate, String documentType, String customerId) {
        super(extendedProperties);
        this.documentName = documentName;
        this.documentDate = documentDate;
        this.documentType = documentType;
        this.customerId = customerId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Omits the extended properties from the superclass.
     */
    @Override
    public String toString() {
        return "RequestDocumentPrint{" +
                "documentName='" + documentName + '\'' +
                ", documentDate='" + documentDate + '\'' +
                ", documentType='" + documentType + '\'' +
                ", customerId='" + customerId + '\'' +
                '}';
    }
}
