/*
 * Packs one document for a subscription process instance, with the Base64 text kept as a String
 * exactly as passed. The constructor is the only place the values are set, and the getters return
 * them unchanged.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Document added to a subscription process instance: its data as Base64 text, content type and
 * file name; all five values are mandatory.
 */
public class ProductDocumentInput extends BaseInput {

    private String documentData;
    private Integer instanceId;
    /**
     * Separate from instanceId. Both are Integer and taken by position in the constructor, so
     * swapping them compiles unnoticed; the same holds for contentType and filename.
     */
    private Integer id;
    private String contentType;
    private String filename;

    public ProductDocumentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String documentData, Integer instanceId, Integer id, String contentType, String filename) {
        super(componentTag, extendedProperties);
        this.documentData = documentData;
        this.instanceId = instanceId;
        this.id = id;
        this.contentType = contentType;
        this.filename = filename;
    }

    public String getDocumentData() {
        return documentData;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public Integer getId() {
        return id;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFilename() {
        return filename;
    }

    @Override
    public String toString() {
        // The whole Base64 text is concatenated, so this string grows with the document; a 3 MB
        // file gives about 4 MB of Base64 text here.
        return "ProductDocumentInput{" +
                "documentData='" + documentData + '\'' +
                ", instanceId=" + instanceId +
                ", id=" + id +
                ", contentType='" + contentType + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }
}
