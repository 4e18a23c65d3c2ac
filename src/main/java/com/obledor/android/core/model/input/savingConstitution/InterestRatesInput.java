/*
 * Holds a saving product and a component as the two keys of an interest rate lookup, fixed at
 * construction; the tag and extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.savingConstitution;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the customer's interest rates of a saving product and component.
 */
public class InterestRatesInput extends BaseInput {

    private String product;
    private String component;

    /**
     * product and component are both String and taken by position, so a swapped call compiles, and
     * no value is checked here.
     */
    public InterestRatesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String product, String component) {
        super(componentTag, extendedProperties);
        this.product = product;
        this.component = component;
    }

    public String getProduct() {
        return product;
    }

    public String getComponent() {
        return component;
    }

    @Override
    public String toString() {
        return "InterestRatesInput{" +
                "product='" + product + '\'' +
                ", component='" + component + '\'' +
                '}';
    }
}
