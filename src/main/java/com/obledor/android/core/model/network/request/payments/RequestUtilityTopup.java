/*
 * Builds a utility top-up body from a UtilityTopupInput. The constructor copies the account number
 * and its currency, the Entity object, the chosen PaymentOption and a custom amount string, and
 * converts the optional schedule input into a Schedule. The extended properties come from the
 * input and go to RequestObject. Unlike RequestConfigurablePayments, it carries no product or
 * reference.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestUtilityTopup extends RequestObject implements Serializable {

    private static final long serialVersionUID = 8578295106582795695L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The currency is sent under AccountCurrency. RequestConfigurablePayments and
     * RequestMobileTopup use Currency instead, and RequestUtilityPayment uses AmountCurrency.
     */
    @SerializedName("AccountCurrency")
    private String accountCurrency;

    @SerializedName("Entity")
    private Entity entity;

    /**
     * Amount is the selected PaymentOption, and CustomAmount carries a typed amount string. Both
     * are copied from the input unchanged, and either may be null.
     */
    @SerializedName("Amount")
    private PaymentOption amount;

    @SerializedName("CustomAmount")
    private String customAmount;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * A null input throws NullPointerException at input.getExtendedProperties(), before anything
     * else runs.
     */
    public RequestUtilityTopup(UtilityTopupInput input) {
        super(input.getExtendedProperties());
        this.accountNumber = input.getAccountNumber();
        this.accountCurrency = input.getAccountCurrency();
        this.entity = input.getEntity();
        this.amount = input.getAmount();
        this.customAmount = input.getCustomAmount();
        // Without a schedule input the field stays null; otherwise a fresh Schedule is built from
        // it. getScheduleInput() is called once for the check and once for the build.
        this.schedule = input.getScheduleInput() != null ? new Schedule(input.getScheduleInput()) : null;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountCurrency() {
        return accountCurrency;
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

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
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

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Prints the entity, amount option and schedule through their own toString and the strings
        // in single quotes. Inherited fields are not included.
        return "RequestUtilityTopup{" +
                "accountNumber='" + accountNumber + '\'' +
                ", accountCurrency='" + accountCurrency + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
