/*
 * Carries the body of an email request: a template name, a list of extended-property elements, one
 * recipient address, a print id, a customer name and a title. Gson writes each field under its
 * @SerializedName key, next to the inherited ExtendedProperties list. Renaming a Java field
 * therefore leaves the JSON unchanged, but editing an annotation changes the wire format.
 */
package com.obledor.android.core.model.network.request.email;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestEmailWithAttachment extends RequestObject implements Serializable {

    /**
     * Fixes the Java serialization version of this class; changing it makes instances serialized
     * earlier fail to read back.
     */
    private static final long serialVersionUID = 6649816877107379567L;

    @SerializedName("TemplateName")
    private String templateName;

    /**
     * Uses the same element type as the inherited extended properties, but goes out under its own
     * Elements key, so the two lists stay apart in the JSON.
     */
    @SerializedName("Elements")
    private List<ExtendedPropertie> elements;

    @SerializedName("EmailTo")
    private String emailTo;

    @SerializedName("PrintId")
    private String printId;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("Title")
    private String title;

    /**
     * Stores each argument as given, with no checks or copies. The first list goes to the base
     * class, and the elements list is kept by reference, so later changes the caller makes to it
     * show up in the request.
     */
    public RequestEmailWithAttachment(List<ExtendedPropertie> extendedProperties, String templateName, List<ExtendedPropertie> elements, String emailTo, String printId, String customerName, String title) {
        super(extendedProperties);
        this.templateName = templateName;
        this.elements = elements;
        this.emailTo = emailTo;
        this.printId = printId;
        this.customerName = customerName;
        this.title = title;
    }

    public String getTemplateName() {
        return templateName;
    }

    public List<ExtendedPropertie> getElements() {
        return elements;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getPrintId() {
        return printId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTitle() {
        return title;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setElements(List<ExtendedPropertie> elements) {
        this.elements = elements;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints only this class's own fields, strings quoted; the inherited extended properties are
     * left out.
     */
    @Override
    public String toString() {
        return "RequestEmailWithAttachment{" +
                "templateName='" + templateName + '\'' +
                ", elements=" + elements +
                ", emailTo='" + emailTo + '\'' +
                ", printId='" + printId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
