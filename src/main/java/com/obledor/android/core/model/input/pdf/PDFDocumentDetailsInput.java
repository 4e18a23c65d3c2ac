/*
 * Gathers what one generic PDF proof needs and keeps its own list of elements apart from the
 * extended properties that go to BaseInput. Every value is set once in the constructor and only
 * read through getters.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for a generic PDF proof: print id, operation number, title and the label/value elements
 * it lists.
 */
public class PDFDocumentDetailsInput extends BaseInput {

    private String printId;
    private String operationNumber;
    private String title;
    /**
     * This field and the inherited extended properties are both List<ExtendedPropertie>, so the
     * constructor's second and last arguments must not be swapped; the list is kept by reference,
     * not copied.
     */
    private List<ExtendedPropertie> elements;

    public PDFDocumentDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String printId, String operationNumber, String title, List<ExtendedPropertie> elements) {
        super(componentTag, extendedProperties);
        this.printId = printId;
        this.operationNumber = operationNumber;
        this.title = title;
        this.elements = elements;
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

    @Override
    public String toString() {
        // The elements list is printed through its own toString, so each entry shows as
        // ExtendedPropertie renders itself.
        return "PDFDocumentDetailsInput{" +
                "printId='" + printId + '\'' +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                ", elements=" + elements +
                '}';
    }
}
