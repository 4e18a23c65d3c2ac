/*
 * Collects a mobile top-up payment into a Gson-mapped body from separate arguments rather than an
 * input object. The constructor stores the account, currency, entity, payment option, amount
 * string and reference directly, and converts an optional ScheduleInput into a Schedule. It takes
 * no extended properties, so RequestObject's no-argument constructor runs implicitly.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestMobileTopup extends RequestObject implements Serializable {

    private static final long serialVersionUID = 2567220230913641904L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Entity")
    private Entity entity;

    /**
     * Here the option object is written under PaymentOption and the amount string under Amount. In
     * RequestConfigurablePayments, by contrast, the Amount key carries the PaymentOption.
     */
    @SerializedName("PaymentOption")
    private PaymentOption paymentOption;

    /**
     * The amount stays a string passed through untouched; nothing here parses or formats it.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Reference")
    private String reference;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Argument order matters. Four of the seven parameters are strings (accountNumber, currency,
     * amount, reference), so swapping two of them compiles silently.
     */
    public RequestMobileTopup(String accountNumber, String currency, Entity entity, PaymentOption paymentOption, String amount, String reference, ScheduleInput scheduleInput) {
        this.accountNumber = accountNumber;
        this.currency = currency;
        this.entity = entity;
        this.paymentOption = paymentOption;
        this.amount = amount;
        this.reference = reference;
        // A null scheduleInput gives a null Schedule, and with Gson's default settings the
        // Schedule key is then left out. Otherwise a new Schedule is built from the input.
        this.schedule = scheduleInput != null ? new Schedule(scheduleInput) : null;
    }

    public String getAccountNumber() {
        return accountNumber;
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

    public String getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // For example, accountNumber "1" and amount "5" with all else null give
        // RequestMobileTopup{accountNumber='1', currency='null', ... amount='5', ...}. A null
        // string prints inside the quotes as 'null'.
        return "RequestMobileTopup{" +
                "accountNumber='" + accountNumber + '\'' +
                ", currency='" + currency + '\'' +
                ", entity=" + entity +
                ", paymentOption=" + paymentOption +
                ", amount='" + amount + '\'' +
                ", reference='" + reference + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
