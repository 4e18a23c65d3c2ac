/*
 * Carries the inputs for a repayment-fee calculation: a maturity date and a loan type as plain
 * strings and the amount as a BigDecimal, plus the extended-properties list passed to
 * RequestObject. The constructor copies them straight into the Gson-mapped fields.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class LoanRepaymentCalculateFeeRequest extends RequestObject implements Serializable {


    /**
     * The date is sent exactly as the caller formatted it; nothing here parses or checks it.
     */
    @SerializedName("MaturityDate")
    @Expose
    private String maturitydate;
    @SerializedName("LoanType")
    @Expose
    private String loantype;
    /**
     * BigDecimal keeps the decimal digits as given, so 1250.50 goes out as 1250.50 without binary
     * floating-point rounding.
     */
    @SerializedName("Amount")
    @Expose
    private BigDecimal amount;

    public LoanRepaymentCalculateFeeRequest(List<ExtendedPropertie> extendedProperties, String maturitydate, String loantype, BigDecimal amount) {
        super(extendedProperties);
        this.maturitydate = maturitydate;
        this.loantype = loantype;
        this.amount = amount;
    }

    public String getMaturitydate() {
        return maturitydate;
    }

    public void setMaturitydate(String maturitydate) {
        this.maturitydate = maturitydate;
    }

    public String getLoantype() {
        return loantype;
    }

    public void setLoantype(String loantype) {
        this.loantype = loantype;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
