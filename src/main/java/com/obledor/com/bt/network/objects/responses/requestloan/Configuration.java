/*
 * Holds one JSON response object that Gson fills field by field from the key named in each
 * @SerializedName. Every field is a reference or boxed type, so a key missing from the JSON leaves
 * its field null. Beside the validation flags and coded messages, it carries a list of InfoTable
 * rows, a map of LoanLimits by string key, a Simulation, default amount and period values, and a
 * list of ResoucesOptionPopUp items. Writing it with Java serialization also requires every nested
 * object it holds to be serializable.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Configuration implements Serializable {

    /**
     * The explicit null initializer is the same as the default, so an absent "InfoTable" key gives
     * null rather than an empty list, and callers must check before iterating.
     */
    @SerializedName("InfoTable")
    @Expose
    private List<InfoTable> infoTable = null;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * The map keys are the property names of the JSON object under "LoanLimits". Gson builds a
     * HashMap here because that is the declared type.
     */
    @SerializedName("LoanLimits")
    @Expose
    private HashMap<String, LoanLimits> loanLimits;
    @SerializedName("Simulation")
    @Expose
    private Simulation simulation;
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
     * These defaults are boxed Integers, so a missing key gives null, and unboxing that into an
     * int throws NullPointerException.
     */
    @SerializedName("AmountDefault")
    @Expose
    private Integer amountDefault;
    @SerializedName("PeriodDefault")
    @Expose
    private Integer periodDefault;

    @SerializedName("ResoucesOptionPopUp")
    @Expose
    private ArrayList<ResoucesOptionPopUp> resoucesOptionPopUp = null;


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the stored map itself, not a copy, so any change the caller makes alters this
     * object.
     */
    public HashMap<String, LoanLimits> getLoanLimits() {
        return loanLimits;
    }

    public void setLoanLimits(HashMap<String, LoanLimits> loanLimits) {
        this.loanLimits = loanLimits;
    }

    public Simulation getSimulation() {
        return simulation;
    }

    public void setSimulation(Simulation simulation) {
        this.simulation = simulation;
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

    /**
     * The info-table list, both defaults and the pop-up list have getters but no setters, so their
     * values are whatever the JSON supplied.
     */
    public List<InfoTable> getInfoTable() {
        return infoTable;
    }

    public Integer getAmountDefault() {
        return amountDefault;
    }

    public Integer getPeriodDefault() {
        return periodDefault;
    }

    public ArrayList<ResoucesOptionPopUp> getResoucesOptionPopUp() {
        return resoucesOptionPopUp;
    }
}
