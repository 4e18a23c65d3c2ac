/*
 * Builds a card payment request from a CreditCardPaymentInput: the card to pay, its associated
 * current account, the amount and currency, and an optional schedule. The single constructor reads
 * everything from the input. It copies the text fields, turns the schedule input into a Schedule
 * and hands the extended properties to RequestObject. Gson then writes each field under its
 * annotated key.
 */
package com.obledor.android.core.model.network.request.creditCardPayment;

import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCreditCardPayment extends RequestObject implements Serializable {

    private static final long serialVersionUID = -6337748269717824424L;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("AssociatedCurrentAccount")
    private String associatedCurrentAccount;

    /**
     * The amount stays a string exactly as the input supplied it; nothing here parses it, rounds
     * it or checks it against the currency.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * The input is dereferenced without a null check, so passing null throws NullPointerException
     * before any field is set.
     */
    public RequestCreditCardPayment(CreditCardPaymentInput creditCardPaymentInput) {
        super(creditCardPaymentInput.getExtendedProperties());
        this.cardNumber = creditCardPaymentInput.getCardNumber();
        this.associatedCurrentAccount = creditCardPaymentInput.getAssociatedCurrentAccount();
        this.amount = creditCardPaymentInput.getAmount();
        this.currency = creditCardPaymentInput.getCurrency();
        // When getScheduleInput() returns null the field stays null; otherwise a fresh Schedule is
        // built from it. Because getScheduleInput is called twice, it has to return the same
        // object both times for the check and the conversion to agree.
        this.schedule = creditCardPaymentInput.getScheduleInput() != null ? new Schedule(creditCardPaymentInput.getScheduleInput()) : null;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getAssociatedCurrentAccount() {
        return associatedCurrentAccount;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        this.associatedCurrentAccount = associatedCurrentAccount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        return "RequestCreditCardPayment{" +
                "cardNumber='" + cardNumber + '\'' +
                ", associatedCurrentAccount='" + associatedCurrentAccount + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
