package com.obledor.android.core.model.network.objects.scheduled;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Carries one record of a scheduled operation: source account and branch, IBAN and SWIFT codes,
 * destination account, amount and currency, dates, recurrence settings, operation codes and
 * customer details. Gson fills the private fields from the PascalCase JSON keys named in the
 * annotations, while the long constructor builds the same object by hand and passes a list of
 * extended properties up to the response base class. Values are stored exactly as they arrive,
 * mostly as strings, and are read through getters or replaced through setters. toString renders
 * every field of this class as one line of text.
 */
public class ScheduledItem extends ResponseResultObject implements Serializable {
    public static final String CAN_BE_CANCELED = "SC";

    /**
     * Held as BigDecimal so a large numeric id keeps every digit; a double would round ids beyond
     * 2^53, e.g. 9007199254740993 would become 9007199254740992.
     */
    @SerializedName("ScheduledId")
    private BigDecimal scheduledId;
    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("BranchId")
    private String branchId;
    /**
     * Boxed Boolean, so it is null when the key is absent or the constructor got null; a caller
     * that unboxes getBankInternal() into a boolean then gets a NullPointerException.
     */
    @SerializedName("IsBankInternal")
    private Boolean isBankInternal;
    @SerializedName("IBan")
    private String iban;
    @SerializedName("Swift")
    private String swift;
    @SerializedName("DestinationAccountId")
    private String destinationAccountId;
    @SerializedName("DestinationIBan")
    private String destinationIBan;
    @SerializedName("DestinationSwift")
    private String destinationSwift;

    /**
     * Kept as text exactly as received, with the currency code in the next field; nothing here
     * parses or validates it, so any arithmetic needs the caller to convert it first.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    /**
     * This date, like beginDate and endDate, is a plain string with no format enforced by this
     * class.
     */
    @SerializedName("Date")
    private String date;

    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    @SerializedName("Description")
    private String description;

    @SerializedName("RecurrenceStatusId")
    private String recurrenceStatusId;
    @SerializedName("RecurrenceTypeId")
    private String recurrenceTypeId;
    @SerializedName("BeginDate")
    private String beginDate;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Boxed like the other Integer fields, so an absent key gives null rather than 0.
     */
    @SerializedName("TotalRecurrences")
    private Integer totalRecurrences;
    /**
     * Numeric codes whose meanings are not defined in this class; compare them with equals, or
     * unbox them only after a null check.
     */
    @SerializedName("OperationType")
    private Integer operationType;
    @SerializedName("OperationReference")
    private String operationReference;
    @SerializedName("Periodicity")
    private Integer periodicity;

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("Segment")
    private String segment;

    @SerializedName("Status")
    private String status;

    /**
     * Every value is positional and most are Strings, so the compiler cannot catch two swapped
     * arguments such as iban and swift; callers must follow this exact order. The extended
     * properties go to the superclass constructor, and every other parameter is stored as given,
     * nulls included.
     */
    public ScheduledItem(List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId, String accountId,
                         String branchId, Boolean isBankInternal, String iban, String swift,
                         String destinationAccountId, String destinationIBan, String destinationSwift, String amount, String currency, String date, String beneficiaryName, String description, String recurrenceStatusId, String recurrenceTypeId, String beginDate, String endDate,
                         Integer totalRecurrences, Integer operationType,String operationReference, Integer periodicity, String accountNumber, String customerNumber, String customerName, String segment, String status) {
        super(extendedProperties);
        this.scheduledId = scheduledId;
        this.accountId = accountId;
        this.branchId = branchId;
        this.isBankInternal = isBankInternal;
        this.iban = iban;
        this.swift = swift;
        this.destinationAccountId = destinationAccountId;
        this.destinationIBan = destinationIBan;
        this.destinationSwift = destinationSwift;
        this.amount = amount;
        this.currency = currency;
        this.date = date;
        this.beneficiaryName = beneficiaryName;
        this.description = description;
        this.recurrenceStatusId = recurrenceStatusId;
        this.recurrenceTypeId = recurrenceTypeId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.totalRecurrences = totalRecurrences;
        this.operationType = operationType;
        this.operationReference=operationReference;
        this.periodicity = periodicity;
        this.accountNumber = accountNumber;
        this.customerNumber = customerNumber;
        this.customerName = customerName;
        this.segment = segment;
        this.status = status;
    }

    /**
     * Getters return the stored references directly; every field type in this class (String, boxed
     * numbers, BigDecimal) is immutable, so a caller cannot change this object through a returned
     * value.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public Boolean getBankInternal() {
        return isBankInternal;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationAccountId() {
        return destinationAccountId;
    }

    public String getDestinationIBan() {
        return destinationIBan;
    }

    public String getDestinationSwift() {
        return destinationSwift;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIban() {
        return iban;
    }

    public String getOperationReference() {
        return operationReference;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public Integer getPeriodicity() {
        return periodicity;
    }

    public String getRecurrenceStatusId() {
        return recurrenceStatusId;
    }

    public String getRecurrenceTypeId() {
        return recurrenceTypeId;
    }

    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    public String getSegment() {
        return segment;
    }

    public String getStatus() {
        return status;
    }

    public String getSwift() {
        return swift;
    }

    public Integer getTotalRecurrences() {
        return totalRecurrences;
    }

    /**
     * Setters store values as given with no validation, so an instance can hold any mix of nulls
     * and values that do not agree with each other.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankInternal(Boolean bankInternal) {
        isBankInternal = bankInternal;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationAccountId(String destinationAccountId) {
        this.destinationAccountId = destinationAccountId;
    }

    public void setDestinationIBan(String destinationIBan) {
        this.destinationIBan = destinationIBan;
    }

    public void setDestinationSwift(String destinationSwift) {
        this.destinationSwift = destinationSwift;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setOperationReference(String operationReference) {
        this.operationReference = operationReference;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPeriodicity(Integer periodicity) {
        this.periodicity = periodicity;
    }

    public void setRecurrenceStatusId(String recurrenceStatusId) {
        this.recurrenceStatusId = recurrenceStatusId;
    }

    public void setRecurrenceTypeId(String recurrenceTypeId) {
        this.recurrenceTypeId = recurrenceTypeId;
    }

    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public void setTotalRecurrences(Integer totalRecurrences) {
        this.totalRecurrences = totalRecurrences;
    }

    /**
     * Lists every field of this class but not the extended properties held by the superclass.
     * String fields are wrapped in single quotes while numbers and booleans are not, and a null
     * String prints as 'null' in quotes, the same as the literal text null. For example, with
     * scheduledId 12 and accountId null the output starts ScheduledItem{scheduledId=12,
     * accountId='null', and continues through status.
     */
    @Override
    public String toString() {
        return "ScheduledItem{" +
                "scheduledId=" + scheduledId +
                ", accountId='" + accountId + '\'' +
                ", branchId='" + branchId + '\'' +
                ", isBankInternal=" + isBankInternal +
                ", iban='" + iban + '\'' +
                ", swift='" + swift + '\'' +
                ", destinationAccountId='" + destinationAccountId + '\'' +
                ", destinationIBan='" + destinationIBan + '\'' +
                ", destinationSwift='" + destinationSwift + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", date='" + date + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", description='" + description + '\'' +
                ", recurrenceStatusId='" + recurrenceStatusId + '\'' +
                ", recurrenceTypeId='" + recurrenceTypeId + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", totalRecurrences=" + totalRecurrences +
                ", operationType=" + operationType +
                ", operationReference='" + operationReference + '\'' +
                ", periodicity=" + periodicity +
                ", accountNumber='" + accountNumber + '\'' +
                ", customerNumber='" + customerNumber + '\'' +
                ", customerName='" + customerName + '\'' +
                ", segment='" + segment + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
