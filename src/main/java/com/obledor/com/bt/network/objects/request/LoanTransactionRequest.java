/*
 * Asks for one page of a loan's transactions: the type, the page size and index, a date range and
 * the account number. A transient component tag rides along, but it never reaches the JSON body.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoanTransactionRequest extends RequestObject implements Serializable {

    /**
     * Being transient, the tag is skipped by Gson's default rules and by Java serialization, so a
     * copy read back from a stream has it null.
     */
    private transient Integer componentTag;
    @Expose
    @SerializedName("TransactionType")
    private String transactionType;
    /**
     * Both paging values are primitives, so zero is sent as 0 rather than left out.
     */
    @Expose
    @SerializedName("PageSize")
    private int pageSize;
    @Expose
    @SerializedName("PageIndex")
    private int pageIndex;
    @Expose
    @SerializedName("DateTo")
    private String dateTo;
    @Expose
    @SerializedName("DateFrom")
    private String dateFrom;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The parameters take dateTo before dateFrom, the reverse of StatementRequest, so check the
     * order when passing the range.
     */
    public LoanTransactionRequest(Integer componentTag, List<ExtendedPropertie> extendedProperties, String transactionType, int pageSize, int pageIndex, String dateTo, String dateFrom, String accountNumber) {
        super(extendedProperties);
        this.componentTag = componentTag;
        this.transactionType = transactionType;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.dateTo = dateTo;
        this.dateFrom = dateFrom;
        this.accountNumber = accountNumber;
    }
}
