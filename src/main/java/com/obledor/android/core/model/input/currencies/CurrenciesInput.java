/*
 * Carries one currency code string along with the component tag, extended properties and optional
 * headers that each constructor passes to BaseInput. The two constructors differ only in whether a
 * header map is forwarded. The currency is stored as given, null included, and setCurrency can
 * replace it later.
 */
package com.obledor.android.core.model.input.currencies;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CurrenciesInput extends BaseInput {

    private String currency;

    public CurrenciesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String currency) {
        super(componentTag, extendedProperties);
        this.currency = currency;
    }

    public CurrenciesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String currency) {
        super(componentTag, extendedProperties, headers);
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        // Prints only the currency, in quotes; the values held by BaseInput are left out.
        return "CurrenciesInput{" +
                "currency='" + currency + '\'' +
                '}';
    }
}
