/*
 * Gathers a mobile top-up request on top of BaseTransactionInput's transaction data: debit
 * account, currency, entity, payment option, amount and reference. It can be built from explicit
 * values with only a component tag, from explicit values plus full transaction details, or from a
 * list of contact detail values keyed by id. Unlike the configurable payment, the amount here is a
 * plain string, and the list path also fills the currency and the entity's name.
 */
package com.obledor.android.core.model.input.payments.mobileTopup;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MobileTopUpInput extends BaseTransactionInput {

    private String accountNumber;
    private String currency;
    private Entity entity;
    private PaymentOption paymentOption;
    private String amount;
    private String reference;

    /**
     * Sets only the component tag, through the setter, after the implicit no-argument super call.
     * Extended properties, parameters and the transaction fields stay as that super constructor
     * leaves them.
     */
    public MobileTopUpInput(Integer componentTag, String accountNumber, String currency, Entity entity, PaymentOption paymentOption, String amount, String reference) {
        this.accountNumber = accountNumber;
        this.currency = currency;
        this.entity = entity;
        this.paymentOption = paymentOption;
        this.amount = amount;
        this.reference = reference;
        setComponentTag(componentTag);
    }

    public MobileTopUpInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String transactionType, String transactionSubtype,
                            ScheduleInput scheduleInput, String statusCode, String statusDescription, String externalReference,
                            Date date, String accountNumber, String currency, Entity entity, PaymentOption paymentOption,
                            String amount, String reference) {
        super(componentTag, extendedProperties, parameters, transactionType, transactionSubtype, scheduleInput, statusCode, statusDescription, externalReference, date);
        this.accountNumber = accountNumber;
        this.currency = currency;
        this.entity = entity;
        this.paymentOption = paymentOption;
        this.amount = amount;
        this.reference = reference;
    }

    /**
     * Ids other than 4, 5, 7, 9, 10, 13 and 14 are skipped, and a repeated id overwrites the
     * earlier value. A null list throws NullPointerException.
     */
    public MobileTopUpInput(List<ContactDetailValue> cadInput) {
        // Both objects exist before the loop because ids 4 and 14 both write into the same Entity,
        // code and name, in either order.
        entity = new Entity();
        paymentOption = new PaymentOption();
        // Maps each contact detail value id to the field it fills
        for (ContactDetailValue cad : cadInput) {
            switch (cad.getContactDetailValueId()) {
                case 4:
                    // Integer.parseInt fails with NumberFormatException on a null or non-numeric
                    // label, which stops construction; id 13 behaves the same way.
                    entity.setCode(Integer.parseInt(cad.getLabelValue()));
                    break;
                case 13:
                    paymentOption.setCode(Integer.parseInt(cad.getLabelValue()));
                    break;
                case 7:
                    reference = cad.getLabelValue();
                    break;
                case 5:
                    accountNumber = cad.getLabelValue();
                    break;
                case 9:
                    // Stored as the label text without parsing, so "10.50" is kept exactly as
                    // given.
                    amount = cad.getLabelValue();
                    break;
                case 10:
                    currency = cad.getLabelValue();
                    break;
                case 14:
                    entity.setName(cad.getLabelValue());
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

    public String getCurrency() {
        return currency;
    }

    public Entity getEntity() {
        return entity;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
