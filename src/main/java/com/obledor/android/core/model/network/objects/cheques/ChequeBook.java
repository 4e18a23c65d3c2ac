/*
 * Represents one cheque book as Gson maps it from JSON through the SerializedName keys, with plain
 * accessors for each field. Unlike the other classes here, it has a public no-argument
 * constructor, so Gson builds it through that constructor. The extendedProperties initializer
 * therefore runs and leaves an empty list when the key is absent. The fifteen-argument constructor
 * instead takes every value from the caller, the list included. Dates, ids and the cheque range
 * are all kept as text, and nothing here parses, orders or validates them.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeBook implements Serializable {


    /**
     * An explicit "ExtendedProperties": null in the JSON makes Gson set the field to null over the
     * empty list, and passing null to the constructor or setter does the same, so callers that
     * iterate it still need a null check.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("ChequeBookId")
    private String chequeBookId;

    @SerializedName("ChequeBookRequestId")
    private String chequeBookRequestId;

    /**
     * Kept as a boxed number with no mapping to named states here; an absent key leaves it null.
     */
    @SerializedName("ChequeBookStatus")
    private Integer chequeBookStatus;

    @SerializedName("DeliveryBranchId")
    private String deliveryBranchId;

    /**
     * The JSON key is spelled "ChequebookTypeId" with a lower-case b, while ChequeBookType reads
     * "ChequeBookTypeId". Gson keys are case-sensitive, so each class fills only from its own
     * spelling.
     */
    @SerializedName("ChequebookTypeId")
    private String chequebookTypeId;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("RequestDate")
    private String requestDate;

    @SerializedName("ExpirationDate")
    private String expirationDate;

    @SerializedName("Name")
    private String name;

    /**
     * The first and last cheque ids are text, so String.compareTo orders them character by
     * character, and "9" sorts after "10".
     */
    @SerializedName("FirstChequeId")
    private String firstChequeId;

    @SerializedName("LastChequeId")
    private String lastChequeId;

    @SerializedName("IssueDate")
    private String issueDate;

    @SerializedName("ChequeBookStatusDate")
    private String chequeBookStatusDate;

    /**
     * Gson creates the object through this constructor, so the field initializers run before any
     * values are read from JSON.
     */
    public ChequeBook(){

    }

    /**
     * Parameter order differs from field declaration order: extendedProperties is declared first
     * but passed last.
     */
    public ChequeBook(String accountNumber, String chequeBookId, String chequeBookRequestId, Integer chequeBookStatus,
                      String deliveryBranchId, String chequebookTypeId, String currency, String requestDate, String expirationDate,
                      String name, String firstChequeId, String lastChequeId, String issueDate, String chequeBookStatusDate,
                      List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.chequeBookId = chequeBookId;
        this.chequeBookRequestId = chequeBookRequestId;
        this.chequeBookStatus = chequeBookStatus;
        this.deliveryBranchId = deliveryBranchId;
        this.chequebookTypeId = chequebookTypeId;
        this.currency = currency;
        this.requestDate = requestDate;
        this.expirationDate = expirationDate;
        this.name = name;
        this.firstChequeId = firstChequeId;
        this.lastChequeId = lastChequeId;
        this.issueDate = issueDate;
        this.chequeBookStatusDate = chequeBookStatusDate;
        this.extendedProperties = extendedProperties;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getChequeBookId() {
        return chequeBookId;
    }

    public String getChequeBookRequestId() {
        return chequeBookRequestId;
    }

    public Integer getChequeBookStatus() {
        return chequeBookStatus;
    }

    public String getChequeBookStatusDate() {
        return chequeBookStatusDate;
    }

    public String getChequebookTypeId() {
        return chequebookTypeId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryBranchId() {
        return deliveryBranchId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Returns the live list, so changes made through it alter this book's properties.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getFirstChequeId() {
        return firstChequeId;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLastChequeId() {
        return lastChequeId;
    }

    public String getName() {
        return name;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setChequeBookId(String chequeBookId) {
        this.chequeBookId = chequeBookId;
    }

    public void setChequeBookRequestId(String chequeBookRequestId) {
        this.chequeBookRequestId = chequeBookRequestId;
    }

    public void setChequeBookStatus(Integer chequeBookStatus) {
        this.chequeBookStatus = chequeBookStatus;
    }

    public void setChequeBookStatusDate(String chequeBookStatusDate) {
        this.chequeBookStatusDate = chequeBookStatusDate;
    }

    public void setChequebookTypeId(String chequebookTypeId) {
        this.chequebookTypeId = chequebookTypeId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryBranchId(String deliveryBranchId) {
        this.deliveryBranchId = deliveryBranchId;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setFirstChequeId(String firstChequeId) {
        this.firstChequeId = firstChequeId;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLastChequeId(String lastChequeId) {
        this.lastChequeId = lastChequeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    @Override
    public String toString() {
        // extendedProperties prints through the list's own toString, and string fields are
        // single-quoted, so a null id shows as 'null'.
        return "ChequeBook{" +
                "accountNumber='" + accountNumber + '\'' +
                ", chequeBookId='" + chequeBookId + '\'' +
                ", chequeBookRequestId='" + chequeBookRequestId + '\'' +
                ", chequeBookStatus=" + chequeBookStatus +
                ", deliveryBranchId='" + deliveryBranchId + '\'' +
                ", chequebookTypeId='" + chequebookTypeId + '\'' +
                ", currency='" + currency + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", name='" + name + '\'' +
                ", firstChequeId='" + firstChequeId + '\'' +
                ", lastChequeId='" + lastChequeId + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", chequeBookStatusDate='" + chequeBookStatusDate + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
