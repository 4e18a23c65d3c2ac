/*
 * Carries an Integer LoanTypeId and a Currency string beside the inherited ExtendedProperties
 * list.
 */
package com.obledor.android.core.model.network.request.loans.loanProducts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestLoanProducts extends RequestObject implements Serializable {

    private static final long serialVersionUID = 7342782795206096186L;

    /**
     * Boxed Integer: a set value goes out as a JSON number, e.g. 3 becomes "LoanTypeId":3, and
     * null is allowed.
     */
    @SerializedName("LoanTypeId")
    private Integer loanTypeId;

    /**
     * The key is Currency here, while the loan simulation request uses CurrencyId for a similar
     * field, so the two bodies are not interchangeable.
     */
    @SerializedName("Currency")
    private String currency;

    public RequestLoanProducts(List<ExtendedPropertie> extendedProperties, Integer loanTypeId, String currency) {
        super(extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currency = currency;
    }

    public Integer getLoanTypeId() {
        return loanTypeId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setLoanTypeId(Integer loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "RequestLoanProducts{" +
                "loanTypeId=" + loanTypeId +
                ", currency='" + currency + '\'' +
                '}';
    }
}
