/*
 * Gathers the fields of a configurable payment on top of the transaction data kept by
 * BaseTransactionInput: debit account, entity, payment option, product, custom amount, reference
 * and currency. Two constructors take every value explicitly, one of them also a parameters map.
 * The third builds the payment from a list of contact detail values, matched by id. That
 * list-based path starts with fresh Entity, PaymentOption and PaymentEntityProduct objects and
 * sets only their codes, so their other fields stay as their own constructors leave them.
 */
package com.obledor.android.core.model.input.payments.configurablePayments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConfigurablePaymentInput extends BaseTransactionInput {
    private String accountNumber;
    private Entity entity;
    /**
     * A PaymentOption object, of which the list-based constructor fills only the code;
     * customAmount is kept apart as a separate plain string.
     */
    private PaymentOption amount;
    private PaymentEntityProduct product;
    private String customAmount;
    private String reference;
    private String currency;

    public ConfigurablePaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String transactionType, String transactionSubtype,
                                    ScheduleInput scheduleInput, String statusCode, String statusDescription, String externalReference,
                                    Date date, String accountNumber, Entity entity, PaymentOption amount, PaymentEntityProduct product,
                                    String customAmount, String reference, String currency) {
        super(componentTag, extendedProperties, transactionType, transactionSubtype, scheduleInput, statusCode, statusDescription, externalReference, date);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
        this.currency = currency;
    }

    public ConfigurablePaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String transactionType, String transactionSubtype,
                                    ScheduleInput scheduleInput, String statusCode, String statusDescription, String externalReference,
                                    Date date, String accountNumber, Entity entity, PaymentOption amount, PaymentEntityProduct product,
                                    String customAmount, String reference, String currency) {
        super(componentTag, extendedProperties, parameters, transactionType, transactionSubtype, scheduleInput, statusCode, statusDescription, externalReference, date);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
        this.currency = currency;
    }

    /**
     * Ids other than 4, 5, 7, 8, 9 and 13 are ignored, and when an id repeats, the later value
     * overwrites the earlier one. currency is never set here and stays null until setCurrency is
     * called. A null list throws NullPointerException in the loop.
     */
    public ConfigurablePaymentInput(List<ContactDetailValue> cadInput) {
        // Creating the three holder objects first lets their codes be set in whatever order the
        // values arrive, and keeps their getters non-null even when no matching id appears.
        entity = new Entity();
        amount = new PaymentOption();
        product = new PaymentEntityProduct();
        // Maps each contact detail value id to the field it fills
        for (ContactDetailValue cad :
                cadInput) {
            switch (cad.getContactDetailValueId()) {
                case 4:
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // label, which aborts construction: "12" becomes code 12, but "12a" fails. Ids
                    // 8 and 13 behave the same way.
                    entity.setCode(Integer.parseInt(cad.getLabelValue()));
                    break;
                case 5:
                    accountNumber = cad.getLabelValue();
                    break;
                case 8:
                    product.setCode(Integer.parseInt(cad.getLabelValue()));
                    break;
                case 9:
                    // Kept as the raw label string, unlike the three codes, so nothing is parsed
                    // and no exception can arise here.
                    customAmount = cad.getLabelValue();
                    break;
                case 13:
                    amount.setCode(Integer.parseInt(cad.getLabelValue()));
                    break;
                case 7:
                    reference = cad.getLabelValue();
                    break;
            }
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public PaymentOption getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public Entity getEntity() {
        return entity;
    }

    public PaymentEntityProduct getProduct() {
        return product;
    }

    public String getReference() {
        return reference;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(PaymentOption amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setProduct(PaymentEntityProduct product) {
        this.product = product;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public String toString() {
        // Relies on the toString of Entity, PaymentOption and PaymentEntityProduct for the nested
        // objects; null fields print as "null".
        return "ConfigurablePaymentInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", product=" + product +
                ", customAmount='" + customAmount + '\'' +
                ", reference='" + reference + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
