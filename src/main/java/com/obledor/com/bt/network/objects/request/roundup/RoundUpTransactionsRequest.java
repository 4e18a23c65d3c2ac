/*
 * Asks for one page of round-up transactions for an account between two date strings, and hands
 * the extended properties to RequestObject.
 */
package com.obledor.com.bt.network.objects.request.roundup;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundUpTransactionsRequest extends RequestObject {

    private transient Integer componentTag;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("DateFrom")
    private String dateFrom;
    @Expose
    @SerializedName("DateTo")
    private String dateTo;
    @Expose
    @SerializedName("PageIndex")
    private int pageIndex;
    @Expose
    @SerializedName("PageSize")
    private int pageSize;

    /**
     * Unlike the create-account request, which uses the no-argument parent constructor, this one
     * calls super(extendedProperties) so the parent receives the list. The dates are neither
     * parsed nor checked, and pageIndex and pageSize are primitives that are always serialized,
     * even when 0.
     */
    public RoundUpTransactionsRequest(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber, String dateFrom, String dateTo, int pageIndex, int pageSize) {
        super(extendedProperties);
        this.componentTag = componentTag;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
