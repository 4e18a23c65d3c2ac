/*
 * Requests a new account in one currency, passing the extended property list to RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has a getter but no setter, so currency is fixed once the constructor has run.
 */
public class CreateAccountRequest extends RequestObject implements Serializable {

    @SerializedName("Currency")
    @Expose
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public CreateAccountRequest(List<ExtendedPropertie> extendedPropertyList, String currency) {
        super(extendedPropertyList);
        this.currency = currency;
    }

}
