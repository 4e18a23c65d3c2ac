package com.obledor.com.bt.network.objects.responses.psd2.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The account's own data as the other bank reports it.
 */
public class Data implements Serializable {

    @Expose
    @SerializedName("currency")
    private String currency;

    public String getCurrency() {
        return currency;
    }
}
