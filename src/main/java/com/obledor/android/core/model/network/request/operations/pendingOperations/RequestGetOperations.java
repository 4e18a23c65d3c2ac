/*
 * Holds the filter, paging and sort criteria of an operations query as a request body whose JSON
 * keys come from the Gson @SerializedName annotations. The constructor passes the extended
 * properties to RequestObject and stores every other argument in its own field. Getters and
 * setters then read or replace single fields, and toString renders them for logging. Every field
 * is a boxed type or a reference, so any criterion can be null. With Gson's default settings a
 * null field is left out of the JSON, so only the criteria a caller fills in are written.
 */
package com.obledor.android.core.model.network.request.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestGetOperations extends RequestObject implements Serializable {

    /**
     * Fixed stream version id. If it changes, Java deserialization of instances written with the
     * old value fails with InvalidClassException.
     */
    private static final long serialVersionUID = -6495301740642442892L;

    @SerializedName("CustomerId")
    private String customerId;

    /**
     * The list fields store the caller's list object itself, not a copy. Changes made to that list
     * after construction are therefore visible when the request is serialized.
     */
    @SerializedName("ChannelIds")
    private List<Integer> channelIds;

    @SerializedName("TransactionIds")
    private List<Integer> transactionIds;

    @SerializedName("AccountFilters")
    private List<AccountFilter> accountFilters;

    @SerializedName("StatusIds")
    private List<Integer> statusIds;

    /**
     * These are boxed Double rather than double, so an unset bound stays null instead of becoming
     * 0.0 and being written as a real value.
     */
    @SerializedName("MinTransactionValue")
    private Double minTransactionValue;

    @SerializedName("MaxTransactionValue")
    private Double maxTransactionValue;

    @SerializedName("ExternalId")
    private String externalId;

    @SerializedName("OwnOperation")
    private Boolean ownOperation;

    /**
     * Both dates are plain strings written exactly as given. No format is checked or converted in
     * this class.
     */
    @SerializedName("BeginDate")
    private String beginDate;

    @SerializedName("EndDate")
    private String endDate;

    /**
     * PageSize and PageNumber are passed through unchanged, with no default or range check, so
     * null, zero or negative values are stored as supplied.
     */
    @SerializedName("PageSize")
    private Integer pageSize;

    @SerializedName("PageNumber")
    private Integer pageNumber;

    /**
     * OrderBy is a free-form string. OrderDescending is a nullable Boolean, so it has three
     * states: true, false or absent.
     */
    @SerializedName("OrderBy")
    private String orderBy;

    @SerializedName("OrderDescending")
    private Boolean orderDescending;

    /**
     * Argument order must follow this list exactly. Several parameters share a type: three
     * List<Integer>, two Double, five String, and pageSize before pageNumber as two Integer.
     * Swapping any two of the same type compiles without warning.
     */
    public RequestGetOperations(List<ExtendedPropertie> extendedProperties, String customerId, List<Integer> channelIds, List<Integer> transactionIds, List<AccountFilter> accountFilters, List<Integer> statusIds, Double minTransactionValue, Double maxTransactionValue, String externalId, Boolean ownOperation, String beginDate, String endDate, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        // This must be the first statement. It hands the extended properties to RequestObject
        // before any field here is set.
        super(extendedProperties);
        this.customerId = customerId;
        this.channelIds = channelIds;
        this.transactionIds = transactionIds;
        this.accountFilters = accountFilters;
        this.statusIds = statusIds;
        this.minTransactionValue = minTransactionValue;
        this.maxTransactionValue = maxTransactionValue;
        this.externalId = externalId;
        this.ownOperation = ownOperation;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<Integer> getChannelIds() {
        return channelIds;
    }

    public List<Integer> getTransactionIds() {
        return transactionIds;
    }

    public List<AccountFilter> getAccountFilters() {
        return accountFilters;
    }

    public List<Integer> getStatusIds() {
        return statusIds;
    }

    public Double getMinTransactionValue() {
        return minTransactionValue;
    }

    public Double getMaxTransactionValue() {
        return maxTransactionValue;
    }

    public String getExternalId() {
        return externalId;
    }

    public Boolean getOwnOperation() {
        return ownOperation;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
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

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setChannelIds(List<Integer> channelIds) {
        this.channelIds = channelIds;
    }

    public void setTransactionIds(List<Integer> transactionIds) {
        this.transactionIds = transactionIds;
    }

    public void setAccountFilters(List<AccountFilter> accountFilters) {
        this.accountFilters = accountFilters;
    }

    public void setStatusIds(List<Integer> statusIds) {
        this.statusIds = statusIds;
    }

    public void setMinTransactionValue(Double minTransactionValue) {
        this.minTransactionValue = minTransactionValue;
    }

    public void setMaxTransactionValue(Double maxTransactionValue) {
        this.maxTransactionValue = maxTransactionValue;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setOwnOperation(Boolean ownOperation) {
        this.ownOperation = ownOperation;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    @Override
    public String toString() {
        // Strings are printed in single quotes, and lists print through their own and their
        // elements' toString; null values print as null. For example, customerId "7" and pageSize
        // 10 with all else null starts RequestGetOperations{customerId='7', channelIds=null, and
        // later shows pageSize=10. Inherited fields are not printed.
        return "RequestGetOperations{" +
                "customerId='" + customerId + '\'' +
                ", channelIds=" + channelIds +
                ", transactionIds=" + transactionIds +
                ", accountFilters=" + accountFilters +
                ", statusIds=" + statusIds +
                ", minTransactionValue=" + minTransactionValue +
                ", maxTransactionValue=" + maxTransactionValue +
                ", externalId='" + externalId + '\'' +
                ", ownOperation=" + ownOperation +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
