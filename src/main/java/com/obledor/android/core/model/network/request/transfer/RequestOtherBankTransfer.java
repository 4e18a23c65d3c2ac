/*
 * Builds the body of a transfer to another bank from an OtherBankTransferInput. The constructor
 * reads every value from the input, turns its schedule input into a Schedule when one is given,
 * and passes the extended properties to RequestObject. Gson then writes the sixteen fields,
 * Schedule among them, under their @SerializedName keys. The setters let a caller change any of
 * them before sending.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestOtherBankTransfer extends RequestObject implements Serializable {

    /**
     * Kept fixed for Java serialization. If fields are added or removed without changing it, older
     * serialized forms still load, with new fields left at their defaults; changing it makes those
     * forms fail to load.
     */
    private static final long serialVersionUID = 9033233775131825511L;

    /**
     * The fields and the toString entries both follow the alphabetical order of the JSON keys,
     * Schedule included.
     */
    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Amount is a string taken as-is from the input, with no parsing, scale or sign check here.
     */
    @SerializedName("Amount")
    private String amount;

    /**
     * Beneficiary address and name are free text copied from the input without trimming or length
     * limits.
     */
    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;

    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    @SerializedName("BranchId")
    private String branchId;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    /**
     * DestinationAccountNumber, DestinationIban and DestinationSwift are all optional here. The
     * constructor copies whichever the input holds, and nothing checks that at least one is set.
     */
    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;

    @SerializedName("DestinationIban")
    private String destinationIban;

    @SerializedName("DestinationSwift")
    private String destinationSwift;

    /**
     * Boxed flags filled from getOwnAccount and getUrgent on the input; a null there stays null
     * here.
     */
    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    @SerializedName("IsUrgent")
    private Boolean isUrgent;

    @SerializedName("ReasonId")
    private String reasonId;

    /**
     * Copied from the input without any format check.
     */
    @SerializedName("RecipientEmail")
    private String recipientEmail;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Reads fifteen plain values from the input and converts the sixteenth. A null input throws
     * NullPointerException at the super call, before any field is assigned.
     */
    public RequestOtherBankTransfer(OtherBankTransferInput otherBankTransferInput) {
        super(otherBankTransferInput.getExtendedProperties());
        this.accountNumber = otherBankTransferInput.getAccountNumber();
        this.amount = otherBankTransferInput.getAmount();
        this.beneficiaryAddress = otherBankTransferInput.getBeneficiaryAddress();
        this.beneficiaryName = otherBankTransferInput.getBeneficiaryName();
        this.branchId = otherBankTransferInput.getBranchId();
        this.categoryId = otherBankTransferInput.getCategoryId();
        this.currency = otherBankTransferInput.getCurrency();
        this.description = otherBankTransferInput.getDescription();
        this.destinationAccountNumber = otherBankTransferInput.getDestinationAccountNumber();
        this.destinationIban = otherBankTransferInput.getDestinationIban();
        this.destinationSwift = otherBankTransferInput.getDestinationSwift();
        this.isOwnAccount = otherBankTransferInput.getOwnAccount();
        this.isUrgent = otherBankTransferInput.getUrgent();
        this.reasonId = otherBankTransferInput.getReasonId();
        this.recipientEmail = otherBankTransferInput.getRecipientEmail();
        // The schedule input is fetched twice, once for the null check and once for the
        // conversion. When it is null the request carries no Schedule; otherwise a new Schedule is
        // built from it.
        this.schedule = otherBankTransferInput.getScheduleInput() != null ? new Schedule(otherBankTransferInput.getScheduleInput()) : null;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public String getDestinationIban() {
        return destinationIban;
    }

    public String getDestinationSwift() {
        return destinationSwift;
    }

    /**
     * The accessors drop the is prefix of isOwnAccount and isUrgent, matching the input's
     * getOwnAccount and getUrgent. The JSON keys come from the annotations, not from these names.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public Boolean getUrgent() {
        return isUrgent;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    public void setDestinationIban(String destinationIban) {
        this.destinationIban = destinationIban;
    }

    public void setDestinationSwift(String destinationSwift) {
        this.destinationSwift = destinationSwift;
    }

    public void setOwnAccount(Boolean isOwnAccount) {
        this.isOwnAccount = isOwnAccount;
    }

    public void setUrgent(Boolean isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Quotes every String field but prints the two flags and the nested Schedule bare. A
        // Schedule prints through its own toString, and a missing one shows as schedule=null.
        return "RequestOtherBankTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", beneficiaryAddress='" + beneficiaryAddress + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", branchId='" + branchId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", destinationIban='" + destinationIban + '\'' +
                ", destinationSwift='" + destinationSwift + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                ", isUrgent=" + isUrgent +
                ", reasonId='" + reasonId + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
