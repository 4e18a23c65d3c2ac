/*
 * Carries a parsed server reply with an offer, a status string, field and general coded messages,
 * and three validity flags. Gson fills the seven fields from the capitalised JSON keys given in
 * each @SerializedName, and callers read them through plain getters and setters. Nested Offer,
 * FieldCodedMessages and CodedMessage objects come from the same reply, and the class is
 * Serializable so a whole instance can go through Java serialization.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if Offer, FieldCodedMessages and CodedMessage
 * are also Serializable, because they are stored as fields; a non-serializable type there would
 * throw NotSerializableException when the object is written.
 */
public class Signature implements Serializable {
    @SerializedName("Offer")
    @Expose
    private Offer offer;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("FieldCodedMessages")
    @Expose
    private FieldCodedMessages fieldCodedMessages;
    @SerializedName("CodedMessage")
    @Expose
    private CodedMessage codedMessage;
    /**
     * Boxed Boolean, so a missing or JSON null key leaves this null rather than false, and callers
     * must null-check it before unboxing it in a condition.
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

    public Signature() {
    }

    /**
     * 
     * @return
     *     The offer
     */
    public Offer getOffer() {
        return offer;
    }

    /**
     * 
     * @param offer
     *     The Offer
     */
    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The fieldCodedMessages
     */
    public FieldCodedMessages getFieldCodedMessages() {
        return fieldCodedMessages;
    }

    /**
     * 
     * @param fieldCodedMessages
     *     The FieldCodedMessages
     */
    public void setFieldCodedMessages(FieldCodedMessages fieldCodedMessages) {
        this.fieldCodedMessages = fieldCodedMessages;
    }

    /**
     * 
     * @return
     *     The codedMessage
     */
    public CodedMessage getCodedMessage() {
        return codedMessage;
    }

    /**
     * 
     * @param codedMessage
     *     The CodedMessage
     */
    public void setCodedMessage(CodedMessage codedMessage) {
        this.codedMessage = codedMessage;
    }

    /**
     * 
     * @return
     *     The isDataUptoDate
     */
    public Boolean getIsDataUptoDate() {
        return isDataUptoDate;
    }

    /**
     * 
     * @param isDataUptoDate
     *     The IsDataUptoDate
     */
    public void setIsDataUptoDate(Boolean isDataUptoDate) {
        this.isDataUptoDate = isDataUptoDate;
    }

    /**
     * 
     * @return
     *     The isValid
     */
    public Boolean getIsValid() {
        return isValid;
    }

    /**
     * 
     * @param isValid
     *     The IsValid
     */
    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * 
     * @return
     *     The nonEmptyFieldsAreValid
     */
    public Boolean getNonEmptyFieldsAreValid() {
        return nonEmptyFieldsAreValid;
    }

    /**
     * 
     * @param nonEmptyFieldsAreValid
     *     The NonEmptyFieldsAreValid
     */
    public void setNonEmptyFieldsAreValid(Boolean nonEmptyFieldsAreValid) {
        this.nonEmptyFieldsAreValid = nonEmptyFieldsAreValid;
    }

}
