/*
 * Builds a utility payment body from a UtilityPaymentInput. The constructor copies the account
 * number, amount, amount currency, entity code, entity description and reference, and converts the
 * optional schedule input into a Schedule. All copied values except the schedule are strings,
 * forwarded as typed with no parsing. After construction the request does not read the input
 * again.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestUtilityPayment extends RequestObject implements Serializable {

    private static final long serialVersionUID = -4052248572966420321L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("Amount")
    private String amount;

    /**
     * The currency key here is AmountCurrency. RequestUtilityTopup sends AccountCurrency, and the
     * payment requests that use an Entity object send Currency.
     */
    @SerializedName("AmountCurrency")
    private String amountCurrency;

    /**
     * The entity is a string code with a separate EntityDescription string, unlike the Entity
     * object used by the top-up requests.
     */
    @SerializedName("Entity")
    private String entity;

    @SerializedName("EntityDescription")
    private String entityDescription;

    @SerializedName("Reference")
    private String reference;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * A null input throws NullPointerException at the first getter call, before any field is
     * assigned.
     */
    public RequestUtilityPayment(UtilityPaymentInput input) {
        super(input.getExtendedProperties());
        this.accountNumber = input.getAccountNumber();
        this.amount = input.getAmount();
        this.amountCurrency = input.getAmountCurrency();
        this.entity = input.getEntity();
        this.entityDescription = input.getEntityDescription();
        this.reference = input.getReference();
        // A null schedule input leaves schedule null; otherwise a new Schedule is built. The
        // input's getScheduleInput() is read twice, once for the check and once for the build.
        this.schedule = input.getScheduleInput() != null ? new Schedule(input.getScheduleInput()) : null;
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

    public Schedule getSchedule() {
        return schedule;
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

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Every field is printed, with strings in single quotes, so a null string shows as 'null'.
        // The schedule prints through Schedule's toString, and inherited fields are left out.
        return "RequestUtilityPayment{" +
                "accountNumber='" + accountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", amountCurrency='" + amountCurrency + '\'' +
                ", entity='" + entity + '\'' +
                ", entityDescription='" + entityDescription + '\'' +
                ", reference='" + reference + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
