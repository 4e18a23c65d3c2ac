/*
 * Holds one JSON response object with six string-to-string maps, under keys such as
 * MaritalStatuses and IWorkAsAItems. It also carries several day and date values kept as raw
 * strings, and the same coded-message and validation fields as its sibling response types. Gson
 * fills each field from the key in its @SerializedName and leaves a field null when its key is
 * absent. The getters return the stored maps and strings directly.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class CustomerData implements Serializable {

    /**
     * HashMap keeps no insertion order, so code that lists these entries, for example to fill a
     * picker, gets them in hash order rather than the order they appear in the JSON.
     */
    @SerializedName("MaritalStatuses")
    @Expose
    private HashMap<String, String> maritalStatuses;
    @SerializedName("MaritalRegimes")
    @Expose
    private HashMap<String, String> maritalRegimes;
    @SerializedName("CurrentlyLivingOptions")
    @Expose
    private HashMap<String, String> currentlyLivingOptions;
    @SerializedName("LastEducationalLevelGraduatedItems")
    @Expose
    private HashMap<String, String> lastEducationalLevelGraduatedItems;
    @SerializedName("IWorkAsAItems")
    @Expose
    private HashMap<String, String> iWorkAsAItems;
    @SerializedName("InAPositionOfItems")
    @Expose
    private HashMap<String, String> inAPositionOfItems;
    /**
     * Days and dates are kept exactly as received. No parsing or format check happens in this
     * class, so any conversion, and the handling of a malformed value, is left to the caller.
     */
    @SerializedName("EstimatedFirstPayDay")
    @Expose
    private String estimatedFirstPayDay;
    @SerializedName("PayDayBegin")
    @Expose
    private String payDayBegin;
    @SerializedName("PayDayEnd")
    @Expose
    private String payDayEnd;

    /**
     * Both accepted-job dates have getters but no setters, so their values come only from the
     * JSON.
     */
    @SerializedName("MostRecentAcceptedJobDate")
    @Expose
    private String mostRecentAcceptedJobDate;

    @SerializedName("LessRecentAcceptedJobDate")
    @Expose
    private String lessRecentAcceptedJobDate;



    @SerializedName("FieldCodedMessages")
    @Expose
    private FieldCodedMessages fieldCodedMessages;
    @SerializedName("CodedMessage")
    @Expose
    private CodedMessage codedMessage;
    /**
     * These flags are Boolean wrappers and can be true, false or null when the key is missing.
     * Writing if (getIsValid()) throws NullPointerException in the null case.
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

    public String getMostRecentAcceptedJobDate() {
        return mostRecentAcceptedJobDate;
    }

    public String getLessRecentAcceptedJobDate() {
        return lessRecentAcceptedJobDate;
    }

    /**
     * Returns the live map, so adding or removing entries through it changes this object's state.
     */
    public HashMap<String, String> getMaritalStatuses() {
        return maritalStatuses;
    }

    public void setMaritalStatuses(HashMap<String, String> maritalStatuses) {
        this.maritalStatuses = maritalStatuses;
    }

    public HashMap<String, String> getMaritalRegimes() {
        return maritalRegimes;
    }

    public void setMaritalRegimes(HashMap<String, String> maritalRegimes) {
        this.maritalRegimes = maritalRegimes;
    }

    public HashMap<String, String> getCurrentlyLivingOptions() {
        return currentlyLivingOptions;
    }

    public void setCurrentlyLivingOptions(HashMap<String, String> currentlyLivingOptions) {
        this.currentlyLivingOptions = currentlyLivingOptions;
    }

    public HashMap<String, String> getLastEducationalLevelGraduatedItems() {
        return lastEducationalLevelGraduatedItems;
    }

    public void setLastEducationalLevelGraduatedItems(HashMap<String, String> lastEducationalLevelGraduatedItems) {
        this.lastEducationalLevelGraduatedItems = lastEducationalLevelGraduatedItems;
    }

    /**
     * The JSON key "IWorkAsAItems" maps to the field iWorkAsAItems, and its accessors are spelled
     * getiWorkAsAItems and setiWorkAsAItems with a lower-case i. Any code that looks them up by
     * name must match that spelling.
     */
    public HashMap<String, String> getiWorkAsAItems() {
        return iWorkAsAItems;
    }

    public void setiWorkAsAItems(HashMap<String, String> iWorkAsAItems) {
        this.iWorkAsAItems = iWorkAsAItems;
    }

    public HashMap<String, String> getInAPositionOfItems() {
        return inAPositionOfItems;
    }

    public void setInAPositionOfItems(HashMap<String, String> inAPositionOfItems) {
        this.inAPositionOfItems = inAPositionOfItems;
    }

    public String getEstimatedFirstPayDay() {
        return estimatedFirstPayDay;
    }

    public void setEstimatedFirstPayDay(String estimatedFirstPayDay) {
        this.estimatedFirstPayDay = estimatedFirstPayDay;
    }

    public String getPayDayBegin() {
        return payDayBegin;
    }

    public void setPayDayBegin(String payDayBegin) {
        this.payDayBegin = payDayBegin;
    }

    public String getPayDayEnd() {
        return payDayEnd;
    }

    public void setPayDayEnd(String payDayEnd) {
        this.payDayEnd = payDayEnd;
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
