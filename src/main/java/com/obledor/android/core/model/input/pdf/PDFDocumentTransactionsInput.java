package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for a PDF statement of transactions with a title and type; input is the transactions query
 * the statement is built from.
 */
public class PDFDocumentTransactionsInput extends BaseInput {

    private String title;
    private String type;
    private Object input;

    public PDFDocumentTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String title, String type, Object input) {
        super(componentTag, extendedProperties);
        this.title = title;
        this.type = type;
        this.input = input;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Object getInput() {
        return input;
    }

    @Override
    public String toString() {
        return "PDFDocumentTransactionsInput{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", input=" + input +
                '}';
    }
}
