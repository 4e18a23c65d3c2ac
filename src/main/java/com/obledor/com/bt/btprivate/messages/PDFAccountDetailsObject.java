/*
 * Serializable holder for the detail values, operation number and title of one account-details
 * document, so it can travel in a Bundle or Intent extra. Serializing it succeeds only if each
 * ObjectDetailValue in the list is itself serializable.
 */
package com.obledor.com.bt.btprivate.messages;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.io.Serializable;
import java.util.ArrayList;

public class PDFAccountDetailsObject implements Serializable {

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show here.
     */
    public PDFAccountDetailsObject(ArrayList<ObjectDetailValue> elements, String operationNumber, String title){
        this.elements = elements;
        this.operationNumber = operationNumber;
        this.title = title;
    }

    private ArrayList<ObjectDetailValue> elements;
    private String operationNumber;
    private String title;

    public ArrayList<ObjectDetailValue> getElements() {
        return elements;
    }

    public void setElements(ArrayList<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Includes the whole elements list through its own toString.
     */
    @Override
    public String toString() {
        return "PDFAccountDetailsObject{" +
                "elements=" + elements +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
