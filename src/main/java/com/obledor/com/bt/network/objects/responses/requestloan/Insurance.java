/*
 * Holds one JSON response object made only of the shared response fields: field-level coded
 * messages, an overall coded message, and the flags IsDataUptoDate, IsValid and
 * NonEmptyFieldsAreValid. Gson fills them by key and leaves missing ones null. Every field has a
 * plain getter and setter, so a caller can overwrite any value after parsing.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Insurance implements Serializable {

    @SerializedName("FieldCodedMessages")
    @Expose
    private FieldCodedMessages fieldCodedMessages;
    @SerializedName("CodedMessage")
    @Expose
    private CodedMessage codedMessage;
    /**
     * All three flags are Boolean wrappers, so an absent key gives null, and unboxing that null in
     * a condition throws NullPointerException.
     */
    @SerializedName("IsDataUptoDate")
    @Expose
    private Boolean isDataUptoDate;
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;
    @SerializedName("NonEmptyFieldsAreValid")
    @Expose
    private Boolean nonEmptyFieldsAreValid;

    public FieldCodedMessages getFieldCodedMessages() {
        return fieldCodedMessages;
    }

    public void setFieldCodedMessages(FieldCodedMessages fieldCodedMessages) {
        this.fieldCodedMessages = fieldCodedMessages;
    }

    public CodedMessage getCodedMessage() {
        return codedMessage;
    }

    public void setCodedMessage(CodedMessage codedMessage) {
        this.codedMessage = codedMessage;
    }

    public Boolean getIsDataUptoDate() {
        return isDataUptoDate;
    }

    public void setIsDataUptoDate(Boolean isDataUptoDate) {
        this.isDataUptoDate = isDataUptoDate;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public Boolean getNonEmptyFieldsAreValid() {
        return nonEmptyFieldsAreValid;
    }

    public void setNonEmptyFieldsAreValid(Boolean nonEmptyFieldsAreValid) {
        this.nonEmptyFieldsAreValid = nonEmptyFieldsAreValid;
    }
}
