/*
 * Gathers the document type, a date range kept as text and paging values for a documents query;
 * all are assigned once in the constructor after BaseInput takes the component tag and extended
 * properties.
 */
package com.obledor.android.core.model.input.digitalDocuments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of the customer's digital documents of a type between two dates.
 */
public class DigitalDocumentsInput extends BaseInput {

    private String type;
    /**
     * Dates are opaque strings here; neither their format nor their order is checked.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Boxed paging values, so null is accepted for either; no limits are applied.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public DigitalDocumentsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String type, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.type = type;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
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
        // Prints the five own fields with strings quoted, e.g. type='null' when no type was given.
        return "DigitalDocumentsInput{" +
                "type='" + type + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
