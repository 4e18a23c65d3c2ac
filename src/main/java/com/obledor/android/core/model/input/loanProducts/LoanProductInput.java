/*
 * Holds a loan type id and a currency code beside the BaseInput fields; both are fixed by the
 * constructor and only read through getters.
 */
package com.obledor.android.core.model.input.loanProducts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the loan products of a loan type in a currency.
 */
public class LoanProductInput extends BaseInput {

    private Integer loanTypeId;
    private String currency;

    public LoanProductInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer loanTypeId, String currency) {
        super(componentTag, extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currency = currency;
    }

    public Integer getLoanTypeId() {
        return loanTypeId;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Shows the two own fields only; loanTypeId 3 and currency EUR give
     * LoanProductInput{loanTypeId=3, currency='EUR'}, and a null currency prints as 'null' in
     * quotes.
     */
    @Override
    public String toString() {
        return "LoanProductInput{" +
                "loanTypeId=" + loanTypeId +
                ", currency='" + currency + '\'' +
                '}';
    }
}
