/*
 * Names the operation whose proof is wanted and the subject it is issued to; both are fixed at
 * construction.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the PDF proof of an operation, issued in a subject's name.
 */
public class PDFDocumentOperationInput extends BaseInput {

    private String operationId;
    private String subjectName;

    /**
     * operationId and subjectName are both String and taken by position, so a swapped call
     * compiles; no value is checked for null or emptiness.
     */
    public PDFDocumentOperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId, String subjectName) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
        this.subjectName = subjectName;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    @Override
    public String toString() {
        return "PDFDocumentOperationInput{" +
                "operationId='" + operationId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                '}';
    }
}
