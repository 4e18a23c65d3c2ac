/*
 * Holds the input for a utility top-up: an account number, an Entity, a PaymentOption amount, a
 * custom amount string and an account currency, on top of the transaction fields kept by
 * BaseTransactionInput. There are three ways to build it. One constructor forwards every base
 * value to the ten-argument base constructor. One sets only the schedule and extended properties
 * through base setters. The last fills the fields from a list of ContactDetailValue entries. After
 * construction, the getters and setters read and replace each field on its own, with no checks
 * linking one field to another.
 */
package com.obledor.android.core.model.input.payments.utilityTopup;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UtilityTopupInput extends BaseTransactionInput {
    private String accountNumber;
    private Entity entity;
    /**
     * amount is a PaymentOption and customAmount is a raw string; nothing here ties the two
     * together, so both may be set, or both may stay null.
     */
    private PaymentOption amount;
    private String customAmount;
    private String accountCurrency;

    public UtilityTopupInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> commonProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String accountNumber, Entity entity, PaymentOption amount, String customAmount, String accountCurrency) {
        // All ten base values go to BaseTransactionInput, which keeps the transaction fields and
        // passes the tag, extended properties and common properties up to BaseInput.
        super(componentTag, extendedProperties, commonProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.accountCurrency = accountCurrency;
    }

    /**
     * This runs the implicit no-argument base constructor, so the component tag, common properties and
     * credential fields stay null. Only the schedule and extended properties are set on the base.
     */
    public UtilityTopupInput(String accountNumber, Entity entity, PaymentOption amount, String customAmount, String accountCurrency, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.accountCurrency = accountCurrency;
        // The base was built without arguments, so the schedule and extended properties can only
        // be applied afterwards, through the inherited setters.
        this.setScheduleInput(scheduleInput);
        setExtendedProperties(extendedProperties);
    }

    // Fills the fields from contact detail values, keyed by their contact detail value id
    public UtilityTopupInput(List<ContactDetailValue> details) {
        // A null list throws NullPointerException here. Ids with no matching case are ignored. A
        // repeated id overwrites the earlier value, so the last entry in the list wins. A field
        // whose id never appears stays null.
        for (ContactDetailValue detail : details) {
            switch (detail.getContactDetailValueId()) {
                case 6: {
                    // Integer.valueOf throws NumberFormatException when the label is null or is
                    // not a decimal integer. For a label "42", the Entity gets 42 as its first
                    // argument and null for the other nine.
                    entity = new Entity(Integer.valueOf(detail.getLabelValue()), null, null, null,
                            null, null, null, null, null,
                            null);
                    break;
                }
                case 5: {
                    accountNumber = detail.getLabelValue();
                    break;
                }
                case 10: {
                    accountCurrency = detail.getLabelValue();
                    break;
                }
                case 9: {
                    customAmount = detail.getLabelValue();
                    break;
                }
                case 13: {
                    // Parsed the same way as the entity: a label "15" becomes the seventh argument
                    // of a PaymentOption whose first argument is false and whose other six are
                    // null.
                    amount = new PaymentOption(false, null, null, null,
                            null, null, Integer.valueOf(detail.getLabelValue()), null);

                    break;
                }
            }
        }
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public PaymentOption getAmount() {
        return amount;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(PaymentOption amount) {
        this.amount = amount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }
}
