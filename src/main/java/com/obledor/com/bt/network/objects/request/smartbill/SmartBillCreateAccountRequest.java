/*
 * Request body with a password, a phone number and an email, each sent under the key in its
 * annotation: "ClientSmartbillPassword", "ClientPhoneNumber" and "ClientEmail".
 */
package com.obledor.com.bt.network.objects.request.smartbill;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartBillCreateAccountRequest extends RequestObject {
    @SerializedName("ClientSmartbillPassword")
    @Expose
    private String ClientSmartbillPassword;
    @SerializedName("ClientPhoneNumber")
    @Expose
    private String ClientPhoneNumber;
    @SerializedName("ClientEmail")
    @Expose
    private String ClientEmail;

    /**
     * All three parameters are strings passed by position. If two are swapped, the code still
     * compiles, and for example a phone number would then be sent under "ClientEmail".
     */
    public SmartBillCreateAccountRequest(String clientSmartbillPassword, String clientPhoneNumber, String clientEmail) {
        ClientSmartbillPassword = clientSmartbillPassword;
        ClientPhoneNumber = clientPhoneNumber;
        ClientEmail = clientEmail;
    }

    public String getClientSmartbillPassword() {
        return ClientSmartbillPassword;
    }

    public void setClientSmartbillPassword(String clientSmartbillPassword) {
        ClientSmartbillPassword = clientSmartbillPassword;
    }

    public String getClientPhoneNumber() {
        return ClientPhoneNumber;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        ClientPhoneNumber = clientPhoneNumber;
    }

    public String getClientEmail() {
        return ClientEmail;
    }

    public void setClientEmail(String clientEmail) {
        ClientEmail = clientEmail;
    }
}
