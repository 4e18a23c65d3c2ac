/*
 * Combines an account number, a date range kept as text and paging values for a transactions
 * query; the constructor passes the component tag and extended properties to BaseInput, then
 * stores the five own fields, which have no setters.
 */
package com.obledor.android.core.model.input.currentAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of a current account's transactions between two dates (server format); the
 * screen's filters travel as extended properties.
 */
public class CurrentAccountTransactionsInput extends BaseInput {

    private String accountNumber;
    /**
     * The range bounds are kept as strings exactly as given; no parsing, ordering or format check
     * happens in this class.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Boxed paging values may be null; for example pageIndex 2 with pageSize 25 is stored as is,
     * with no bounds check.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public CurrentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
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

    @Override
    public String toString() {
        // Strings are quoted and the paging numbers are not; the inherited tag and properties do
        // not appear.
        return "CurrentAccountTransactionsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
