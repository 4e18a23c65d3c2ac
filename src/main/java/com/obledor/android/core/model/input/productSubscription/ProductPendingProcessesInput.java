/*
 * Carries the filter, paging and sort settings for one pending-processes query. Every value is set
 * once in the constructor and handed out unchanged by the getters, including the productIds list,
 * which is kept by reference.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of the pending subscription processes of some products, in a given order.
 */
public class ProductPendingProcessesInput extends BaseInput {

    private List<Integer> productIds;
    private Integer pageSize;
    private Integer pageNumber;
    private String orderBy;
    /**
     * Boxed, so it may be null; a caller that unboxes it in a condition would then throw a
     * NullPointerException.
     */
    private Boolean orderDescending;

    /**
     * pageSize and pageNumber are adjacent Integer parameters, so a swapped call compiles: calling
     * with (1, 20) instead of (20, 1) stores a page size of 1 and a page number of 20.
     */
    public ProductPendingProcessesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<Integer> productIds, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        super(componentTag, extendedProperties);
        this.productIds = productIds;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    public List<Integer> getProductIds() {
        return productIds;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    @Override
    public String toString() {
        return "ProductPendingProcessesInput{" +
                "productIds=" + productIds +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
