/*
 * Holds the fields of a transfer lookup as strings: amount, IBAN, account number, country,
 * currency and MTCN, each written under the key in its @SerializedName. The constructor hands the
 * extended-property list to RequestObject first and then fills every field, and the setters can
 * change any of them afterwards. All six fields carry @Expose, so they stay in the JSON even when
 * Gson is set to keep only annotated fields.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WesternUnionTransferLookupRequest  extends RequestObject {

    /**
     * Amount is a String, so the caller decides its text format; nothing here parses, checks or
     * rounds it.
     */
    @Expose
    @SerializedName("Amount")
    private String Amount;
    @Expose
    @SerializedName("IBAN")
    private String IBAN;
    @Expose
    @SerializedName("AccountNumber")
    private String AccountNumber;
    @Expose
    @SerializedName("Country")
    private String Country;
    @Expose
    @SerializedName("Currency")
    private String Currency;
    @Expose
    @SerializedName("MTCN")
    private String MTCN;


    /**
     * The IBAN and MTCN parameters share their field names and so need this., while lower-case
     * parameters such as amount assign the capitalized fields directly.
     */
    public WesternUnionTransferLookupRequest(List<ExtendedPropertie> extendedPropertieList, String amount, String IBAN, String accountNumber, String country, String currency, String MTCN) {
        super(extendedPropertieList);
        Amount = amount;
        this.IBAN = IBAN;
        AccountNumber = accountNumber;
        Country = country;
        Currency = currency;
        this.MTCN = MTCN;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getIBAN() {
        return IBAN;
    }

    public void setIBAN(String IBAN) {
        this.IBAN = IBAN;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getMTCN() {
        return MTCN;
    }

    public void setMTCN(String MTCN) {
        this.MTCN = MTCN;
    }
}
