/*
 * Holds the values of a cheque book request as a transaction input, adding account, currency,
 * delivery branch, cheque book type, quantity and name to what BaseTransactionInput carries. Four
 * constructors fill it. Two pass the shared transaction values to the superclass, one sets only
 * schedule and extended properties through inherited setters, and one reads the name out of a list
 * of contact detail values. Every field can still be changed through its setter after
 * construction, and toString reports only the fields declared here.
 */
package com.obledor.android.core.model.input.cheques.requestCheques;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RequestChequesInput extends BaseTransactionInput {

    private String accountNumber;
    private String accountCurrency;
    private String deliveryBranch;
    private String checkbookTypeId;
    /**
     * Boxed, so it stays null rather than 0 when a constructor does not set it, as with the
     * contact-detail constructor.
     */
    private Integer quantity;
    private String name;

    /**
     * Passes the shared transaction values unchanged to the superclass before storing the
     * cheque-specific ones; no argument is checked, so nulls are stored as given.
     */
    public RequestChequesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String description, String reference,
                               ScheduleInput scheduleInput, String notes, String channel, String origin, Date startDate,
                               String accountNumber, String accountCurrency, String deliveryBranch,
                               String checkbookTypeId, Integer quantity, String name) {
        super(componentTag, extendedProperties, description, reference, scheduleInput, notes, channel, origin, startDate);
        this.accountNumber = accountNumber;
        this.accountCurrency = accountCurrency;
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
    }

    /**
     * Works like the constructor above but also hands the superclass a string map of extended
     * properties alongside the list.
     */
    public RequestChequesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap, String description, String reference,
                               ScheduleInput scheduleInput, String notes, String channel, String origin, Date startDate,
                               String accountNumber, String accountCurrency, String deliveryBranch,
                               String checkbookTypeId, Integer quantity, String name) {
        super(componentTag, extendedProperties, extendedPropertiesMap, description, reference, scheduleInput, notes, channel, origin, startDate);
        this.accountNumber = accountNumber;
        this.accountCurrency = accountCurrency;
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
    }

    /**
     * The superclass no-argument constructor runs implicitly, so component tag, description,
     * reference and the other shared values are left as that constructor sets them; only schedule
     * and extended properties are then set, through inherited setters.
     */
    public RequestChequesInput(String accountNumber, String accountCurrency, String deliveryBranch, String checkbookTypeId,
                               Integer quantity, String name, ScheduleInput scheduleType, List<ExtendedPropertie> extendedPropertieList) {
        this.accountNumber = accountNumber;
        this.accountCurrency = accountCurrency;
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
        setScheduleInput(scheduleType);
        setExtendedProperties(extendedPropertieList);
    }

    /**
     * Takes the name from the contact detail value with id 2.
     *
     * @param parameterObjectList the contact detail values to read from
     */
    public RequestChequesInput(List<ContactDetailValue> parameterObjectList) {
        // Walks the whole list, so when several entries carry id 2 the last one wins, and name
        // stays null if none does. A null list throws NullPointerException here, and every other
        // field declared here stays null.
        for (ContactDetailValue parameter : parameterObjectList) {
            switch (parameter.getContactDetailValueId()) {
                case 2:
                    this.name = parameter.getLabelValue();
                    break;
            }
        }
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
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

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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

    @Override
    public String toString() {
        // Lists only the fields declared in this class. A null value prints inside quotes, so an
        // unset account number shows as accountNumber='null', while quantity is unquoted, as in
        // quantity=3.
        return "RequestChequesInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", accountCurrency='" + accountCurrency + '\'' +
                ", deliveryBranch='" + deliveryBranch + '\'' +
                ", checkbookTypeId='" + checkbookTypeId + '\'' +
                ", quantity=" + quantity +
                ", name='" + name + '\'' +
                '}';
    }
}
