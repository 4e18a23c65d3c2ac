/*
 * Asks for a page of pending processes, filtered by a list of product ids and sorted by a named
 * field in a chosen direction. The constructor passes the extended properties up to RequestObject
 * and stores the five own fields without checks. Gson writes them under the ProductIds, PageSize,
 * PageNumber, OrderBy and OrderDescending keys.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestProductPendingProcesses extends RequestObject implements Serializable {

    private static final long serialVersionUID = 5621250250837935127L;

    /**
     * The caller's own list reference is kept, not copied; it may be null or empty, since no check
     * is made here.
     */
    @SerializedName("ProductIds")
    private List<Integer> productIds;

    /**
     * Boxed Integer with no range check, so zero, negative values or null pass through unchanged.
     */
    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * Whether page numbers start at zero or one is not fixed here; the value is sent exactly as
     * given.
     */
    @SerializedName("PageNumber")
    private Integer pageNumber;

    /**
     * A free-form field name with no validation; it works together with orderDescending, which
     * sets the direction.
     */
    @SerializedName("OrderBy")
    private String orderBy;

    @SerializedName("OrderDescending")
    private Boolean orderDescending;

    /**
     * pageSize comes before pageNumber, and both are Integer, so swapping them compiles but asks
     * for a different page size and page.
     */
    public RequestProductPendingProcesses(List<ExtendedPropertie> extendedProperties, List<Integer> productIds, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        super(extendedProperties);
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

    public void setProductIds(List<Integer> productIds) {
        this.productIds = productIds;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    /**
     * orderBy is the only field printed inside quotes, since it is the only String among the
     * printed fields.
     */
    @Override
    public String toString() {
        return "RequestProductPendingProcesses{" +
                "productIds=" + productIds +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
