/*
 * Wraps one account number, taken as a String with no check for null or empty, beside the
 * BaseInput tag and extended properties.
 */
package com.obledor.android.core.model.input.loansPaymentsPlan;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the payments plan of one loan account.
 */
public class LoansPaymentsPlanInput extends BaseInput {

    private String accountNumber;

    public LoansPaymentsPlanInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The output holds just the account number, for example
     * LoansPaymentsPlanInput{accountNumber='123'} for 123.
     */
    @Override
    public String toString() {
        return "LoansPaymentsPlanInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
