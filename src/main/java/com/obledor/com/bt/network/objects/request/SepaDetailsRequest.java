/*
 * Asks for the transfer details that apply between a source branch, given by its code, and a
 * destination IBAN.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SepaDetailsRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("DestinationIban")
    private String destinationIban;
    @Expose
    @SerializedName("SourceBranchCode")
    private String sourceBranchCode;

    /**
     * Both strings are stored unchecked, in destination-then-source order, so the IBAN comes
     * first.
     */
    public SepaDetailsRequest(String destinationIban, String sourceBranchCode) {
        this.destinationIban = destinationIban;
        this.sourceBranchCode = sourceBranchCode;
    }
}
