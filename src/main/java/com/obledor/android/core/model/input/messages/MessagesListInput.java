/*
 * Holds a date range, a message type and paging values beside the BaseInput fields. The
 * constructor fixes the two dates, while messageType, currentPage and numberOfPages also have
 * setters. So one object can be changed in place between calls rather than rebuilt, always with
 * the same dates.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of messages of a type between two dates (server format).
 */
public class MessagesListInput extends BaseInput {

    private String requestStartDate;
    private String requestEndDate;
    private Integer messageType;
    /**
     * currentPage and numberOfPages are boxed and unchecked; null, zero or a page past the last
     * one are stored as given.
     */
    private Integer currentPage;
    private Integer numberOfPages;

    public MessagesListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String requestStartDate, String requestEndDate, Integer messageType, Integer currentPage, Integer numberOfPages) {
        super(componentTag, extendedProperties);
        this.requestStartDate = requestStartDate;
        this.requestEndDate = requestEndDate;
        this.messageType = messageType;
        this.currentPage = currentPage;
        this.numberOfPages = numberOfPages;
    }

    public String getRequestStartDate() {
        return requestStartDate;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    /**
     * Each setter replaces the value with no check; because holders share the object by reference,
     * every holder sees the new value on its next getter call or toString.
     */
    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    /**
     * Prints the five own fields in declaration order; the String dates are quoted and the
     * Integers are not.
     */
    @Override
    public String toString() {
        return "MessagesListInput{" +
                "requestStartDate='" + requestStartDate + '\'' +
                ", requestEndDate='" + requestEndDate + '\'' +
                ", messageType=" + messageType +
                ", currentPage=" + currentPage +
                ", numberOfPages=" + numberOfPages +
                '}';
    }
}
