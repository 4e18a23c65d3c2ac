/*
 * Holds one JSON response object with the fields FirstName, SurName, NIN, PhoneNumber and EMail,
 * an email-confirmed flag, a validity flag, coded messages and a nested TokenStatus object. Gson
 * fills each field from its @SerializedName key and leaves missing ones null. TokenStatus is an
 * inner class whose fields follow the same validation and coded-message layout as the other
 * response types, with an expiry string and a status code added.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataConfirmation implements Serializable {

    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("SurName")
    @Expose
    private String surName;
    /**
     * This value is kept as a String, so the text in the JSON, including any leading zeros or
     * separators, is stored unchanged.
     */
    @SerializedName("NIN")
    @Expose
    private String nin;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * The JSON key "EMail" maps to eMail, whose accessors are getEMail and setEMail. The confirmed
     * flag uses a different capitalisation, emailIsConfirmed, so name-based lookups must match
     * each spelling exactly.
     */
    @SerializedName("EMail")
    @Expose
    private String eMail;
    @SerializedName("FieldCodedMessages")
    @Expose
    private FieldCodedMessages fieldCodedMessages;
    @SerializedName("CodedMessage")
    @Expose
    private CodedMessage codedMessage;
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;
    /**
     * Like tokenStatus, this field has a getter but no setter, so both values come from the JSON.
     */
    @SerializedName("EMailIsConfirmed")
    @Expose
    private Boolean emailIsConfirmed;
    @SerializedName("TokenStatus")
    @Expose
    private TokenStatus tokenStatus;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getNin() {
        return nin;
    }

    public void setNin(String nin) {
        this.nin = nin;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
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

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public Boolean getEmailIsConfirmed() {
        return emailIsConfirmed;
    }

    public TokenStatus getTokenStatus() {
        return tokenStatus;
    }

    /**
     * TokenStatus is a non-static inner class, so each instance holds a reference to an enclosing
     * DataConfirmation. Code outside must create it as outer.new TokenStatus(), and Java
     * serialization of a TokenStatus also writes that enclosing object.
     */
    public class TokenStatus implements Serializable {

        /**
         * The expiry is kept as a raw string and is not parsed here. Comparing it with the current
         * time, and handling a value that cannot be parsed, is left to the caller.
         */
        @SerializedName("ExpireAt")
        @Expose
        private String expireAt;
        /**
         * This boxed Integer is stored without interpretation in this class. It is null when the
         * key is absent, so check it before comparing it as an int.
         */
        @SerializedName("ExpirationStatus")
        @Expose
        private Integer expirationStatus;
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

        public String getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public Integer getExpirationStatus() {
            return expirationStatus;
        }

        public void setExpirationStatus(Integer expirationStatus) {
            this.expirationStatus = expirationStatus;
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


}
