/*
 * Holds the product to subscribe and the force choice. Both are fixed at construction and passed
 * on by getters, and the tag and extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Starts the subscription of a product; force starts it even when one is already pending. Both
 * are mandatory.
 */
public class ProductCreateInput extends BaseInput {

    private Integer productId;
    /**
     * Boxed Boolean, so a caller that tests getForce() directly in a condition unboxes it and gets
     * a NullPointerException if null was passed.
     */
    private Boolean force;

    public ProductCreateInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer productId, Boolean force) {
        super(componentTag, extendedProperties);
        this.productId = productId;
        this.force = force;
    }

    public Integer getProductId() {
        return productId;
    }

    public Boolean getForce() {
        return force;
    }

    @Override
    public String toString() {
        return "ProductCreateInput{" +
                "productId=" + productId +
                ", force=" + force +
                '}';
    }
}
