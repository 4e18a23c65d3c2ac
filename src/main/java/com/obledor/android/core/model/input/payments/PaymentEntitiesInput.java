/*
 * Holds the one payment type to look up. The constructor sets it once and it is only read
 * afterwards; the tag and extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the entities that accept a payment type.
 */
public class PaymentEntitiesInput extends BaseInput {

    /**
     * Boxed, so it may be null, and nothing here checks it or limits its range.
     */
    private Integer paymentType;

    public PaymentEntitiesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer paymentType) {
        super(componentTag, extendedProperties);
        this.paymentType = paymentType;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    @Override
    public String toString() {
        return "PaymentEntitiesInput{" +
                "paymentType=" + paymentType +
                '}';
    }
}
