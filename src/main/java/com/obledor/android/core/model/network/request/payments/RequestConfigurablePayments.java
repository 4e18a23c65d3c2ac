/*
 * Builds a configurable payment body from a ConfigurablePaymentInput. The constructor reads the
 * account number, currency, entity, chosen amount option, custom amount, product and reference
 * from the input. It also turns the input's optional schedule input into a Schedule. After
 * construction the request does not read the input again, and setters change only this request.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestConfigurablePayments extends RequestObject implements Serializable {

    private static final long serialVersionUID = -2575683365802398818L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Entity")
    private Entity entity;

    /**
     * Amount holds a selected PaymentOption object, while CustomAmount carries a typed amount as a
     * string. Both are copied from the input unchanged, and either may be null.
     */
    @SerializedName("Amount")
    private PaymentOption amount;

    @SerializedName("CustomAmount")
    private String customAmount;

    @SerializedName("Product")
    private PaymentEntityProduct product;

    @SerializedName("Reference")
    private String reference;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * The input must not be null. The first statement already calls input.getExtendedProperties(),
     * which would throw NullPointerException before any field is set.
     */
    public RequestConfigurablePayments(ConfigurablePaymentInput input) {
        super(input.getExtendedProperties());
        this.accountNumber = input.getAccountNumber();
        this.currency = input.getCurrency();
        this.entity = input.getEntity();
        this.amount = input.getAmount();
        this.customAmount = input.getCustomAmount();
        this.product = input.getProduct();
        this.reference = input.getReference();
        // The schedule is optional. When getScheduleInput() returns null the field stays null;
        // otherwise a new Schedule is built from that input. The getter is read twice, once for
        // the check and once for the build.
        this.schedule = input.getScheduleInput() != null ? new Schedule(input.getScheduleInput()) : null;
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

    public PaymentOption getAmount() {
        return amount;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public PaymentEntityProduct getProduct() {
        return product;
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

    public void setAmount(PaymentOption amount) {
        this.amount = amount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public void setProduct(PaymentEntityProduct product) {
        this.product = product;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Prints the converted Schedule rather than the original input, and leaves out inherited
        // fields.
        return "RequestConfigurablePayments{" +
                "accountNumber='" + accountNumber + '\'' +
                ", currency='" + currency + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                ", product=" + product +
                ", reference='" + reference + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
