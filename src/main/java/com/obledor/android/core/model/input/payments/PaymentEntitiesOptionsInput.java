/*
 * Pairs an entity with one of its product codes for an options lookup. Both values are fixed at
 * construction and exposed through getters only.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the payment options of an entity's product.
 */
public class PaymentEntitiesOptionsInput extends BaseInput {

    private String entity;
    private String productCode;

    /**
     * entity and productCode are both String and taken by position, so passing them swapped
     * compiles and is stored without complaint; neither is checked for null or emptiness.
     */
    public PaymentEntitiesOptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String entity, String productCode) {
        super(componentTag, extendedProperties);
        this.entity = entity;
        this.productCode = productCode;
    }

    public String getEntity() {
        return entity;
    }

    public String getProductCode() {
        return productCode;
    }

    @Override
    public String toString() {
        return "PaymentEntitiesOptionsInput{" +
                "entity='" + entity + '\'' +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}
