/*
 * Holds the input for opening a term deposit, on top of the transaction fields kept by
 * BaseTransactionInput. It stores a product id and description, a source account number, an amount
 * and currency, a term given as lenght plus a type id, and maturity and auto-renewal choices. It
 * also holds a begin date, interest capitalization and rate, and a monthly reinforcement value.
 * One constructor forwards every base value and sets all thirteen fields. Another sets the same
 * thirteen fields but puts only the schedule on the base. The getters and setters then read and
 * change each field with no validation or parsing.
 */
package com.obledor.android.core.model.input.savingConstitution;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewTermDepositInput extends BaseTransactionInput {

    private String termDepositProductId;
    private String termDepositProductDescription;
    private String currentAccountNumber;
    /**
     * The amount, begin date, interest rate and reinforcement value are kept as strings. Nothing
     * in this class parses them, so their format is decided by whoever builds or reads the object.
     */
    private String amount;
    private String currency;
    /**
     * lenght is the only numeric field. It is stored as a boxed Integer next to lenghtTypeId, and
     * the code here does not relate the two.
     */
    private Integer lenght;
    private String lenghtTypeId;
    private String maturityTypeId;
    /**
     * Both Boolean flags are boxed, so they are null when a constructor receives null. Unboxing
     * them without a check throws NullPointerException.
     */
    private Boolean autoRenewal;
    private String beginDate;
    private Boolean capitalizeInterest;
    private String interestRate;
    private String monthlyReinforcementValue;

    public NewTermDepositInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> commonProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String termDepositProductId, String termDepositProductDescription, String currentAccountNumber, String amount, String currency, Integer lenght, String lenghtTypeId, String maturityTypeId, Boolean autoRenewal, String beginDate, Boolean capitalizeInterest, String interestRate, String monthlyReinforcementValue) {
        // All ten base values are handed to BaseTransactionInput. It keeps the credential,
        // schedule, favorite, cart, operation and date fields and passes the tag, extended
        // properties and common properties up to BaseInput.
        super(componentTag, extendedProperties, commonProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductDescription;
        this.currentAccountNumber = currentAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.lenght = lenght;
        this.lenghtTypeId = lenghtTypeId;
        this.maturityTypeId = maturityTypeId;
        this.autoRenewal = autoRenewal;
        this.beginDate = beginDate;
        this.capitalizeInterest = capitalizeInterest;
        this.interestRate = interestRate;
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    /**
     * Through super(scheduleInput) only the schedule is set on the base. The component tag, extended and
     * common properties, and credential fields stay null.
     */
    public NewTermDepositInput(String termDepositProductId, String termDepositProductDescription, String currentAccountNumber, String amount, String currency, Integer lenght, String lenghtTypeId, String maturityTypeId, Boolean autoRenewal, String beginDate, Boolean capitalizeInterest, String interestRate, String monthlyReinforcementValue, ScheduleInput scheduleInput) {
        super(scheduleInput);
        // These thirteen assignments mirror the full constructor, so adding or removing a field
        // means changing both constructors.
        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductDescription;
        this.currentAccountNumber = currentAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.lenght = lenght;
        this.lenghtTypeId = lenghtTypeId;
        this.maturityTypeId = maturityTypeId;
        this.autoRenewal = autoRenewal;
        this.beginDate = beginDate;
        this.capitalizeInterest = capitalizeInterest;
        this.interestRate = interestRate;
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public NewTermDepositInput(List<ContactDetailValue> details) {
        super(details);
    }

    public String getAmount() {
        return amount;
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

    public String getCurrency() {
        return currency;
    }

    public String getCurrentAccountNumber() {
        return currentAccountNumber;
    }

    public String getInterestRate() {
        return interestRate;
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

    public String getMonthlyReinforcementValue() {
        return monthlyReinforcementValue;
    }

    public String getTermDepositProductDescription() {
        return termDepositProductDescription;
    }

    public String getTermDepositProductId() {
        return termDepositProductId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        this.currentAccountNumber = currentAccountNumber;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * Each setter replaces a single field and touches no other, so an object built by either
     * constructor can be completed field by field afterwards.
     */
    public void setLenght(Integer lenght) {
        this.lenght = lenght;
    }

    public void setLenghtTypeId(String lenghtTypeId) {
        this.lenghtTypeId = lenghtTypeId;
    }

    public void setMaturityTypeId(String maturityTypeId) {
        this.maturityTypeId = maturityTypeId;
    }

    public void setMonthlyReinforcementValue(String monthlyReinforcementValue) {
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public void setTermDepositProductDescription(String termDepositProductDescription) {
        this.termDepositProductDescription = termDepositProductDescription;
    }

    public void setTermDepositProductId(String termDepositProductId) {
        this.termDepositProductId = termDepositProductId;
    }
}
