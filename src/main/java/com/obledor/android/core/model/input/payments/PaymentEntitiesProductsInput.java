/*
 * Wraps one entity identifier for a products lookup, with the tag and extended properties passed
 * up to BaseInput; it has no setters.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the products of a payment entity.
 */
public class PaymentEntitiesProductsInput extends BaseInput {

    private String entity;

    public PaymentEntitiesProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String entity) {
        super(componentTag, extendedProperties);
        this.entity = entity;
    }

    public String getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        // With entity null the text reads entity='null', the same as for the literal string
        // "null".
        return "PaymentEntitiesProductsInput{" +
                "entity='" + entity + '\'' +
                '}';
    }
}
