/*
 * Holds the data for a transfer to another account within the same bank, with shared transaction
 * data kept by BaseTransactionInput. It carries the same eight transfer fields as the own-account
 * input but no separate date. Values arrive through explicit arguments, through the full set of
 * base-class values forwarded to the parent constructor, or from ContactDetailValue entries chosen
 * by numeric id. The getters and setters access the fields directly with no validation.
 */
package com.obledor.android.core.model.input.transfers;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SameBankTransferInput extends BaseTransactionInput {
    /**
     * No field has an initializer, so whatever a constructor leaves unassigned reads back as null.
     */
    private String accountNumber;
    private String branchId;
    private String destinationAccountNumber;
    /**
     * The amount is kept as text and never parsed here, so any format is passed through unchanged.
     */
    private String amount;
    private String currency;
    private String description;
    private String recipientEmail;
    private Boolean isOwnAccount;

    /**
     * With no explicit super call, the base no-argument constructor runs first; the schedule and
     * extended properties are then stored through inherited setters.
     */
    public SameBankTransferInput(String accountNumber, String branchId, String destinationAccountNumber,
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

    /**
     * The component tag and the next nine arguments are forwarded unchanged to the base
     * constructor.
     */
    public SameBankTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                 HashMap<String, String> extraHeadersKey, String favoriteId, String favoriteName,
                                 ScheduleInput scheduleInput, String tokenType, String token,
                                 String whoApproves, Date dateToSubmit, String accountNumber,
                                 String branchId, String destinationAccountNumber, String amount,
                                 String currency, String description, String recipientEmail, Boolean isOwnAccount) {
        super(componentTag, extendedProperties, extraHeadersKey, favoriteId, favoriteName, scheduleInput, tokenType,
                token, whoApproves, dateToSubmit);
        // The eight transfer values are assigned only after the base constructor returns, so the
        // base class cannot see them during its own setup.
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
    }

    /**
     * Fills fields from contact entries by id, ignoring unknown ids and keeping the last entry for
     * a repeated id. isOwnAccount is never set here and stays null, as does any field whose id is
     * absent, and a null list throws NullPointerException.
     */
    public SameBankTransferInput(List<ContactDetailValue> contactsDetailValues) {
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
                // branchId comes from id 1003 here, not 1005 as in the own-account input or 7 as
                // in the other-bank input. The same contact list can therefore fill branchId in
                // one class and leave it null in another.
                case 1003:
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    /**
     * Accepts null unchanged, matching the null the contact-list constructor leaves, so callers of
     * getOwnAccount should check for null before unboxing.
     */
    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }
}
