/*
 * Asks for an account statement: the account number, a frequency type and a date range, with the
 * extended properties.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StatementRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("FrequencyType")
    private String frequencyType;
    /**
     * Both dates are plain strings, so their format is whatever the caller builds, and nothing
     * here checks that dateFrom is not after dateTo.
     */
    @Expose
    @SerializedName("DateFrom")
    private String dateFrom;
    @Expose
    @SerializedName("DateTo")
    private String dateTo;

    /**
     * Unlike LoanTransactionRequest, the range is passed from-then-to.
     */
    public StatementRequest(List<ExtendedPropertie> extendedProperties, String accountNumber, String frequencyType, String dateFrom, String dateTo) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.frequencyType = frequencyType;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
}
