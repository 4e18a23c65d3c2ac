/*
 * Holds only a loan account number beside the BaseInput fields; the constructor sets it, nothing
 * changes it, and it is read through its getter.
 */
package com.obledor.android.core.model.input.loansAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the details of one loan account.
 */
public class LoansAccountsDetailsInput extends BaseInput {

    private String accountNumber;

    public LoansAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Prints only the account number; the base tag and extended properties are left out.
     */
    @Override
    public String toString() {
        return "LoansAccountsDetailsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
