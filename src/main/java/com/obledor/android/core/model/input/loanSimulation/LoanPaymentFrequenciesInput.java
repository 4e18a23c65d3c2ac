/*
 * Holds one loan product id, kept as a String, beside the BaseInput fields; it is set once in the
 * constructor and read through its getter.
 */
package com.obledor.android.core.model.input.loanSimulation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the payment frequencies a loan product allows.
 */
public class LoanPaymentFrequenciesInput extends BaseInput {

    private String loanProductId;

    public LoanPaymentFrequenciesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String loanProductId) {
        super(componentTag, extendedProperties);
        this.loanProductId = loanProductId;
    }

    public String getLoanProductId() {
        return loanProductId;
    }

    /**
     * Prints only the product id; an id of P1 gives
     * LoanPaymentFrequenciesInput{loanProductId='P1'}, with the base fields left out.
     */
    @Override
    public String toString() {
        return "LoanPaymentFrequenciesInput{" +
                "loanProductId='" + loanProductId + '\'' +
                '}';
    }
}
