/*
 * Packs a document into a request body: its content as a string plus an instance id, a document
 * id, a content type and a file name, each under a capitalised JSON key from its annotation. The
 * constructor hands the extended properties to RequestObject and stores the five values unchanged.
 * The setters can replace any of them before Gson serializes the object.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestProductDocument extends RequestObject implements Serializable {
    private static final long serialVersionUID = -1685890114559863142L;
    @SerializedName("DocumentData")
    private String documentData;

    /**
     * Integer rather than int, so an unset id stays null instead of defaulting to 0.
     */
    @SerializedName("InstanceId")
    private Integer instanceId;

    @SerializedName("Id")
    private Integer id;

    @SerializedName("ContentType")
    private String contentType;

    @SerializedName("Filename")
    private String filename;

    /**
     * Argument order matters: instanceId comes before id, and both are Integer, so passing them
     * the wrong way round still compiles.
     */
    public RequestProductDocument(List<ExtendedPropertie> extendedProperties, String documentData, Integer instanceId, Integer id, String contentType, String filename) {
        super(extendedProperties);
        this.documentData = documentData;
        this.instanceId = instanceId;
        this.id = id;
        this.contentType = contentType;
        this.filename = filename;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDocumentData() {
        return documentData;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentData(String documentData) {
        this.documentData = documentData;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public String toString() {
        // The whole documentData string goes into the output unquoted, so the debug text grows
        // with the document; contentType and filename are quoted.
        return "RequestProductDocument{" +
                "documentData=" + documentData +
                ", instanceId=" + instanceId +
                ", id=" + id +
                ", contentType='" + contentType + "'" +
                ", filename='" + filename + "'" +
                '}';
    }
}
