/*
 * Queries one page of a customer's digital documents of a given type within a date range. The
 * type, customer id and both dates are strings passed through unchanged, and pageIndex and
 * pageSize select the page. Extended properties go to RequestObject, and Gson writes each field
 * under its annotated key.
 */
package com.obledor.android.core.model.network.request.digitalDocuments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDigitalDocuments extends RequestObject implements Serializable {

    private static final long serialVersionUID = 3292517224707640056L;

    @SerializedName("Type")
    private String type;

    @SerializedName("CustomerId")
    private String customerId;

    /**
     * Nothing checks that dateFrom precedes dateTo or that either one parses; the caller sets the
     * format.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    /**
     * Boxed, so either value can be null; no lower bound or starting index is enforced here.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * Here pageIndex comes before pageSize, the reverse of RequestIssuedCheques; both are Integer,
     * so a swapped call compiles and silently asks for a different page.
     */
    public RequestDigitalDocuments(List<ExtendedPropertie> extendedProperties, String type, String customerId, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
        this.type = type;
        this.customerId = customerId;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public String getCustomerId() {
        return customerId;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    /**
     * Lists the six fields of this class but not the superclass's extended properties.
     */
    @Override
    public String toString() {
        return "RequestDigitalDocuments{" +
                "type='" + type + '\'' +
                ", customerId='" + customerId + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
