/*
 * Describes one page of the issued-cheque list for an account over a date window: page size and
 * index select the page, and the account number and two date strings bound the query. Extended
 * properties go to RequestObject, every other value is stored unchanged, and Gson writes each
 * field under its annotated key.
 */
package com.obledor.android.core.model.network.request.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestIssuedCheques extends RequestObject implements Serializable {

    private static final long serialVersionUID = 1267081875756898636L;

    /**
     * Boxed Integer, so either paging value may be left null; nothing here enforces a positive
     * size or a particular starting index.
     */
    @SerializedName("PageSize")
    private Integer pageSize;

    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The dates are plain strings passed through untouched, so the caller decides their format,
     * and nothing checks that dateFrom precedes dateTo.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    /**
     * Extended properties come first here and pageSize precedes pageIndex; both paging arguments
     * are Integer, so swapping them compiles without warning.
     */
    public RequestIssuedCheques(List<ExtendedPropertie> extendedProperties, Integer pageSize, Integer pageIndex, String accountNumber, String dateFrom, String dateTo) {
        super(extendedProperties);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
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

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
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

    @Override
    public String toString() {
        return "RequestIssuedCheques{" +
                "pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                '}';
    }
}
