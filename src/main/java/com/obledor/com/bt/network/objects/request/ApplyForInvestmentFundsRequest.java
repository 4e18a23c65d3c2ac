/*
 * Carries an application for an investment fund: the client's name, email, phone number and the
 * fund's name, each written under its own PascalCase JSON key. The constructor sets every value.
 * Email, phone and fund name have getters for later use, while the client name has none and leaves
 * the object only as part of the payload.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyForInvestmentFundsRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("ClientName")
    private String clientName;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("InvestmentName")
    private String investmentName;

    /**
     * Arguments are stored as given, with no checks, so null or empty strings go into the request
     * unchanged.
     */
    public ApplyForInvestmentFundsRequest(String clientName, String email, String phoneNumber, String investmentName) {
        this.clientName = clientName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.investmentName = investmentName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getInvestmentName() {
        return investmentName;
    }
}
