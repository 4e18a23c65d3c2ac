/*
 * Holds the data for a social banking transfer. It keeps a source account, branch, amount,
 * currency, description, category and reason as strings, plus a PhoneContact with a name and a
 * number. Two constructors pass the generic transaction fields to BaseTransactionInput and set
 * every local field from their arguments. A third constructor builds the object from a list of
 * ContactDetailValue entries keyed by a numeric id, and it leaves the superclass to its
 * no-argument constructor. Getters and setters expose each field, and toString prints them all in
 * one string.
 */
package com.obledor.android.core.model.input.transfers.socialBanking;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SocialBankingTransferInput extends BaseTransactionInput {

    /**
     * Amounts and identifiers are plain strings, so nothing here parses them or checks their
     * range. A null field stays null until code that reads the getters deals with it.
     */
    private String sourceAccount;
    private String branchId;
    private String amount;
    private String currency;
    private String description;
    private String categoryId;
    private String reasonId;
    private PhoneContact phoneContact;

    /**
     * Shortest form: only the component tag, the extended properties and the schedule go to the
     * superclass, and the remaining arguments are stored as given.
     */
    public SocialBankingTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ScheduleInput scheduleInput, String sourceAccount,
                                      String branchId, String amount, String currency, String description, String categoryId,
                                      String reasonId, PhoneContact phoneContact) {
        super(componentTag, extendedProperties, scheduleInput);
        this.branchId = branchId;
        this.currency = currency;
        this.amount = amount;
        this.description = description;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
        this.sourceAccount = sourceAccount;
        this.phoneContact = phoneContact;
    }

    /**
     * Works like the shorter constructor, but also forwards crash info, coordinates, operating
     * system, ip, mac, application info and session start to the matching superclass constructor.
     */
    public SocialBankingTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> applicationCrashInfo, String coordinates,
                                      String operatingSystem, ScheduleInput scheduleInput, String ip, String mac, String applicationInfo, Date sessionStart,
                                      String sourceAccount, String branchId, String amount, String currency, String description,
                                      String categoryId, String reasonId, PhoneContact phoneContact) {
        super(componentTag, extendedProperties, applicationCrashInfo, coordinates, operatingSystem, scheduleInput, ip, mac, applicationInfo, sessionStart);
        this.sourceAccount = sourceAccount;
        this.branchId = branchId;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
        this.phoneContact = phoneContact;
    }

    /**
     * Maps each entry's id to a field: 1 source account, 2 contact name, 3 contact number, 4
     * description, 5 amount, 6 currency. Other ids are ignored, and branchId, categoryId and
     * reasonId are never set here, so they stay null. A later entry with the same id overwrites an
     * earlier one, so entries (5, "10") then (5, "20") leave amount as "20". An empty list gives
     * an object whose only set field is an empty PhoneContact.
     */
    public SocialBankingTransferInput(List<ContactDetailValue> transaction) {
        // Created before the loop so that ids 2 and 3 can set the name and number on it. It is
        // non-null even when neither id appears.
        phoneContact = new PhoneContact();
        for (ContactDetailValue item : transaction) {
            switch (item.getContactDetailValueId()) {
                case 1:
                    sourceAccount = item.getLabelValue();
                    break;
                case 2:
                    phoneContact.setName(item.getLabelValue());
                    break;
                case 3:
                    phoneContact.setNumber(item.getLabelValue());
                    break;
                case 4:
                    description = item.getLabelValue();
                    break;
                case 5:
                    amount = item.getLabelValue();
                    break;
                case 6:
                    currency = item.getLabelValue();
                    break;
            }
        }
    }

    public String getAmount() {
        return amount;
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

    public PhoneContact getPhoneContact() {
        return phoneContact;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setPhoneContact(PhoneContact phoneContact) {
        this.phoneContact = phoneContact;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    /**
     * Each string field is quoted, while phoneContact is printed unquoted through its own
     * toString. A null field shows as the text null, for example amount='null'.
     */
    @Override
    public String toString() {
        return "SocialBankingTransferInput{" +
                "sourceAccount='" + sourceAccount + '\'' +
                ", branchId='" + branchId + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", reasonId='" + reasonId + '\'' +
                ", phoneContact=" + phoneContact +
                '}';
    }
}
