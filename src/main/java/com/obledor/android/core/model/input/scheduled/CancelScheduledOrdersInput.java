/*
 * Wraps the id of one scheduled order to cancel, fixed at construction; the tag and extended
 * properties go to BaseInput.
 */
package com.obledor.android.core.model.input.scheduled;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.math.BigDecimal;
import java.util.List;

/**
 * Cancels one scheduled order.
 */
public class CancelScheduledOrdersInput extends BaseInput {

    private BigDecimal scheduledId;

    public CancelScheduledOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId) {
        super(componentTag, extendedProperties);
        this.scheduledId = scheduledId;
    }

    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    @Override
    public String toString() {
        // BigDecimal.toString can use exponent notation, so an id built as new BigDecimal("1E+3")
        // prints as 1E+3, not 1000.
        return "CancelScheduledOrdersInput{" +
                "scheduledId=" + scheduledId +
                '}';
    }
}
