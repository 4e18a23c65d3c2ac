/*
 * Turns a SocialBankingTransferInput into the body of a social banking transfer request. The
 * constructor copies each value out of the input, converts the schedule input into a Schedule, and
 * passes the input's extended properties to RequestObject. After construction the object holds no
 * reference to the input itself, so later changes to its plain fields do not reach this request.
 * Shared objects such as the PhoneContact are still the same instances.
 */
package com.obledor.android.core.model.network.request.socialBanking;

import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestSocialBankingTransfer extends RequestObject implements Serializable {

    private static final long serialVersionUID = -815595120966535137L;

    @SerializedName("SourceAccount")
    private String sourceAccount;

    @SerializedName("BranchId")
    private String branchId;

    /**
     * Amount travels as a string exactly as the input gives it, with no parsing, rounding or
     * currency check here.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("ReasonId")
    private String reasonId;

    /**
     * Gson writes the nested PhoneContact from that object's own fields under the key
     * PhoneContact.
     */
    @SerializedName("PhoneContact")
    private PhoneContact phoneContact;

    /**
     * Null when the transfer has no schedule input; whether a null is written out depends on how
     * the Gson instance is set up.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * A null input throws NullPointerException at the super call, before any field is set.
     */
    public RequestSocialBankingTransfer(SocialBankingTransferInput socialBankingTransferInput) {
        super(socialBankingTransferInput.getExtendedProperties());
        this.sourceAccount = socialBankingTransferInput.getSourceAccount();
        this.branchId = socialBankingTransferInput.getBranchId();
        this.amount = socialBankingTransferInput.getAmount();
        this.currency = socialBankingTransferInput.getCurrency();
        this.description = socialBankingTransferInput.getDescription();
        this.categoryId = socialBankingTransferInput.getCategoryId();
        this.reasonId = socialBankingTransferInput.getReasonId();
        this.phoneContact = socialBankingTransferInput.getPhoneContact();
        // getScheduleInput is called twice, once for the check and once for the conversion, so it
        // must return the same value both times. A non-null value is used to build the Schedule;
        // otherwise schedule stays null.
        this.schedule = socialBankingTransferInput.getScheduleInput() != null ? new Schedule(socialBankingTransferInput.getScheduleInput()) : null;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public String getBranchId() {
        return branchId;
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

    public String getCategoryId() {
        return categoryId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public PhoneContact getPhoneContact() {
        return phoneContact;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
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

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setPhoneContact(PhoneContact phoneContact) {
        this.phoneContact = phoneContact;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // The nested PhoneContact and Schedule print unquoted through their own toString. String
        // fields are quoted, so a null one shows as 'null'.
        return "RequestSocialBankingTransfer{" +
                "sourceAccount='" + sourceAccount + '\'' +
                ", branchId='" + branchId + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", reasonId='" + reasonId + '\'' +
                ", phoneContact=" + phoneContact +
                ", schedule=" + schedule +
                '}';
    }
}
