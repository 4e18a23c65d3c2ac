/*
 * Carries one account number string with the component tag, extended properties and optional
 * headers forwarded to BaseInput. Its structure matches the other account-number inputs in this
 * package.
 */
package com.obledor.android.core.model.input.notifications;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class RefreshNotificationsSubscriptionsInput extends BaseInput {
    /**
     * Either constructor stores it as given, null included; no format check is applied before it
     * is stored or printed.
     */
    private String accountNumber;

    public RefreshNotificationsSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                                  String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    /**
     * Header-taking variant; it forwards headers through BaseInput's three-argument constructor.
     */
    public RefreshNotificationsSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                                  HashMap<String, String> headers, String accountNumber) {
        super(componentTag, extendedProperties, headers);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        return "RefreshNotificationsSubscriptionsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
