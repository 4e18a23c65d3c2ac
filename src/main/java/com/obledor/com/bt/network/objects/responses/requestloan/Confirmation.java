/*
 * Holds one JSON response object that Gson maps from keys such as OfferResponse, Offer and
 * InterestRateTaxe, alongside coded messages and three validation flags. Keys missing from the
 * JSON leave their fields null. The up-to-date and valid flags each have two accessor pairs, and
 * both pairs are backed by the same field.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Confirmation implements Serializable {
    /**
     * This is a boxed Integer, so a response without "OfferResponse" yields null, and it must be
     * checked before it is used as an int.
     */
    @SerializedName("OfferResponse")
    @Expose
    private Integer offerResponse;
    @SerializedName("Offer")
    @Expose
    private Offer offer;
    @SerializedName("FieldCodedMessages")
    @Expose
    private FieldCodedMessages fieldCodedMessages;
    @SerializedName("CodedMessage")
    @Expose
    private CodedMessage codedMessage;
    @SerializedName("IsDataUptoDate")
    @Expose
    private Boolean isDataUptoDate;
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;
    @SerializedName("NonEmptyFieldsAreValid")
    @Expose
    private Boolean nonEmptyFieldsAreValid;

    /**
     * This field has a getter but no setter, so its value comes from the JSON.
     */
    @SerializedName("InterestRateTaxe")
    @Expose
    private Integer interestRateTaxe;

    public Integer getOfferResponse() {
        return offerResponse;
    }

    public void setOfferResponse(Integer offerResponse) {
        this.offerResponse = offerResponse;
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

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

    /**
     * This pair and getIsDataUptoDate/setIsDataUptoDate read and write the same isDataUptoDate
     * field, so a value set through one pair is seen through the other.
     */
    public Boolean getDataUptoDate() {
        return isDataUptoDate;
    }

    public void setDataUptoDate(Boolean dataUptoDate) {
        isDataUptoDate = dataUptoDate;
    }

    /**
     * This pair shares the isValid field with getIsValid/setIsValid in the same way, so the two
     * pairs can never disagree.
     */
    public Boolean getValid() {
        return isValid;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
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

    public Integer getInterestRateTaxe() {
        return interestRateTaxe;
    }
}
