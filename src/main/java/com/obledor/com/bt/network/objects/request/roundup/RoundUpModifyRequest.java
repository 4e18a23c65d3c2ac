/*
 * Request body with a fee, a new rounding multiple and account details, sent under "Fee",
 * "RoundingMultipleNew" and "RoundUpAccountDetails". The details type is the class nested in
 * RoundUpModifyInfoResponse, so details received in that response can be passed back unchanged.
 */
package com.obledor.com.bt.network.objects.request.roundup;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RoundUpModifyRequest extends RequestObject {

    @Expose
    @SerializedName("Fee")
    private BigDecimal fee;
    /**
     * The Java name is all lower case, but the JSON key is "RoundingMultipleNew". The annotation,
     * not the field name, fixes the key, so renaming the field leaves the JSON unchanged, while
     * editing the annotation changes what is sent.
     */
    @Expose
    @SerializedName("RoundingMultipleNew")
    private BigDecimal roundingmultiplenew;
    @Expose
    @SerializedName("RoundUpAccountDetails")
    private RoundUpModifyInfoResponse.Roundupaccountdetails roundupaccountdetails;

    public RoundUpModifyRequest(BigDecimal fee, BigDecimal roundingmultiplenew, RoundUpModifyInfoResponse.Roundupaccountdetails roundupaccountdetails) {
        this.fee = fee;
        this.roundingmultiplenew = roundingmultiplenew;
        this.roundupaccountdetails = roundupaccountdetails;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public BigDecimal getRoundingmultiplenew() {
        return roundingmultiplenew;
    }

    public void setRoundingmultiplenew(BigDecimal roundingmultiplenew) {
        this.roundingmultiplenew = roundingmultiplenew;
    }

    public RoundUpModifyInfoResponse.Roundupaccountdetails getRoundupaccountdetails() {
        return roundupaccountdetails;
    }

    public void setRoundupaccountdetails(RoundUpModifyInfoResponse.Roundupaccountdetails roundupaccountdetails) {
        this.roundupaccountdetails = roundupaccountdetails;
    }

}
