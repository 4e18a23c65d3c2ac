/*
 * Holds one current account number, set in the constructor and read through its getter, alongside
 * the component tag and extended properties passed up to BaseInput.
 */
package com.obledor.android.core.model.input.currentAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the details of one current account.
 */
public class CurrentAccountsDetailsInput extends BaseInput {

    private String accountNumber;

    public CurrentAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public String toString() {
        // Shows only the account number, quoted, so a null value prints accountNumber='null'.
        return "CurrentAccountsDetailsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
