/*
 * Wraps one process id, with the tag and extended properties passed up to BaseInput; the id is
 * fixed at construction.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Identifies a product subscription process, to resume or abort it; the id is mandatory.
 */
public class ProductGenericInput extends BaseInput {

    /**
     * Boxed Integer with no check here, so a null passes through to whatever reads getProcessId().
     */
    private Integer processId;

    public ProductGenericInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer processId) {
        super(componentTag, extendedProperties);
        this.processId = processId;
    }

    public Integer getProcessId() {
        return processId;
    }

    @Override
    public String toString() {
        return "ProductGenericInput{" +
                "processId=" + processId +
                '}';
    }
}
