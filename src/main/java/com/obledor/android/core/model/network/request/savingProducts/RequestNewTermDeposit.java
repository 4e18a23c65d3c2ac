/*
 * Builds the request for opening a term deposit from a NewTermDepositInput instead of from
 * separate arguments. The constructor copies each value from the input's getters, hands the
 * input's extended properties to RequestObject, and turns the input's schedule, when present, into
 * a Schedule. After that the request no longer refers to the input object, so changing the input
 * does not change the request. Setters can replace single fields afterwards, and Gson writes each
 * field under its @SerializedName key.
 */
package com.obledor.android.core.model.network.request.savingProducts;

import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestNewTermDeposit extends RequestObject implements Serializable {

    private static final long serialVersionUID = 770136696319438736L;

    @SerializedName("TermDepositProductId")
    private String termDepositProductId;

    @SerializedName("TermDepositProductDescription")
    private String termDepositProductDescription;

    @SerializedName("CurrentAccountNumber")
    private String currentAccountNumber;

    /**
     * Amount, interest rate and monthly reinforcement are all kept as Strings, so their textual
     * form passes through without any numeric parsing.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * The JSON key is taken verbatim from the annotation, so changing its spelling changes the key
     * that is sent.
     */
    @SerializedName("Lenght")
    private Integer lenght;

    /**
     * A type id for the lenght value, kept as an opaque String and sent as given.
     */
    @SerializedName("LenghtTypeId")
    private String lenghtTypeId;

    @SerializedName("MaturityTypeId")
    private String maturityTypeId;

    /**
     * Boxed Boolean, so besides true and false it can also be null.
     */
    @SerializedName("AutoRenewal")
    private Boolean autoRenewal;

    /**
     * The date is held as a String; no format is enforced here.
     */
    @SerializedName("BeginDate")
    private String beginDate;

    /**
     * Boxed Boolean, like autoRenewal, so null is possible when the input leaves it unset.
     */
    @SerializedName("CapitalizeInterest")
    private Boolean capitalizeInterest;

    @SerializedName("InterestRate")
    private String interestRate;

    @SerializedName("MonthlyReinforcementValue")
    private String monthlyReinforcementValue;

    /**
     * A Schedule built from the input's schedule input, or null when the input has none.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * The input must not be null: the first getter call on it would throw a NullPointerException
     * before any field is set.
     */
    public RequestNewTermDeposit(NewTermDepositInput input) {
        // The super call must come first in a Java constructor, so the extended properties are
        // stored before any own field.
        super(input.getExtendedProperties());
        this.termDepositProductId = input.getTermDepositProductId();
        this.termDepositProductDescription = input.getTermDepositProductDescription();
        this.currentAccountNumber = input.getCurrentAccountNumber();
        this.amount = input.getAmount();
        this.currency = input.getCurrency();
        this.lenght = input.getLenght();
        this.lenghtTypeId = input.getLenghtTypeId();
        this.maturityTypeId = input.getMaturityTypeId();
        this.autoRenewal = input.getAutoRenewal();
        this.beginDate = input.getBeginDate();
        this.capitalizeInterest = input.getCapitalizeInterest();
        this.interestRate = input.getInterestRate();
        this.monthlyReinforcementValue = input.getMonthlyReinforcementValue();
        // The null check decides whether a Schedule is built. If getScheduleInput() returns null,
        // the field stays null. If it returns a value, new Schedule(...) wraps that value. The
        // getter is called twice, so both calls must return the same value.
        this.schedule = input.getScheduleInput() != null ? new Schedule(input.getScheduleInput()) : null;
    }

    public String getTermDepositProductId() {
        return termDepositProductId;
    }

    public String getTermDepositProductDescription() {
        return termDepositProductDescription;
    }

    public String getCurrentAccountNumber() {
        return currentAccountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getLenght() {
        return lenght;
    }

    public String getLenghtTypeId() {
        return lenghtTypeId;
    }

    public String getMaturityTypeId() {
        return maturityTypeId;
    }

    public Boolean getAutoRenewal() {
        return autoRenewal;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public Boolean getCapitalizeInterest() {
        return capitalizeInterest;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getMonthlyReinforcementValue() {
        return monthlyReinforcementValue;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setTermDepositProductId(String termDepositProductId) {
        this.termDepositProductId = termDepositProductId;
    }

    public void setTermDepositProductDescription(String termDepositProductDescription) {
        this.termDepositProductDescription = termDepositProductDescription;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        this.currentAccountNumber = currentAccountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLenght(Integer lenght) {
        this.lenght = lenght;
    }

    public void setLenghtTypeId(String lenghtTypeId) {
        this.lenghtTypeId = lenghtTypeId;
    }

    public void setMaturityTypeId(String maturityTypeId) {
        this.maturityTypeId = maturityTypeId;
    }

    public void setAutoRenewal(Boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCapitalizeInterest(Boolean capitalizeInterest) {
        this.capitalizeInterest = capitalizeInterest;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setMonthlyReinforcementValue(String monthlyReinforcementValue) {
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    /**
     * Takes a ready-made Schedule and skips the conversion the constructor does from the input's
     * schedule input.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Prints all fourteen own fields, with the schedule through its own toString, but not the
     * inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestNewTermDeposit{" +
                "termDepositProductId='" + termDepositProductId + '\'' +
                ", termDepositProductDescription='" + termDepositProductDescription + '\'' +
                ", currentAccountNumber='" + currentAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", lenght=" + lenght +
                ", lenghtTypeId='" + lenghtTypeId + '\'' +
                ", maturityTypeId='" + maturityTypeId + '\'' +
                ", autoRenewal=" + autoRenewal +
                ", beginDate='" + beginDate + '\'' +
                ", capitalizeInterest=" + capitalizeInterest +
                ", interestRate='" + interestRate + '\'' +
                ", monthlyReinforcementValue='" + monthlyReinforcementValue + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
