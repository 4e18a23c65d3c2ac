/*
 * Describes a query for a page of messages: a message type, a start and end date as text, the
 * current page and the page count. All are mapped by Gson to capitalized keys, with extended
 * properties forwarded to RequestObject. The class only stores these values; it does not check
 * that the start date comes before the end date or that the page lies within the page count.
 */
package com.obledor.android.core.model.network.request.messages;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestMessages extends RequestObject implements Serializable {

    private static final long serialVersionUID = -5879285111078819903L;

    @SerializedName("MessageType")
    private Integer messageType;

    /**
     * Dates are plain strings, so their format is whatever the caller supplies and must already
     * match what the receiver expects.
     */
    @SerializedName("RequestStartDate")
    private String requestStartDate;

    @SerializedName("RequestEndDate")
    private String requestEndDate;

    /**
     * Both paging values are boxed Integers, so null is allowed. No check ties currentPage to
     * numberOfPages; for example, page 5 with 3 pages is stored as is.
     */
    @SerializedName("CurrentPage")
    private Integer currentPage;

    @SerializedName("NumberOfPages")
    private Integer numberOfPages;

    public RequestMessages(List<ExtendedPropertie> extendedProperties, Integer messageType, String requestStartDate, String requestEndDate, Integer currentPage, Integer numberOfPages) {
        super(extendedProperties);
        this.messageType = messageType;
        this.requestStartDate = requestStartDate;
        this.requestEndDate = requestEndDate;
        this.currentPage = currentPage;
        this.numberOfPages = numberOfPages;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getRequestStartDate() {
        return requestStartDate;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setRequestStartDate(String requestStartDate) {
        this.requestStartDate = requestStartDate;
    }

    public void setRequestEndDate(String requestEndDate) {
        this.requestEndDate = requestEndDate;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    /**
     * Leaves out the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestMessages{" +
                "messageType=" + messageType +
                ", requestStartDate='" + requestStartDate + '\'' +
                ", requestEndDate='" + requestEndDate + '\'' +
                ", currentPage=" + currentPage +
                ", numberOfPages=" + numberOfPages +
                '}';
    }
}
