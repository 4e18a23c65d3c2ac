/*
 * Sends three strings, an identifier, a temporary token and a method, under "IdentifierId",
 * "TempToken" and "Method". They are filled either all at once by the three-argument constructor,
 * or one by one through the setters after the empty constructor. The class has no getters.
 */
package com.obledor.com.bt.network.objects.request.addmoney;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddMoneyPaymentProgressRequest extends RequestObject {

    public AddMoneyPaymentProgressRequest(String identifierId, String tempToken, String method) {
        this.identifierId = identifierId;
        this.tempToken = tempToken;
        this.method = method;
    }

    /**
     * Leaves all three fields null; any field not set afterwards is omitted from the JSON under
     * Gson's default null handling.
     */
    public AddMoneyPaymentProgressRequest() {

    }

    @SerializedName("IdentifierId")
    @Expose
    private String identifierId;

    @SerializedName("TempToken")
    @Expose
    private String tempToken;

    @SerializedName("Method")
    @Expose
    private String method;

    public void setIdentifierId(String identifierId) {
        this.identifierId = identifierId;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
