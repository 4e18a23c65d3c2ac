package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Starts (or confirms) the consent session with another bank: the bank is named by its skill and
 * the session values travel under "data".
 */
public class CreateSessionAuthRequest extends RequestObject implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("skill")
    @Expose
    private String skill;

    public CreateSessionAuthRequest(Data data, String skill) {
        this.data = data;
        this.skill = skill;
    }

    /**
     * The session values are the ones of the add-money flow.
     */
    public static class Data extends com.obledor.com.bt.network.objects.request.addmoney.Data {
    }

    public static class Account extends com.obledor.com.bt.network.objects.request.addmoney.Account {

        public Account(String iban, String currency) {
            super(iban, currency);
        }
    }
}
