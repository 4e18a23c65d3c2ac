/*
 * Holds the data for a transfer to an account at another bank as plain string and Boolean fields,
 * on top of the shared transaction data kept by BaseTransactionInput. The object can be built in
 * three ways. The first uses explicit values, with the schedule and extended properties set
 * through inherited setters. The second forwards the full set of base-class values to the parent
 * constructor. The third picks values from ContactDetailValue entries by numeric id. The getters
 * and setters read and write the fields directly with no checks, so every value, including the
 * amount, stays exactly as given.
 */
package com.obledor.android.core.model.input.transfers;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OtherBankTransferInput extends BaseTransactionInput {
    /**
     * No field has an initializer, so any field a constructor does not assign stays null, and
     * callers must expect null from the getters.
     */
    private String accountNumber;
    /**
     * The amount is kept as text and never parsed or validated here, so its format is whatever the
     * caller or contact data supplied.
     */
    private String amount;
    private String beneficiaryAddress;
    private String beneficiaryName;
    private String branchId;
    private String categoryId;
    private String currency;
    private String description;
    private String destinationAccountNumber;
    private String destinationIban;
    private String destinationSwift;
    /**
     * These two flags are Boolean wrappers and can be null, for instance after the contact-list
     * constructor, so unboxing them in a caller would then throw NullPointerException.
     */
    private Boolean isOwnAccount;
    private Boolean isUrgent;
    private String reasonId;
    private String recipientEmail;

    /**
     * The base no-argument constructor runs implicitly, so base values other than the schedule and
     * extended properties keep whatever it sets. The fifteen transfer values are stored as given.
     */
    public OtherBankTransferInput(String accountNumber, String amount, String beneficiaryAddress,
                                  String beneficiaryName, String branchId, String categoryId,
                                  String currency, String description, String destinationAccountNumber,
                                  String destinationIban, String destinationSwift, Boolean isOwnAccount,
                                  Boolean isUrgent, String reasonId, String recipientEmail,
                                  ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.beneficiaryAddress = beneficiaryAddress;
        this.beneficiaryName = beneficiaryName;
        this.branchId = branchId;
        this.categoryId = categoryId;
        this.currency = currency;
        this.description = description;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.isOwnAccount = isOwnAccount;
        this.isUrgent = isUrgent;
        this.reasonId = reasonId;
        this.recipientEmail = recipientEmail;
        // The schedule and extended properties belong to the base class, so they are stored
        // through its inherited setters rather than as fields here.
        setScheduleInput(scheduleInput);
        setExtendedProperties(extendedProperties);
    }

    /**
     * Unlike the first constructor, this one takes every base-class value from the caller,
     * including the schedule and extended properties, before storing the fifteen transfer values.
     */
    public OtherBankTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                  HashMap<String, String> extraHeadersKey, String favoriteId,
                                  String favoriteName, ScheduleInput scheduleInput, String tokenType,
                                  String token, String whoApproves, Date dateToSubmit, String accountNumber,
                                  String amount, String beneficiaryAddress, String beneficiaryName,
                                  String branchId, String categoryId, String currency, String description,
                                  String destinationAccountNumber, String destinationIban,
                                  String destinationSwift, Boolean isOwnAccount, Boolean isUrgent,
                                  String reasonId, String recipientEmail) {
        super(componentTag,extendedProperties,extraHeadersKey, favoriteId,favoriteName,scheduleInput,tokenType,token,whoApproves,dateToSubmit);
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.beneficiaryAddress = beneficiaryAddress;
        this.beneficiaryName = beneficiaryName;
        this.branchId = branchId;
        this.categoryId = categoryId;
        this.currency = currency;
        this.description = description;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.isOwnAccount = isOwnAccount;
        this.isUrgent = isUrgent;
        this.reasonId = reasonId;
        this.recipientEmail = recipientEmail;
    }

    /**
     * Builds a transfer from saved contact data by copying each entry's label text into the field
     * matching its id. Ids without a case are skipped, and when two entries share an id the later
     * one wins. categoryId, destinationIban, destinationSwift, reasonId and both flags are never
     * set and stay null, and nothing here sets the schedule or extended properties. A null list
     * throws NullPointerException when the loop starts.
     */
    public OtherBankTransferInput(List<ContactDetailValue> contactsDetailValues) {
        for (ContactDetailValue contactDetailValue: contactsDetailValues
        ) {
            // Example: an entry with id 5 and label "150.00" sets amount to "150.00" and the loop
            // moves on. Here continue acts like break because nothing follows the switch in the
            // loop body.
            switch (contactDetailValue.getContactDetailValueId()) {
                case 2:
                    destinationAccountNumber = contactDetailValue.getLabelValue();
                    continue;
                case 3:
                    beneficiaryName = contactDetailValue.getLabelValue();
                    continue;
                case 5:
                    amount = contactDetailValue.getLabelValue();
                    continue;
                case 6:
                    currency = contactDetailValue.getLabelValue();
                    continue;
                case 7:
                    // Here branchId comes from id 7, whereas the own-account and same-bank inputs
                    // read it from ids 1005 and 1003.
                    branchId = contactDetailValue.getLabelValue();
                    continue;
                case 15:
                    description = contactDetailValue.getLabelValue();
                    continue;
                case 23:
                    accountNumber = contactDetailValue.getLabelValue();
                    continue;
                case 26:
                    beneficiaryAddress = contactDetailValue.getLabelValue();
                    continue;
                case 1002:
                    recipientEmail = contactDetailValue.getLabelValue();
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
     * Returns the stored wrapper, which may be null; the getter name drops the "is" prefix of the
     * field.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public Boolean getUrgent() {
        return isUrgent;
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

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    /**
     * Like setOwnAccount, this stores null as given, with no default substituted.
     */
    public void setUrgent(Boolean urgent) {
        isUrgent = urgent;
    }
}
