/*
 * Carries one base account number, written by Gson as BaseAccountNr; the constructor makes no
 * explicit super call, so RequestObject's no-argument constructor sets up the base state.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardProductsCorporateIMMRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("BaseAccountNr")
    private String baseAccountNr;

    public CardProductsCorporateIMMRequest(String baseAccountNr) {
        this.baseAccountNr = baseAccountNr;
    }

    public String getBaseAccountNr() {
        return baseAccountNr;
    }

    public void setBaseAccountNr(String baseAccountNr) {
        this.baseAccountNr = baseAccountNr;
    }
}
