/*
 * Gathers a utility payment on top of BaseTransactionInput: account number, entity, reference,
 * amount, currency and entity description, all as plain strings. It can be built from explicit
 * values with full transaction details, from explicit values with only a schedule and extended
 * properties, or from contact detail values keyed by id. Because every field is a string, the
 * list-based path parses no label, and badly formatted values pass through unchanged.
 */
package com.obledor.android.core.model.input.payments.utilityPayments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UtilityPaymentInput extends BaseTransactionInput {

    private String accountNumber;
    private String entity;
    private String reference;
    private String amount;
    private String amountCurrency;
    private String entityDescription;


    public UtilityPaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String transactionType, String transactionSubtype,
                               ScheduleInput scheduleInput, String statusCode, String statusDescription, String externalReference,
                               Date date, String accountNumber, String entity, String reference, String amount, String amountCurrency, String entityDescription) {
        super(componentTag, extendedProperties, parameters, transactionType, transactionSubtype, scheduleInput, statusCode, statusDescription, externalReference, date);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.amountCurrency = amountCurrency;
        this.entityDescription = entityDescription;
    }

    /**
     * Sets only the schedule and the extended properties, through setters, after the implicit
     * no-argument super call. The component tag, parameters and the other transaction fields stay
     * as that constructor leaves them.
     */
    public UtilityPaymentInput(String accountNumber, String entity, String reference, String amount,
                               String amountCurrency, String entityDescription, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.amountCurrency = amountCurrency;
        this.entityDescription = entityDescription;
        setScheduleInput(scheduleInput);
        setExtendedProperties(extendedProperties);
    }

    /**
     * Unlike the other payment inputs, no holder objects are created here, so any field whose id
     * is absent stays null. Ids outside 1, 2, 3, 6, 7, 16 and 23 are ignored, and a null list
     * throws NullPointerException.
     */
    public UtilityPaymentInput(List<ContactDetailValue> cadInput) {
        // Maps each contact detail value id to the field it fills
        for (ContactDetailValue cad : cadInput) {
            switch (cad.getContactDetailValueId()) {
                case 1:
                    // entity here is the raw label string, not an Entity object as in the other
                    // payment inputs.
                    entity = cad.getLabelValue();
                    break;
                case 2:
                    reference = cad.getLabelValue();
                    break;
                case 3:
                    amount = cad.getLabelValue();
                    break;
                case 6:
                    amountCurrency = cad.getLabelValue();
                    break;
                case 7:
                // Ids 7 and 23 both fill accountNumber; if both appear, the one later in the list
                // wins, so 7 followed by 23 keeps the id 23 value.
                case 23:
                    accountNumber = cad.getLabelValue();
                    break;
                case 16:
                    entityDescription = cad.getLabelValue();
                    break;
            }
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountCurrency() {
        return amountCurrency;
    }

    public String getEntity() {
        return entity;
    }

    public String getEntityDescription() {
        return entityDescription;
    }

    public String getReference() {
        return reference;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setEntityDescription(String entityDescription) {
        this.entityDescription = entityDescription;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
