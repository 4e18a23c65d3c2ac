/*
 * Copies the fields of a RequestChequesInput into Gson-annotated fields in one constructor pass:
 * extended properties go to RequestObject, while the account, currency, chequebook type, delivery
 * branch, name and quantity are plain copies. The schedule is the only value that is transformed
 * rather than copied. Once built, the request keeps its own references to the scalar values, so
 * later setter calls on the input do not change them.
 */
package com.obledor.android.core.model.network.request.cheques;

import com.obledor.android.core.model.input.cheques.requestCheques.RequestChequesInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Orders a chequebook. Built from the transaction input; the schedule, when the input has one, is
 * sent in its request form.
 */
public class RequestRequestCheques extends RequestObject implements Serializable {

    private static final long serialVersionUID = -8979330625930226583L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("AccountCurrency")
    private String accountCurrency;

    @SerializedName("CheckbookTypeId")
    private String checkbookTypeId;

    @SerializedName("DeliveryBranch")
    private String deliveryBranch;

    @SerializedName("Name")
    private String name;

    @SerializedName("Quantity")
    private Integer quantity;

    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * The input is dereferenced without a check, so a null argument throws NullPointerException on
     * the first line.
     */
    public RequestRequestCheques(RequestChequesInput input) {
        super(input.getExtendedProperties());
        this.accountNumber = input.getAccountNumber();
        this.accountCurrency = input.getAccountCurrency();
        this.checkbookTypeId = input.getCheckbookTypeId();
        this.deliveryBranch = input.getDeliveryBranch();
        this.name = input.getName();
        this.quantity = input.getQuantity();
        // Example: an input whose getScheduleInput() returns null yields getSchedule() == null
        // rather than an empty Schedule; any other input gets a new Schedule built from that
        // schedule input.
        this.schedule = input.getScheduleInput() != null ? new Schedule(input.getScheduleInput()) : null;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getCheckbookTypeId() {
        return checkbookTypeId;
    }

    public String getDeliveryBranch() {
        return deliveryBranch;
    }

    public String getName() {
        return name;
    }

    public Integer getQuantity() {
        return quantity;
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

    public void setCheckbookTypeId(String checkbookTypeId) {
        this.checkbookTypeId = checkbookTypeId;
    }

    public void setDeliveryBranch(String deliveryBranch) {
        this.deliveryBranch = deliveryBranch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Takes an already built Schedule, bypassing the conversion that the constructor applies to a
     * schedule input.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        return "RequestRequestCheques{" +
                "accountNumber='" + accountNumber + '\'' +
                ", accountCurrency='" + accountCurrency + '\'' +
                ", checkbookTypeId='" + checkbookTypeId + '\'' +
                ", deliveryBranch='" + deliveryBranch + '\'' +
                ", name='" + name + '\'' +
                ", quantity=" + quantity +
                ", schedule=" + schedule +
                '}';
    }
}
