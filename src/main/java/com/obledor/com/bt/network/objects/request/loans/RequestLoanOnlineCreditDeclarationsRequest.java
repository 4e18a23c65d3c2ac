/*
 * Sends whether the borrower accepted the online credit declarations.
 */
package com.obledor.com.bt.network.objects.request.loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestLoanOnlineCreditDeclarationsRequest implements Serializable {

    @Expose
    @SerializedName("AcceptedDeclarations")
    private boolean acceptedDeclarations;

    /**
     * A primitive boolean, so false is written explicitly rather than left out.
     */
    public RequestLoanOnlineCreditDeclarationsRequest(boolean acceptedDeclarations) {
        this.acceptedDeclarations = acceptedDeclarations;
    }
}
