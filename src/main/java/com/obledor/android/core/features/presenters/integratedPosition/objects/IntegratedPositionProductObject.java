/*
 * Serializable bean for one product type inside a currency group. It holds that type's value items
 * plus a total and a percentage that are set from outside and never recomputed here.
 */
package com.obledor.android.core.features.presenters.integratedPosition.objects;

import com.obledor.android.core.model.network.objects.integratedPosition.Value;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The values of one product type in a currency group, their total and its share of the group.
 */
public class IntegratedPositionProductObject implements Serializable {

    /**
     * Integer rather than int, so an object built with the no-argument constructor reports null
     * here.
     */
    private Integer productType;
    private BigDecimal totalValue;
    private BigDecimal totalValuePercentage;
    /**
     * Defaults to an empty list, but the four-argument constructor and setItems store whatever is
     * passed, null included.
     */
    private List<Value> items = new ArrayList<>();

    /**
     * Leaves the type, total and percentage null and the items empty, ready to be filled through
     * setters.
     */
    public IntegratedPositionProductObject() {
    }

    public IntegratedPositionProductObject(Integer productType, BigDecimal totalValue, BigDecimal totalValuePercentage, List<Value> items) {
        this.productType = productType;
        this.totalValue = totalValue;
        this.totalValuePercentage = totalValuePercentage;
        this.items = items;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public BigDecimal getTotalValuePercentage() {
        return totalValuePercentage;
    }

    public void setTotalValuePercentage(BigDecimal totalValuePercentage) {
        this.totalValuePercentage = totalValuePercentage;
    }

    public List<Value> getItems() {
        return items;
    }

    public void setItems(List<Value> items) {
        this.items = items;
    }
}
