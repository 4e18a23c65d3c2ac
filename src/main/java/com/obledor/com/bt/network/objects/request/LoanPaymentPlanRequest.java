/*
 * Asks for the payment plan of one loan, named by its number, together with the extended
 * properties.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoanPaymentPlanRequest extends RequestObject implements Serializable {
    @SerializedName("LoanNumber")
    @Expose
    private String loanNumber;

    /**
     * The loan number is stored as given, with no check, and the list goes to RequestObject
     * unchanged.
     */
    public LoanPaymentPlanRequest(List<ExtendedPropertie> extendedPropertyList, String loanNumber) {
        super(extendedPropertyList);
        this.loanNumber = loanNumber;
    }

}
