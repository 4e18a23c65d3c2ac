/*
 * Asks for the commission of a deep-link payment made from a given account. Both ids are stored
 * unchanged and serialized as PaymentId and AccountId.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageOpenBankingDeeplinkGetCommissionRequest extends RequestObject {

    @Expose
    @SerializedName("PaymentId")
    private String paymentId;
    @Expose
    @SerializedName("AccountId")
    private String accountId;

    public ManageOpenBankingDeeplinkGetCommissionRequest(String paymentId, String accountId) {
        this.paymentId = paymentId;
        this.accountId = accountId;
    }
}
