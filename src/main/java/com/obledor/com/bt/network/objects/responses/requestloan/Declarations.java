/*
 * Holds a small JSON response object with field-level and overall coded messages and one validity
 * flag, which Gson maps from the keys FieldCodedMessages, CodedMessage and IsValid.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Declarations implements Serializable {

    @SerializedName("FieldCodedMessages")
    @Expose
    private FieldCodedMessages fieldCodedMessages;
    @SerializedName("CodedMessage")
    @Expose
    private CodedMessage codedMessage;
    /**
     * A missing "IsValid" key leaves this null, so null must be handled separately from false
     * before the value is unboxed in a condition.
     */
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;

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

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }
}
