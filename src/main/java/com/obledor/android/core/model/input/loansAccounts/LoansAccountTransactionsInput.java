/*
 * Carries a transaction type id, an account number, a from/to date pair and a page index and size
 * beside the BaseInput fields. Everything is set in the constructor and only read back through
 * getters, so asking for another page means building a new object.
 */
package com.obledor.android.core.model.input.loansAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of a loan account's transactions of a transaction type between two dates.
 */
public class LoansAccountTransactionsInput extends BaseInput {

    private Integer accountTransactionTypeId;
    private String accountNumber;
    /**
     * Dates are Strings in whatever format the caller supplies; nothing here checks that dateFrom
     * is not after dateTo.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Page index and size are boxed and unchecked, so null, zero or negative values pass through
     * as given; this class does not fix whether the index starts at 0 or 1.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public LoansAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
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

    /**
     * Prints the six own fields, quoting the Strings; page 0 of size 20 shows as pageIndex=0,
     * pageSize=20.
     */
    @Override
    public String toString() {
        return "LoansAccountTransactionsInput{" +
                "accountTransactionTypeId=" + accountTransactionTypeId +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
