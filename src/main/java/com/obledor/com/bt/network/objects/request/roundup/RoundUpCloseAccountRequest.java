/*
 * Request body that carries account details, a fee and a list of error strings under the keys
 * "RoundUpAccountDetails", "Fee" and "Errors". The details field uses the class nested in
 * RoundUpGetCloseAccountInfoResponse. Details read from that response can therefore be placed into
 * this request directly, with no conversion.
 */
package com.obledor.com.bt.network.objects.request.roundup;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetCloseAccountInfoResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RoundUpCloseAccountRequest extends RequestObject {

    /**
     * The JSON shape under "RoundUpAccountDetails" follows the nested response class, so any
     * change to that class also changes what this request sends.
     */
    @Expose
    @SerializedName("RoundUpAccountDetails")
    private RoundUpGetCloseAccountInfoResponse.RoundUpAccountDetails roundUpAccountDetails;
    @Expose
    @SerializedName("Fee")
    private BigDecimal fee;
    @Expose
    @SerializedName("Errors")
    private List<String> errors;

    public RoundUpCloseAccountRequest(RoundUpGetCloseAccountInfoResponse.RoundUpAccountDetails roundUpAccountDetails, BigDecimal fee, List<String> errors) {
        this.roundUpAccountDetails = roundUpAccountDetails;
        this.fee = fee;
        this.errors = errors;
    }

    /**
     * Same as the three-argument form, except it first passes the extended properties to
     * RequestObject's constructor; the three-argument form relies on RequestObject's no-argument
     * constructor instead.
     */
    public RoundUpCloseAccountRequest(List<ExtendedPropertie> extendedProperties, RoundUpGetCloseAccountInfoResponse.RoundUpAccountDetails roundUpAccountDetails, BigDecimal fee, List<String> errors) {
        super(extendedProperties);
        this.roundUpAccountDetails = roundUpAccountDetails;
        this.fee = fee;
        this.errors = errors;
    }

    public RoundUpGetCloseAccountInfoResponse.RoundUpAccountDetails getRoundUpAccountDetails() {
        return roundUpAccountDetails;
    }

    public void setRoundUpAccountDetails(RoundUpGetCloseAccountInfoResponse.RoundUpAccountDetails roundUpAccountDetails) {
        this.roundUpAccountDetails = roundUpAccountDetails;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }
}
