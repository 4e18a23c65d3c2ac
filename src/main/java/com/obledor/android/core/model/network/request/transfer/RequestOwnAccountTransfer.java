/*
 * Builds the body of an own-account transfer request from an OwnAccountTransferInput. The
 * constructor copies nine values out of the input, turns the schedule input into a Schedule when
 * present, and passes the extended properties to RequestObject. Unlike RequestSameBankTransfer, it
 * also carries a java.util.Date, which Gson formats itself rather than taking a prepared string.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RequestOwnAccountTransfer extends RequestObject implements Serializable {

    /**
     * Kept fixed so Java-serialized forms stay loadable across compatible field changes; changing
     * it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1379500155618841875L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("BranchId")
    private String branchId;

    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    @SerializedName("RecipientEmail")
    private String recipientEmail;

    /**
     * Copied from the input rather than fixed to true, so a caller can send false or null even on
     * this request type.
     */
    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    /**
     * The only Date among these requests. Gson writes it in the date format of the Gson instance
     * in use, and toString prints Date.toString, which uses the default time zone.
     */
    @SerializedName("Date")
    private Date date;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * A null input throws NullPointerException at the super call. The Date reference from the
     * input is stored, not copied, so changing that Date object later changes this request too.
     */
    public RequestOwnAccountTransfer(OwnAccountTransferInput ownAccountTransferInput) {
        super(ownAccountTransferInput.getExtendedProperties());
        this.accountNumber = ownAccountTransferInput.getAccountNumber();
        this.branchId = ownAccountTransferInput.getBranchId();
        this.destinationAccountNumber = ownAccountTransferInput.getDestinationAccountNumber();
        this.amount = ownAccountTransferInput.getAmount();
        this.currency = ownAccountTransferInput.getCurrency();
        this.description = ownAccountTransferInput.getDescription();
        this.recipientEmail = ownAccountTransferInput.getRecipientEmail();
        this.isOwnAccount = ownAccountTransferInput.getOwnAccount();
        this.date = ownAccountTransferInput.getDate();
        // getScheduleInput is called for the null check and again for the conversion. A null
        // schedule input leaves schedule null, so the request goes without a Schedule.
        this.schedule = ownAccountTransferInput.getScheduleInput() != null ? new Schedule(ownAccountTransferInput.getScheduleInput()) : null;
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

    /**
     * Returns the stored Date itself, so a caller that mutates it changes what this request sends.
     */
    public Date getDate() {
        return date;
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

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // String fields are quoted, while isOwnAccount, date and schedule print bare through their
        // own toString, and any null shows as the word null.
        return "RequestOwnAccountTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                ", date=" + date +
                ", schedule=" + schedule +
                '}';
    }
}
