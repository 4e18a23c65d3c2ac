/*
 * Holds the data for a transfer between the user's own accounts, with shared transaction data kept
 * by BaseTransactionInput. The object can be built in three ways: from explicit values, with the
 * schedule and extended properties set through inherited setters; from the full set of base-class
 * values forwarded to the parent constructor; or from ContactDetailValue entries chosen by numeric
 * id. Besides the transfer strings, it keeps its own date, which only the full constructor and
 * setDate assign.
 */
package com.obledor.android.core.model.input.transfers;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OwnAccountTransferInput extends BaseTransactionInput {
    /**
     * This date is separate from the dateToSubmit handed to the base class. It stays null after
     * the first and contact-list constructors, since neither assigns it.
     */
    private Date date;

    private String accountNumber;
    private String branchId;
    private String destinationAccountNumber;
    private String amount;
    private String currency;
    private String description;
    private String recipientEmail;
    /**
     * A nullable Boolean: only the first two constructors and the setter assign it, so after the
     * contact-list constructor it is null.
     */
    private Boolean isOwnAccount;

    /**
     * The base no-argument constructor runs implicitly, so base values other than the schedule and
     * extended properties keep whatever it sets, and date is left null.
     */
    public OwnAccountTransferInput(String accountNumber, String branchId, String destinationAccountNumber,
                                   String amount, String currency, String description, String recipientEmail,
                                   Boolean isOwnAccount, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;

        setScheduleInput(scheduleInput);
        setExtendedProperties(extendedProperties);
    }

    public OwnAccountTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                   HashMap<String, String> extraHeadersKey, String favoriteId, String favoriteName,
                                   ScheduleInput scheduleInput, String tokenType, String token,
                                   String whoApproves, Date dateToSubmit, String accountNumber, String branchId,
                                   String destinationAccountNumber, String amount, String currency,
                                   String description, String recipientEmail, Boolean isOwnAccount, Date date) {
        // The first ten arguments go to the base constructor unchanged. The trailing date is the
        // one value stored here that the other constructors never set.
        super(componentTag, extendedProperties, extraHeadersKey, favoriteId, favoriteName, scheduleInput,
                tokenType, token, whoApproves, dateToSubmit);
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        this.date = date;
    }

    /**
     * Copies each entry's label text into the field matching its id, skipping unknown ids and
     * letting a later entry overwrite an earlier one with the same id. isOwnAccount and date stay
     * null, and a null list throws NullPointerException.
     */
    public OwnAccountTransferInput(List<ContactDetailValue> contactsDetailValues) {
        for (ContactDetailValue contactDetailValue : contactsDetailValues
        ) {
            switch (contactDetailValue.getContactDetailValueId()) {
                case 2:
                    destinationAccountNumber = contactDetailValue.getLabelValue();
                    continue;
                case 5:
                    amount = contactDetailValue.getLabelValue();
                    continue;
                case 6:
                    currency = contactDetailValue.getLabelValue();
                    continue;
                case 15:
                    description = contactDetailValue.getLabelValue();
                    continue;
                case 23:
                    accountNumber = contactDetailValue.getLabelValue();
                    continue;
                case 1002:
                    recipientEmail = contactDetailValue.getLabelValue();
                    continue;
                // Unlike the other-bank input, which reads branchId from id 7, this class takes it
                // from id 1005, so an id 7 entry is ignored here.
                case 1005:
                    branchId = contactDetailValue.getLabelValue();
                    continue;
            }
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    /**
     * Stores null as given, so getOwnAccount may hand null to callers that unbox it.
     */
    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }
}
