package com.obledor.com.bt.network.objects.request.addmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One account of the other bank, given by IBAN and currency.
 */
public class Account implements Serializable {

    @SerializedName("iban")
    @Expose
    private String iban;
    @SerializedName("currency")
    @Expose
    private String currency;

    public Account(String iban, String currency) {
        this.iban = iban;
        this.currency = currency;
    }
}
