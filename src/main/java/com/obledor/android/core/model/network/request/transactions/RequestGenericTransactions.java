/*
 * Holds the account, the transaction type id, the date range and the page position for a
 * transaction listing request, with the extended properties passed to RequestObject. The
 * constructor stores each argument as given, and Gson writes each field under its @SerializedName
 * key.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the transactions of one account (card, loan, current or savings account) in a date range.
 */
public class RequestGenericTransactions extends RequestObject implements Serializable {

    private static final long serialVersionUID = -8635018381664907557L;

    /**
     * A numeric type id whose value the caller supplies; nothing in this class maps it to an
     * account kind.
     */
    @SerializedName("AccountTransactionTypeId")
    private Integer accountTransactionTypeId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Both ends of the range are strings in whatever format the caller builds, and no order or
     * format check is done here.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    /**
     * PageIndex and PageSize are boxed, so either can be null. The constructor takes the index
     * before the size, the reverse of RequestScheduledTransactions, so watch argument order when
     * calling both.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * accountNumber, dateFrom and dateTo are adjacent Strings, and pageIndex and pageSize are
     * adjacent Integers, so swapping either group still compiles.
     */
    public RequestGenericTransactions(List<ExtendedPropertie> extendedProperties, Integer accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public Integer getAccountTransactionTypeId() {
        return accountTransactionTypeId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAccountTransactionTypeId(Integer accountTransactionTypeId) {
        this.accountTransactionTypeId = accountTransactionTypeId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Integers print bare and strings quoted, for example pageIndex=0, pageSize=20,
        // accountNumber='A'.
        return "RequestGenericTransactions{" +
                "accountTransactionTypeId=" + accountTransactionTypeId +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
