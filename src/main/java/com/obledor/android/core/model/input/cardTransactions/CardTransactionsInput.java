/*
 * Bundles a card number, a date range kept as two strings and paging values, all set by the
 * constructor with no setters, while the component tag and extended properties are handed up to
 * BaseInput before the own fields are assigned.
 */
package com.obledor.android.core.model.input.cardTransactions;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of a card's transactions between two dates (server format); status and card
 * presence filters travel as extended properties.
 */
public class CardTransactionsInput extends BaseInput {

    private String cardNumber;
    /**
     * Both dates are stored as given and never parsed here, so nothing checks their format or that
     * dateFrom comes before dateTo.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Boxed, so pageIndex and pageSize may be null; no range check is made on either.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public CardTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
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
        // Strings are quoted and numbers are not: card "1234", page 0 of size 20 prints
        // cardNumber='1234', ..., pageIndex=0, pageSize=20, and a missing date prints
        // dateFrom='null'.
        return "CardTransactionsInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
