/*
 * Builds the body of a same-bank transfer request from a SameBankTransferInput. The constructor
 * copies eight values from the input, turns its schedule input into a Schedule when present, and
 * passes the extended properties to RequestObject. The fields match RequestOwnAccountTransfer
 * except that there is no Date, and Gson writes each under its @SerializedName key.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestSameBankTransfer extends RequestObject implements Serializable {

    /**
     * Changing this value makes instances serialized under the old one fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8760975767297146016L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("BranchId")
    private String branchId;

    /**
     * Only a destination account number is carried; unlike RequestOtherBankTransfer, there is no
     * IBAN, SWIFT or beneficiary field.
     */
    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;

    /**
     * Amount and Currency are strings copied unchanged from the input, with no parsing or check
     * that they match each other.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    @SerializedName("RecipientEmail")
    private String recipientEmail;

    /**
     * Taken from the input's getOwnAccount as a boxed Boolean, so it can be null. Gson reads the
     * field, so the key stays IsOwnAccount whatever the accessors are named.
     */
    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * A null input throws NullPointerException at the super call, before any field is set; null
     * values inside the input are copied as null.
     */
    public RequestSameBankTransfer(SameBankTransferInput sameBankTransferInput) {
        super(sameBankTransferInput.getExtendedProperties());
        this.accountNumber = sameBankTransferInput.getAccountNumber();
        this.branchId = sameBankTransferInput.getBranchId();
        this.destinationAccountNumber = sameBankTransferInput.getDestinationAccountNumber();
        this.amount = sameBankTransferInput.getAmount();
        this.currency = sameBankTransferInput.getCurrency();
        this.description = sameBankTransferInput.getDescription();
        this.recipientEmail = sameBankTransferInput.getRecipientEmail();
        this.isOwnAccount = sameBankTransferInput.getOwnAccount();
        // The schedule input is read twice, and when it is null no Schedule is built and the field
        // stays null.
        this.schedule = sameBankTransferInput.getScheduleInput() != null ? new Schedule(sameBankTransferInput.getScheduleInput()) : null;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setOwnAccount(Boolean isOwnAccount) {
        this.isOwnAccount = isOwnAccount;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Entries follow field declaration order, with strings quoted and the flag and Schedule
        // bare; an unscheduled transfer might show isOwnAccount=false, schedule=null.
        return "RequestSameBankTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                ", schedule=" + schedule +
                '}';
    }
}
