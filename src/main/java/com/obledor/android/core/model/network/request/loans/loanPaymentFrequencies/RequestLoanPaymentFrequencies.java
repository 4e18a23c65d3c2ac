/*
 * Carries a single LoanProductId string beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestLoanPaymentFrequencies extends RequestObject implements Serializable {

    private static final long serialVersionUID = -3644156393491045133L;

    /**
     * A string id, so it goes out quoted, e.g. "LoanProductId":"P1". Compare the Integer
     * loanTypeId used by the loan products and loan simulation requests.
     */
    @SerializedName("LoanProductId")
    private String loanProductId;

    public RequestLoanPaymentFrequencies(List<ExtendedPropertie> extendedProperties, String loanProductId) {
        super(extendedProperties);
        this.loanProductId = loanProductId;
    }

    public String getLoanProductId() {
        return loanProductId;
    }

    public void setLoanProductId(String loanProductId) {
        this.loanProductId = loanProductId;
    }

    /**
     * Prints only the product id, quoted, e.g. RequestLoanPaymentFrequencies{loanProductId='P1'}.
     */
    @Override
    public String toString() {
        return "RequestLoanPaymentFrequencies{" +
                "loanProductId='" + loanProductId + '\'' +
                '}';
    }
}
