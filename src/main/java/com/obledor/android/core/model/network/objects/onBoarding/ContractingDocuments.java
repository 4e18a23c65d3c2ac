/*
 * Carries one contracting document: its number, file name and extension, content as a string,
 * scanned date and icon URL, plus the extended-properties list passed up to ResponseResultObject.
 * The annotated fields map from PascalCase JSON keys through Gson. The id and documentTitle fields
 * are not filled by the constructor; they keep 0 and null until a setter or a direct field write
 * changes them.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContractingDocuments extends ResponseResultObject implements Serializable {

    /**
     * A fixed serialization id keeps instances written before a compatible class change readable
     * afterwards. Changing the value makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3475076997645351353L;

    private int id;
    /**
     * documentTitle and the annotated fields are public, so callers can bypass the setters. Direct
     * writes and setters change the same state.
     */
    public String documentTitle;

    @SerializedName("DocNumber")
    public String docNumber;

    @SerializedName("FileName")
    public String fileName;

    @SerializedName("FileExtension")
    public String fileExtension;


    @SerializedName("ContentData")
    public String contentData;


    @SerializedName("ScannedDate")
    public String scannedDate;

    @SerializedName("IconUrl")
    public String iconUrl;


    /**
     * Passes extendedProperties to the parent constructor first, as Java requires, then copies the
     * six document fields; id stays 0 and documentTitle stays null.
     */
    public ContractingDocuments(List<ExtendedPropertie> extendedProperties, String docNumber, String fileName, String fileExtension, String contentData, String scannedDate, String iconUrl) {
        super(extendedProperties);
        this.docNumber = docNumber;
        this.fileName = fileName;
        this.fileExtension = fileExtension;
        this.contentData = contentData;
        this.scannedDate = scannedDate;
        this.iconUrl = iconUrl;
    }

    public String getContentData() {
        return contentData;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getScannedDate() {
        return scannedDate;
    }

    public void setContentData(String contentData) {
        this.contentData = contentData;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScannedDate(String scannedDate) {
        this.scannedDate = scannedDate;
    }

    @Override
    public String toString() {
        return "ContractingDocuments{" +
                "docNumber='" + docNumber + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", contentData='" + contentData + '\'' +
                ", scannedDate='" + scannedDate + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
