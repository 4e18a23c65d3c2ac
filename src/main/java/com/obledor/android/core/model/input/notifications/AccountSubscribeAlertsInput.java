/*
 * Pairs an account number with a list of Subscriptions. The component tag, extended properties
 * and, in one constructor, headers are passed to BaseInput. Both constructors store the account
 * number and the list as given.
 */
package com.obledor.android.core.model.input.notifications;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.notifications.Subscriptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountSubscribeAlertsInput extends BaseInput {

    private String accountNumber;
    /**
     * Typed as ArrayList rather than List, so callers must supply that concrete class. The list is
     * held by reference, so changes the caller makes after construction show up here.
     */
    private ArrayList<Subscriptions> listOfSubscriptions;

    public AccountSubscribeAlertsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber, ArrayList<Subscriptions> listOfSubscriptions) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
        this.listOfSubscriptions = listOfSubscriptions;
    }

    public AccountSubscribeAlertsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String accountNumber, ArrayList<Subscriptions> listOfSubscriptions) {
        super(componentTag, extendedProperties, headers);
        this.accountNumber = accountNumber;
        this.listOfSubscriptions = listOfSubscriptions;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public ArrayList<Subscriptions> getListOfSubscriptions() {
        return listOfSubscriptions;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setListOfSubscriptions(ArrayList<Subscriptions> listOfSubscriptions) {
        this.listOfSubscriptions = listOfSubscriptions;
    }

    @Override
    public String toString() {
        // Prints each Subscriptions element through its own toString inside the list's bracketed
        // form, or null if no list was set.
        return "AccountSubscribeAlertsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", listOfSubscriptions=" + listOfSubscriptions +
                '}';
    }
}
