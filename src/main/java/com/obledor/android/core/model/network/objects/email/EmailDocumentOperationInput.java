/*
 * Pairs a recipient address with an operation id, alongside the component tag and extended
 * properties handed to the two-argument BaseInput constructor.
 */
package com.obledor.android.core.model.network.objects.email;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the proof of an operation to be sent by email.
 */
public class EmailDocumentOperationInput extends BaseInput {

    private String emailTo;

    private String operationId;

    /**
     * Both strings are stored unchecked, so an empty or null address is passed on as is.
     */
    public EmailDocumentOperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String emailTo, String operationId) {
        super(componentTag, extendedProperties);
        this.emailTo = emailTo;
        this.operationId = operationId;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getOperationId() {
        return operationId;
    }
}
