/*
 * Bundles a list of consent inputs with an attached document for a consent-management request. The
 * document can travel in two forms, raw bytes and a Base64 string, each under its own JSON key.
 * The constructor stores whatever it receives for both, without converting one into the other or
 * checking that they agree. File name and content type describe that document.
 */
package com.obledor.android.core.model.network.request.consents;

import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestManageConsents extends RequestObject implements Serializable {

    private static final long serialVersionUID = 9120122037581284675L;

    @SerializedName("Consents")
    private List<ConsentInput> consents;

    @SerializedName("FileName")
    private String fileName;

    /**
     * The array is stored by reference in the constructor and setter and returned as is by the
     * getter, so changes a caller makes to the array after passing it in show up in this request.
     */
    @SerializedName("DocumentData")
    private byte[] documentData;

    @SerializedName("DocumentDataBase64String")
    private String documentDataBase64String;

    @SerializedName("ContentType")
    private String contentType;

    public RequestManageConsents(List<ExtendedPropertie> extendedProperties, List<ConsentInput> consents, String fileName, byte[] documentData, String documentDataBase64String, String contentType) {
        super(extendedProperties);
        this.consents = consents;
        this.fileName = fileName;
        this.documentData = documentData;
        this.documentDataBase64String = documentDataBase64String;
        this.contentType = contentType;
    }

    public List<ConsentInput> getConsents() {
        return consents;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getDocumentData() {
        return documentData;
    }

    public String getDocumentDataBase64String() {
        return documentDataBase64String;
    }

    public String getContentType() {
        return contentType;
    }

    public void setConsents(List<ConsentInput> consents) {
        this.consents = consents;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDocumentData(byte[] documentData) {
        this.documentData = documentData;
    }

    public void setDocumentDataBase64String(String documentDataBase64String) {
        this.documentDataBase64String = documentDataBase64String;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        // Concatenating the byte array yields its type and identity hash rather than its bytes,
        // whereas the Base64 string is printed in full.
        return "RequestManageConsents{" +
                "consents=" + consents +
                ", fileName='" + fileName + '\'' +
                ", documentData=" + documentData +
                ", documentDataBase64String='" + documentDataBase64String + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
