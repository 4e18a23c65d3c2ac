/*
 * Carries the account, the date range and the paging values for a cheque query; each is fixed once
 * in the constructor, and the component tag and extended properties are stored by BaseInput.
 */
package com.obledor.android.core.model.input.cheques;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of the cheques issued on an account between two dates.
 */
public class IssuedChequesInput extends BaseInput {

    private String accountNumber;
    /**
     * Plain strings passed through unchanged; their order and format are left to whoever builds
     * and reads the request.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Integer rather than int, so a caller can leave paging unset with null; the values are not
     * validated here.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public IssuedChequesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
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
        // Leaves out the inherited tag and properties; with pageIndex 1 and pageSize 10 the end
        // reads pageIndex=1, pageSize=10}.
        return "IssuedChequesInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
