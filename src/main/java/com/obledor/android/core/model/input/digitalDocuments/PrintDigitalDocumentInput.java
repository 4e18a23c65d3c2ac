/*
 * Names one document to print by three strings, each set by the constructor and read through a
 * getter, with the component tag and extended properties held by BaseInput.
 */
package com.obledor.android.core.model.input.digitalDocuments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Identifies the digital document to print by its name, date and type.
 */
public class PrintDigitalDocumentInput extends BaseInput {

    private String digitalDocumentName;
    /**
     * The date is text and is passed through as is, with no parsing here.
     */
    private String digitalDocumentDate;
    private String digitalDocumentType;

    /**
     * All three identifiers are strings in the order name, date, type; passing them in another
     * order still compiles.
     */
    public PrintDigitalDocumentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String digitalDocumentName, String digitalDocumentDate, String digitalDocumentType) {
        super(componentTag, extendedProperties);
        this.digitalDocumentName = digitalDocumentName;
        this.digitalDocumentDate = digitalDocumentDate;
        this.digitalDocumentType = digitalDocumentType;
    }

    public String getDigitalDocumentName() {
        return digitalDocumentName;
    }

    public String getDigitalDocumentDate() {
        return digitalDocumentDate;
    }

    public String getDigitalDocumentType() {
        return digitalDocumentType;
    }

    @Override
    public String toString() {
        // Output carries only the three identifiers in quotes; null parts print as 'null'.
        return "PrintDigitalDocumentInput{" +
                "digitalDocumentName='" + digitalDocumentName + '\'' +
                ", digitalDocumentDate='" + digitalDocumentDate + '\'' +
                ", digitalDocumentType='" + digitalDocumentType + '\'' +
                '}';
    }
}
