/*
 * Builds the request that completes receiving a money transfer. It starts empty through the
 * no-argument constructor, and the caller fills each field through setters. The lookup result
 * returned earlier is sent back inside the request, next to the amount, the receiving account by
 * IBAN, name and number, the location fields, the currency and the MTCN.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class WesternUnionReceiveMoneyCreationRequest extends RequestObject implements Serializable {

    /**
     * The field holds the lookup response's result object as it is, so its own Gson annotations
     * decide the shape nested under "WUTransferLookupOutput".
     */
    @Expose
    @SerializedName("WUTransferLookupOutput")
    private WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult wutransferlookupoutput;
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("Iban")
    private String iban;
    @Expose
    @SerializedName("AccountName")
    private String accountname;
    @Expose
    @SerializedName("AccountNumber")
    private String accountnumber;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("DestinationCountryCode")
    private String destinationcountrycode;
    @Expose
    @SerializedName("CountryCode")
    private String countrycode;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("MTCN")
    private String mtcn;

    /**
     * No field is set here, so any setter the caller skips leaves its field null.
     */
    public WesternUnionReceiveMoneyCreationRequest() {
    }

    public void setWutransferlookupoutput(WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult wutransferlookupoutput) {
        this.wutransferlookupoutput = wutransferlookupoutput;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDestinationcountrycode(String destinationcountrycode) {
        this.destinationcountrycode = destinationcountrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMtcn(String mtcn) {
        this.mtcn = mtcn;
    }
}
