/*
 * Carries a credit card payment as a transaction input: the card number, an associated current
 * account, the amount and its currency, on top of the BaseTransactionInput values. One constructor
 * passes the shared values with an extended-properties map to the superclass. Another sets
 * schedule and extended properties through inherited setters, and a third forwards a list of
 * contact detail values to the superclass.
 */
package com.obledor.android.core.model.input.creditCards.payments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CreditCardPaymentInput extends BaseTransactionInput {

    private String cardNumber;
    private String associatedCurrentAccount;
    /**
     * The amount is a string, so this class does no parsing, rounding or sign check; "-10" or
     * "abc" is stored as passed.
     */
    private String amount;
    private String currency;

    public CreditCardPaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap,
                                  String description, String reference, ScheduleInput schedule, String notes,
                                  String channel, String origin, Date startDate, String cardNumber,
                                  String associatedCurrentAccount, String amount, String currency) {
        super(componentTag, extendedProperties, extendedPropertiesMap, description, reference, schedule, notes, channel, origin, startDate);
        this.cardNumber = cardNumber;
        this.associatedCurrentAccount = associatedCurrentAccount;
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * The superclass no-argument constructor runs implicitly. Schedule is then set before extended
     * properties through inherited setters, and the component tag is never set here.
     */
    public CreditCardPaymentInput(String cardNumber, String associatedCurrentAccount, String amount,
                                  String currency, ScheduleInput schedule, List<ExtendedPropertie> extendedPropertie) {
        this.cardNumber = cardNumber;
        this.associatedCurrentAccount = associatedCurrentAccount;
        this.amount = amount;
        this.currency = currency;
        setScheduleInput(schedule);
        setExtendedProperties(extendedPropertie);
    }

    /**
     * Hands the contact detail values to the base transaction input.
     *
     * @param parameterObjectList the contact detail values to read from
     */
    public CreditCardPaymentInput(List<ContactDetailValue> parameterObjectList) {
        // This constructor assigns none of the four fields declared in this class itself. Whatever
        // the superclass does with the list happens inside this call.
        super(parameterObjectList);
    }

    public String getAmount() {
        return amount;
    }

    public String getAssociatedCurrentAccount() {
        return associatedCurrentAccount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        this.associatedCurrentAccount = associatedCurrentAccount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
