/*
 * Sends one payment identifier under the lower-case key "paymentid"; the @SerializedName maps the
 * Java field paymentID to that different wire name.
 */
package com.obledor.com.bt.network.objects.request.addmoney;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddMoneyPaymentStatusRequest extends RequestObject {
    @SerializedName("paymentid")
    @Expose
    private String paymentID;

    public AddMoneyPaymentStatusRequest(String paymentID) {
        this.paymentID = paymentID;
    }
}
