/*
 * Carries the recipient address, a print id, a title and the document's elements as a list of
 * ExtendedPropertie, plus the component tag and extended properties passed to BaseInput. All of
 * them are set once in the constructor.
 */
package com.obledor.android.core.model.network.objects.email;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for a proof document, built from its elements, to be sent by email as an attachment.
 */
public class EmailDocumentAttachmentInput extends BaseInput {

    private String emailTo;

    private String printId;

    private String title;

    private List<ExtendedPropertie> elements;

    /**
     * Two lists of the same type arrive here: extendedProperties goes to BaseInput, while elements
     * is kept in this class. Swapping them would still compile.
     */
    public EmailDocumentAttachmentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String emailTo, String printId, String title, List<ExtendedPropertie> elements) {
        super(componentTag, extendedProperties);
        this.emailTo = emailTo;
        this.printId = printId;
        this.title = title;
        this.elements = elements;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getPrintId() {
        return printId;
    }

    public String getTitle() {
        return title;
    }

    public List<ExtendedPropertie> getElements() {
        return elements;
    }
}
