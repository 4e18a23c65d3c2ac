/*
 * Describes the loan request's progress and state as Gson fields: step numbers, eligibility flags,
 * messages and the nested section objects for each part of the flow. Everything is a plain field
 * with a getter and a setter, so the server decides every value and nothing here checks that the
 * flags agree with one another or that the step numbers lie in range. Boxed types and null
 * defaults mean that any key missing from the JSON reads back as null, so callers need to check
 * for null before they unbox or iterate.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Metadata implements Serializable {

    /**
     * Starts as null, and a missing "SubmitedSteps" key keeps it null, while a JSON empty array
     * gives an empty list, so callers must tell these two cases apart.
     */
    @SerializedName("SubmitedSteps")
    @Expose
    private List<Integer> submitedSteps = null;
    /**
     * Follows the same rule as submitedSteps: null when the key is absent and empty for [], and
     * the shown code checks neither list for duplicates or order.
     */
    @SerializedName("ValidSteps")
    @Expose
    private List<Integer> validSteps = null;
    /**
     * The flow, current and sub-step numbers are three separate boxed Integers that the server
     * sets, and nothing here ties currentSubStep to currentStep.
     */
    @SerializedName("FlowStep")
    @Expose
    private Integer flowStep;
    @SerializedName("CurrentStep")
    @Expose
    private Integer currentStep;
    @SerializedName("CurrentSubStep")
    @Expose
    private Integer currentSubStep;
    /**
     * Each eligibility flag is a Boolean with three states, so an absent key yields null, and
     * unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("IsEligible")
    @Expose
    private Boolean isEligible;
    /**
     * Kept as the raw string from the JSON, with no check against any set of currency codes.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("IsAgeOk")
    @Expose
    private Boolean isAgeOk;
    @SerializedName("IsDataUptoDate")
    @Expose
    private Boolean isDataUptoDate;
    @SerializedName("HasNoDebts")
    @Expose
    private Boolean hasNoDebts;
    /**
     * The text is taken from the server as sent and may be null even when isEligible is false.
     */
    @SerializedName("NotEligibleMessage")
    @Expose
    private String notEligibleMessage;
    /**
     * The section objects from DataConfirmation through Signature each come from their own JSON
     * key and stay null when the server leaves that key out.
     */
    @SerializedName("DataConfirmation")
    @Expose
    private DataConfirmation dataConfirmation;
    @SerializedName("Configuration")
    @Expose
    private Configuration configuration;
    @SerializedName("Insurance")
    @Expose
    private Insurance insurance;
    @SerializedName("CustomerData")
    @Expose
    private CustomerData customerData;
    @SerializedName("Declarations")
    @Expose
    private Declarations declarations;
    @SerializedName("Confirmation")
    @Expose
    private Confirmation confirmation;
    @SerializedName("Signature")
    @Expose
    private Signature signature;
    /**
     * Flags for the actions the request currently allows, each read from its own key inside
     * "PossibleActions".
     */
    @SerializedName("PossibleActions")
    @Expose
    private PossibleActions possibleActions;
    @SerializedName("CantProceedMessage")
    @Expose
    private String cantProceedMessage;
    /**
     * Both coded-message objects are deserialized as given, with no link enforced between them and
     * isValid.
     */
    @SerializedName("FieldCodedMessages")
    @Expose
    private FieldCodedMessages fieldCodedMessages;
    @SerializedName("CodedMessage")
    @Expose
    private CodedMessage codedMessage;
    /**
     * isValid and nonEmptyFieldsAreValid are separate server-set flags, and nothing here derives
     * one from the other.
     */
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;
    @SerializedName("NonEmptyFieldsAreValid")
    @Expose
    private Boolean nonEmptyFieldsAreValid;
    /**
     * Kept as a string and not parsed, so any date format is whatever the server sends.
     */
    @SerializedName("FirstPayDayProposal")
    @Expose
    private String firstPayDayProposal;
    @SerializedName("SignResponse")
    @Expose
    private Boolean signResponse;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's state.
     */
    public List<Integer> getSubmitedSteps() {
        return submitedSteps;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setSubmitedSteps(List<Integer> submitedSteps) {
        this.submitedSteps = submitedSteps;
    }

    public List<Integer> getValidSteps() {
        return validSteps;
    }

    public void setValidSteps(List<Integer> validSteps) {
        this.validSteps = validSteps;
    }

    public Integer getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(Integer flowStep) {
        this.flowStep = flowStep;
    }

    public Integer getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(Integer currentStep) {
        this.currentStep = currentStep;
    }

    public Integer getCurrentSubStep() {
        return currentSubStep;
    }

    public void setCurrentSubStep(Integer currentSubStep) {
        this.currentSubStep = currentSubStep;
    }

    public Boolean getIsEligible() {
        return isEligible;
    }

    public void setIsEligible(Boolean isEligible) {
        this.isEligible = isEligible;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean getIsAgeOk() {
        return isAgeOk;
    }

    public void setIsAgeOk(Boolean isAgeOk) {
        this.isAgeOk = isAgeOk;
    }

    public Boolean getIsDataUptoDate() {
        return isDataUptoDate;
    }

    public void setIsDataUptoDate(Boolean isDataUptoDate) {
        this.isDataUptoDate = isDataUptoDate;
    }

    public Boolean getHasNoDebts() {
        return hasNoDebts;
    }

    public void setHasNoDebts(Boolean hasNoDebts) {
        this.hasNoDebts = hasNoDebts;
    }

    public String getNotEligibleMessage() {
        return notEligibleMessage;
    }

    public void setNotEligibleMessage(String notEligibleMessage) {
        this.notEligibleMessage = notEligibleMessage;
    }

    public DataConfirmation getDataConfirmation() {
        return dataConfirmation;
    }

    public void setDataConfirmation(DataConfirmation dataConfirmation) {
        this.dataConfirmation = dataConfirmation;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    public Declarations getDeclarations() {
        return declarations;
    }

    public void setDeclarations(Declarations declarations) {
        this.declarations = declarations;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public Signature getSignature() {
        return signature;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    public PossibleActions getPossibleActions() {
        return possibleActions;
    }

    public void setPossibleActions(PossibleActions possibleActions) {
        this.possibleActions = possibleActions;
    }

    public String getCantProceedMessage() {
        return cantProceedMessage;
    }

    public void setCantProceedMessage(String cantProceedMessage) {
        this.cantProceedMessage = cantProceedMessage;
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

    public Boolean getSignResponse() {
        return signResponse;
    }

    public void setSignResponse(Boolean signResponse) {
        this.signResponse = signResponse;
    }
}
