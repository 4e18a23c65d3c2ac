/*
 * Holds a paged query for one card's transactions between two dates. The extended properties go to
 * RequestObject, and Gson writes the card number, the date range and the page position and size
 * under their SerializedName keys. The setters allow the same object to be reused, for example to
 * ask for the next page by changing pageIndex alone.
 */
package com.obledor.android.core.model.network.request.cardTransactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCardTransactions extends RequestObject implements Serializable {

    private static final long serialVersionUID = 2965738619685206953L;

    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * The dates are plain strings passed as given. Nothing here checks their format or order, so a
     * dateFrom after dateTo still builds a request.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    /**
     * Boxed, so either may be null; the constructor and setters accept null without checks.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("PageSize")
    private Integer pageSize;

    public RequestCardTransactions(List<ExtendedPropertie> extendedProperties, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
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

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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
        // Prints the five fields declared here in constructor order, with null values shown as the
        // text null.
        return "RequestCardTransactions{" +
                "cardNumber='" + cardNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
