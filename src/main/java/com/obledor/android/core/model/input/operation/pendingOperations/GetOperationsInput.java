/*
 * Builds the query for a list of operations. It can filter by channel, transaction, account,
 * status, value range, external id, ownership and date range, and it carries paging and sort
 * order. The full constructor copies the customer id from the SessionInformation singleton at
 * construction, so the session should hold it by then. Later session changes do not reach an
 * object already built. The short constructor never reads the session and leaves customerId and
 * every filter it does not take null. customerId has a getter but no setter, so its only source is
 * that session read.
 */
package com.obledor.android.core.model.input.operation.pendingOperations;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;

import java.util.HashMap;
import java.util.List;

public class GetOperationsInput extends BaseInput {

    private String customerId;
    /**
     * The four list fields are assigned the caller's list references directly, with no copy made
     * here. Later changes to a list show through this object.
     */
    private List<Integer> channelIds;
    private List<Integer> transactionIds;
    private List<AccountFilter> accountFilters;
    private List<Integer> statusIds;
    /**
     * Double bounds on the transaction value. Either may be null, and nothing checks that min is
     * at most max. As binary floating point, a value such as 0.1 is not held exactly.
     */
    private Double minTransactionValue;
    private Double maxTransactionValue;
    private String externalId;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean ownOperation;
    /**
     * Date bounds are plain strings, stored without parsing or an order check.
     */
    private String beginDate;
    private String endDate;
    /**
     * Paging values are boxed and unchecked, so null, zero or negative values are kept as given.
     */
    private Integer pageSize;
    private Integer pageNumber;
    /**
     * orderBy is stored as given, and orderDescending is a boxed Boolean that may be null. Neither
     * is validated here.
     */
    private String orderBy;
    private Boolean orderDescending;


    public GetOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, List<Integer> channelIds,
                              List<Integer> transactionIds, List<AccountFilter> accountFilters, List<Integer> statusIds, Double minTransactionValue,
                              Double maxTransactionValue, String externalId, Boolean ownOperation, String beginDate, String endDate,
                              Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        super(componentTag, extendedProperties, headers);
        // Read once here. The field takes whatever the singleton returns at this moment and does
        // not follow the session afterwards.
        customerId = SessionInformation.getSingleton().getCustomerId();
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

    /**
     * The argument order differs from the full constructor. statusIds comes last here, after the
     * paging and sort arguments, so calls to this overload must follow that order.
     */
    public GetOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean ownOperation, Integer pageSize,
                              Integer pageNumber, String orderBy, Boolean orderDescending, List<Integer> statusIds) {
        // No headers go to the superclass in this form, and customerId is not set.
        super(componentTag, extendedProperties);
        this.ownOperation = ownOperation;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
        this.statusIds = statusIds;
    }

    public List<AccountFilter> getAccountFilters() {
        return accountFilters;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public List<Integer> getChannelIds() {
        return channelIds;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExternalId() {
        return externalId;
    }

    public Double getMaxTransactionValue() {
        return maxTransactionValue;
    }

    public Double getMinTransactionValue() {
        return minTransactionValue;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Boolean getOwnOperation() {
        return ownOperation;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Integer> getStatusIds() {
        return statusIds;
    }

    public List<Integer> getTransactionIds() {
        return transactionIds;
    }

    public void setAccountFilters(List<AccountFilter> accountFilters) {
        this.accountFilters = accountFilters;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setChannelIds(List<Integer> channelIds) {
        this.channelIds = channelIds;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setMaxTransactionValue(Double maxTransactionValue) {
        this.maxTransactionValue = maxTransactionValue;
    }

    public void setMinTransactionValue(Double minTransactionValue) {
        this.minTransactionValue = minTransactionValue;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    public void setOwnOperation(Boolean ownOperation) {
        this.ownOperation = ownOperation;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatusIds(List<Integer> statusIds) {
        this.statusIds = statusIds;
    }

    public void setTransactionIds(List<Integer> transactionIds) {
        this.transactionIds = transactionIds;
    }

    /**
     * Prints every field, customerId included. Lists print through their own toString, and unset
     * fields print as null.
     */
    @Override
    public String toString() {
        return "GetOperationsInput{" +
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
