/*
 * Models the JSON answer to an online credit-check status query. The top-level object holds one
 * "Result" object, which carries the application's status values, offer data, identifiers and a
 * Metadata block of resources, coded messages and validity flags. Gson fills the nested objects in
 * one pass from the JSON tree, and nothing is computed or checked here. A separate enum lists
 * seven numeric status codes, 0 to 6, that can be matched against a number through getId().
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * If the JSON has no "Result" key, the getter returns null, so callers must check it before
 * reading any status.
 */
public class RequestLoanOnlineCreditCheckStatusResponse implements Serializable {
    @Expose
    @SerializedName("Result")
    private RequestLoanOnlineCreditCheckStatusResponseResult requestLoanOnlineCreditCheckStatusResponseResult;

    public RequestLoanOnlineCreditCheckStatusResponseResult getRequestLoanOnlineCreditCheckStatusResponseResult() {
        return requestLoanOnlineCreditCheckStatusResponseResult;
    }

    public void setRequestLoanOnlineCreditCheckStatusResponseResult(RequestLoanOnlineCreditCheckStatusResponseResult requestLoanOnlineCreditCheckStatusResponseResult) {
        this.requestLoanOnlineCreditCheckStatusResponseResult = requestLoanOnlineCreditCheckStatusResponseResult;
    }

    /**
     * Every field is a reference type, so each missing key reads as null. applicationStatus (an
     * Integer) and status (a String) come from different keys, "ApplicationStatus" and "Status",
     * and nothing here keeps them consistent.
     */
    public static class RequestLoanOnlineCreditCheckStatusResponseResult implements Serializable {

        @Expose
        @SerializedName("InfoMessage")
        private String infoMessage;
        @Expose
        @SerializedName("LoanType")
        private String loanType;
        @Expose
        @SerializedName("ApplicationStatus")
        private Integer applicationStatus;
        /**
         * The raw string from the JSON is kept; no parsing into a date or time happens here.
         */
        @Expose
        @SerializedName("OfferTimestamp")
        private String offerTimestamp;
        @Expose
        @SerializedName("Metadata")
        private Metadata metadata;
        @Expose
        @SerializedName("Offer")
        private Offer offer;
        /**
         * Outside this class the value can only be read; Gson fills it directly through the field
         * during deserialization.
         */
        @Expose
        @SerializedName("InterestRateTaxe")
        private Integer interestRateTaxe;

        @Expose
        @SerializedName("CanSign")
        private Boolean canSign;

        @Expose
        @SerializedName("IdACJ")
        private String idACJ;

        @Expose
        @SerializedName("CNP")
        private String cnp;

        @Expose
        @SerializedName("PhoneNumber")
        private String phoneNumber;

        /**
         * OfferResponse is a number kept separately from ApplicationStatus; nothing here relates
         * the two.
         */
        @Expose
        @SerializedName("OfferResponse")
        private Integer offerResponse;

        @Expose
        @SerializedName("Status")
        private String status;

        public Metadata getMetadata() {
            return metadata;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        public String getOfferTimestamp() {
            return offerTimestamp;
        }

        public void setOfferTimestamp(String offerTimestamp) {
            this.offerTimestamp = offerTimestamp;
        }

        public Integer getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(Integer applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getLoanType() {
            return loanType;
        }

        public void setLoanType(String loanType) {
            this.loanType = loanType;
        }

        public String getInfoMessage() {
            return infoMessage;
        }

        public void setInfoMessage(String infoMessage) {
            this.infoMessage = infoMessage;
        }

        public Boolean getCanSign() {
            return canSign;
        }

        public void setCanSign(Boolean canSign) {
            this.canSign = canSign;
        }

        public String getIdACJ() {
            return idACJ;
        }

        public void setIdACJ(String idACJ) {
            this.idACJ = idACJ;
        }

        public String getCnp() {
            return cnp;
        }

        public void setCnp(String cnp) {
            this.cnp = cnp;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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

        public Integer getInterestRateTaxe() {
            return interestRateTaxe;
        }

        /**
         * Holds the server's resources and validation feedback. Resources maps keys to label and
         * content entries, while the three Boolean flags stay null when absent, so a test such as
         * Boolean.TRUE.equals(getIsValid()) avoids an unboxing NullPointerException.
         */
        public static class Metadata implements Serializable {
            @Expose
            @SerializedName("Resources")
            private Resources resources;

            @Expose
            @SerializedName("FieldCodedMessages")
            private FieldCodedMessages fieldCodedMessages;

            @Expose
            @SerializedName("CodedMessage")
            private CodedMessage codedMessage;

            /**
             * The key spelling "IsDataUptoDate" must match the JSON exactly, because Gson's key
             * matching is case-sensitive.
             */
            @Expose
            @SerializedName("IsDataUptoDate")
            private Boolean isDataUptoDate;

            @Expose
            @SerializedName("IsValid")
            private Boolean isValid;

            @Expose
            @SerializedName("NonEmptyFieldsAreValid")
            private Boolean nonEmptyFieldsAreValid;

            /**
             * Held as a String, unlike the Integer PayDay in Request, so the proposal is passed on
             * without parsing.
             */
            @Expose
            @SerializedName("FirstPayDayProposal")
            private String firstPayDayProposal;

            public Resources getResources() {
                return resources;
            }

            public void setResources(Resources resources) {
                this.resources = resources;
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

            public String getFirstPayDayProposal() {
                return firstPayDayProposal;
            }

            public void setFirstPayDayProposal(String firstPayDayProposal) {
                this.firstPayDayProposal = firstPayDayProposal;
            }
        }
    }

    /**
     * Status codes with explicit ids that equal declaration order here (UNDEFINED is 0, APPROVED
     * is 3, WAITING_DISBURSE is 6). Use getId() rather than ordinal(), so that reordering the
     * constants cannot shift the mapping. No lookup from an int back to a constant is provided;
     * turning 3 into APPROVED means scanning values() and comparing getId().
     */
    public enum RequestLoanOnlineCreditStatusEnum{
        UNDEFINED(0),
        REJECTED(1),
        UNDER_ANALYSIS(2),
        APPROVED(3),
        REQUESTED(4),
        DISBURSED(5),
        WAITING_DISBURSE(6);

        /**
         * Set once per constant by the constructor from the number given in its declaration.
         */
        int id;

        RequestLoanOnlineCreditStatusEnum(int id){
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
