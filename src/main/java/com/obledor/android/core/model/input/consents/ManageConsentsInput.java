package com.obledor.android.core.model.input.consents;

import android.util.Base64;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Consent decisions to insert or update, with the document that goes with them: its file name,
 * its content type and its bytes, which are also sent as Base64 text.
 */
public class ManageConsentsInput extends BaseInput {

    private List<ConsentInput> consents;
    private String fileName;
    private byte[] documentData;
    private String contentType;

    public ManageConsentsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<ConsentInput> consents, String fileName, byte[] documentData, String contentType) {
        super(componentTag, extendedProperties);
        this.consents = consents;
        this.fileName = fileName;
        this.documentData = documentData;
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

    public String getContentType() {
        return contentType;
    }

    /**
     * The document bytes as Base64 text without line breaks, or null when there is no document.
     */
    public String getDocumentDataBase64String() {
        return documentData == null ? null : Base64.encodeToString(documentData, Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        return "ManageConsentsInput{" +
                "consents=" + consents +
                ", fileName='" + fileName + '\'' +
                ", documentData=" + documentData +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
