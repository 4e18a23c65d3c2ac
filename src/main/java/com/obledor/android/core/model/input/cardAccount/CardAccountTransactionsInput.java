/*
 * Request for a page of card transactions: card number, a date range as strings and paging as
 * boxed integers, all set once in the constructor with no setters. The values are stored as given,
 * so date format and whether pages count from 0 or 1 are for the caller and the service to agree
 * on.
 */
package com.obledor.android.core.model.input.cardAccount;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of a card account's transactions between two dates.
 */
public class CardAccountTransactionsInput extends BaseInput {

    private String cardNumber;
    /**
     * Dates are kept as strings; nothing here parses them or checks that dateFrom comes before
     * dateTo.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Boxed so they may be null; the page index and page size go out unchanged.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public CardAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.cardNumber = cardNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getCardNumber() {
        return cardNumber;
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
        // Prints only this class's five fields, not BaseInput's.
        return "CardAccountTransactionsInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
